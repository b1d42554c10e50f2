/*
 * View state holding any possibly null content, printed as Content(...).
 */
package app.payment.state

data class ContentState(val content: Any?) : ViewState() {
    override fun toString(): String = "Content(content=$content)"
}
