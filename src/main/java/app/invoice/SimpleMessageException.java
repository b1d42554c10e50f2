/*
 * A runtime exception with no message or cause that only carries a trace id, exposed through
 * TraceIdHolder.
 */
package app.invoice;

import errors.TraceIdHolder;

public final class SimpleMessageException extends RuntimeException implements TraceIdHolder {

    public final String message;

    public SimpleMessageException(String traceId) {
        this.message = traceId;
    }

    @Override
    public final String getTraceId() {
        return this.message;
    }
}
