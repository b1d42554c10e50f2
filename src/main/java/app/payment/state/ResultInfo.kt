/*
 * Holds only an optional trace identifier.
 */
package app.payment.state

data class ResultInfo(val traceId: String?)
