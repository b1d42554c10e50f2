/*
 * The id is nullable, so readers must handle its absence.
 */
package errors

/** A failure that carries the payment server's trace id of the call that failed. */
interface TraceIdHolder {
    val traceId: String?
}
