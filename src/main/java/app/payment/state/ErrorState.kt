/*
 * View state holding a possibly null Throwable, printed as Error(...).
 */
package app.payment.state

data class ErrorState(val error: Throwable?) : ViewState() {
    override fun toString(): String = "Error(error=$error)"
}
