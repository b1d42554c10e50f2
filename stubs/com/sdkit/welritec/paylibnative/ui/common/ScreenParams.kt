// Stand-in for the payments SDK's screen parameters (com.sdkit.welritec, not served): only the
// result a payment screen ends with.
package com.sdkit.welritec.paylibnative.ui.common

import com.sdkit.welritec.paylibnative.api.FinishCode

object ScreenParams {
    data class ResultScreenParams(val finishCode: FinishCode)
}
