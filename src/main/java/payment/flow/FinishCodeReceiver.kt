/*
 * A single-method interface, so a lambda can serve as the receiver.
 */
package payment.flow

import com.sdkit.welritec.paylibnative.ui.common.ScreenParams

/** Takes the result the payment screens end with (null: none to report). */
fun interface FinishCodeReceiver {
    fun handle(result: ScreenParams.ResultScreenParams?)
}
