package paydeeplink

import android.net.Uri
import android.util.Base64
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import payment.deeplink.DeeplinkException
import payment.deeplink2.ApplicationDetails
import payment.deeplink2.DeeplinkDetails
import payment.deeplink2.ProductDetails

/** Makes the deeplink a bank app returns to: the store's deeplink carrying the encoded details of the payment (invoice, purchase, way). */
class PayDeeplinkFactory {
    fun create(deeplink: String, details: DeeplinkDetails): String {
        val (invoiceId, purchaseId) = when (val s = details.sourceState) {
            is ProductDetails -> s.invoiceId to s.purchaseId
            is ApplicationDetails -> s.invoiceId to s.purchaseId
            else -> throw DeeplinkException(IllegalArgumentException("no invoice to return to: $s"))
        }
        val json = buildJsonObject { put("invoice_id", invoiceId); put("purchase_id", purchaseId); put("deeplink_payment_type", details.deeplinkPaymentType.name.lowercase()) }
        return Uri.parse(deeplink).buildUpon().appendQueryParameter("details", Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)).build().toString()
    }
}
