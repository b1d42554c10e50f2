// Stand-in for the payments SDK's screen view state (com.sdkit.welritec, not served): only the
// members the store's screens use: an error screen either closes the payment or stays open.
package com.sdkit.welritec.paylibnative.ui.common.view

sealed class ViewState : java.io.Serializable {
    /** The payment screens close. */
    object Closed : ViewState()
    /** The screen stays, offering its actions. */
    object Default : ViewState()
    /** The pay button, with the amount under its title. */
    data class PayButton(val title: String, val subtitle: String) : ViewState()
    /** The bank list of an SBP payment. */
    object Banks : ViewState()
}
