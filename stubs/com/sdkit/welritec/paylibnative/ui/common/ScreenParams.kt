// Stand-in for the payments SDK's screen parameters (com.sdkit.welritec, not served): only the
// result a payment screen ends with, and the results the store's screens route to the result screen.
package com.sdkit.welritec.paylibnative.ui.common

import com.sdkit.welritec.paylibnative.api.FinishCode

object ScreenParams {
    data class ResultScreenParams(val finishCode: FinishCode) : java.io.Serializable

    val SUCCESSFUL_PAYMENT = ResultScreenParams(FinishCode.SUCCESSFUL_PAYMENT)
    val CLOSED_BY_USER = ResultScreenParams(FinishCode.CLOSED_BY_USER)
    val UNHANDLED_FORM_ERROR = ResultScreenParams(FinishCode.UNHANDLED_FORM_ERROR)
    val PAYMENT_TIMEOUT = ResultScreenParams(FinishCode.PAYMENT_TIMEOUT)
    val RESULT_UNKNOWN = ResultScreenParams(FinishCode.RESULT_UNKNOWN)
}
