// Stand-in for the payments SDK's web-payment screen arguments (com.sdkit.welritec, not served).
package com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects

data class WebPaymentViewObject(val url: String?, val isCardShouldBeSaved: Boolean, val isBackEnabled: Boolean) : java.io.Serializable
