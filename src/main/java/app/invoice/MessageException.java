/*
 * A runtime exception that carries a trace id along with either a message text or a cause, and
 * returns the trace id through TraceIdHolder.
 */
package app.invoice;

import errors.TraceIdHolder;

public final class MessageException extends RuntimeException implements TraceIdHolder {

    public final /* synthetic */ int $r8$classId;
    public final String message;

    @Override
    public final String getTraceId() {
        // Both branches return the same stored trace id. The class id only records which
        // constructor ran: 1 for text, 0 for cause.
        switch (this.$r8$classId) {
            case 0 -> {
                return this.message;
            }
            default -> {
                return this.message;
            }
        }
    }

    public MessageException(String traceId, String text) {
        // The trace id is kept apart from the exception text that is passed to the superclass.
        super(text, null);
        this.$r8$classId = 1;
        this.message = traceId;
    }

    public MessageException(String traceId, Throwable cause) {
        super(cause);
        this.$r8$classId = 0;
        this.message = traceId;
    }
}
