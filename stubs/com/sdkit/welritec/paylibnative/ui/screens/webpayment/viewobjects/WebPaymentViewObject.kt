// Stand-in for the payments SDK's web-payment screen arguments (com.sdkit.welritec, not served).
package com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects

/** [url]: the web form to open (null: the invoice's own web form); [isCompleted]: the payment is already done. */
data class WebPaymentViewObject @JvmOverloads constructor(val url: String? = null, val isCardShouldBeSaved: Boolean = false, val isBackEnabled: Boolean = false,
    val isCompleted: Boolean = false) : java.io.Serializable
