/*
 * Holds the SMS screen's state types and reducers: each ViewEvent turns a
 * MobileConfirmationViewState into a changed copy, setting the loading flag, the resend button
 * state and the resend text.
 */
package app.galdebex

import android.text.format.DateUtils
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.ExtraParams

/** The line under the code field: the phone the code went to, or the error. */
abstract class Description

/** The resend line: a timer, or none. */
abstract class ResendText

/** The payment server refused the code; [data] are the fresh parameters of the code to enter. */
class ConfirmWithSmsException(val data: ExtraParams) : Exception("wrong SMS code")

/** mm:ss of the time left. */
internal fun formatAndroid(millis: Long): String = DateUtils.formatElapsedTime(millis / 1000)

/** The SMS code screen's state changes. */
internal sealed class ViewEvent {
    /**
     * Each event returns a copy and never changes its input, so the view model can apply events in
     * turn to its current state.
     */
    abstract fun reduce(state: MobileConfirmationViewState): MobileConfirmationViewState

    object OnCodeSubmitLoading : ViewEvent() { override fun reduce(state: MobileConfirmationViewState) = state.copy(isLoading = true) }
    object OnCodeSubmitFinished : ViewEvent() { override fun reduce(state: MobileConfirmationViewState) = state.copy(isLoading = false) }
    /**
     * Sets ButtonState(false) along with loading; among these events only ResendUnavailable sets
     * it back to true.
     */
    object OnResendLoading : ViewEvent() { override fun reduce(state: MobileConfirmationViewState) = state.copy(isLoading = true, buttonState = ButtonState(false)) }
    object OnResendFinished : ViewEvent() { override fun reduce(state: MobileConfirmationViewState) = state.copy(isLoading = false) }
    /**
     * The two resend-off events differ: this one sets EmptyMediaCallbackAlt with
     * ButtonState(false), the next sets EmptyMediaCallback with ButtonState(true).
     */
    object ResendNotAvailable : ViewEvent() { override fun reduce(state: MobileConfirmationViewState) = state.copy(resendText = EmptyMediaCallbackAlt.instance, buttonState = ButtonState(false)) }
    object ResendUnavailable : ViewEvent() { override fun reduce(state: MobileConfirmationViewState) = state.copy(resendText = EmptyMediaCallback.instance, buttonState = ButtonState(true)) }
    class ResendTimerUpdate(val millisUntilFinished: Long, val text: String) : ViewEvent() {
        override fun reduce(state: MobileConfirmationViewState) = state.copy(resendText = MessageWithTimer(text), buttonState = ButtonState(false))
    }
}

/** A refused code: the new code's length, and the resend timer from its parameters. */
internal class ResendTimerUpdate(private val seconds: Int, private val params: ExtraParams, private val viewModel: MobileConfirmationViewModel) : ViewEvent() {
    /**
     * A different class from ViewEvent.ResendTimerUpdate. Seconds are widened to milliseconds with
     * a Long multiply, and formatAndroid divides them back. For example, 60 gives 60000 and shows
     * 01:00, while 95 shows 01:35. params.e becomes the code's maximum length.
     */
    override fun reduce(state: MobileConfirmationViewState) = state.copy(maxSmsLength = params.e, resendText = MessageWithTimer(formatAndroid(seconds * 1000L)))
}
