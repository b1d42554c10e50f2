/*
 * Encodes what a payment paid for, and how, into a query parameter of the return deeplink. create
 * maps the domain details onto the JSON types, serializes them, Base64-encodes the bytes and
 * appends them as paylib_src. details builds those domain details from the flow state once an
 * invoice exists.
 */
package paydeeplink

import android.net.Uri
import android.util.Base64
import kotlinx.serialization.json.Json
import payment.deeplink.DeeplinkException
import payment.deeplink2.ApplicationDetails
import payment.deeplink2.DeeplinkDetails
import payment.deeplink2.DeeplinkPaymentType
import payment.deeplink2.ProductDetails
import payment.flow.ApplicationInvoiceCreated
import payment.flow.ProductInvoiceCreated
import payment.flow.WelritecState
import payment.json.ApplicationJson
import payment.json.DeeplinkDetailsJson
import payment.json.ProductJson
import payment.json.SberPayJson
import payment.json.SbpJson
import payment.json.TinkoffPayJson

/** Makes the deeplink a bank app returns the user on: the store's [deeplink] carrying what was paid and how (payment/json's [DeeplinkDetailsJson]). */
class PayDeeplinkFactory {
    fun create(deeplink: String, details: DeeplinkDetails): String = try {
        // Only product and application purchases carry a source; any other state encodes a null
        // source.
        val source = when (val s = details.sourceState) {
            is ProductDetails -> ProductJson(s.invoiceId, s.purchaseId, s.productId, s.orderId, s.quantity, s.developerPayload)
            is ApplicationDetails -> ApplicationJson(s.invoiceId, s.purchaseId, s.applicationId, s.developerPayload)
            else -> null
        }
        // The when covers the sealed type exhaustively, so a new payment type won't compile here
        // until it is mapped.
        val type = when (val t = details.deeplinkPaymentType) {
            DeeplinkPaymentType.SBERPAY -> SberPayJson
            DeeplinkPaymentType.SBP -> SbpJson
            is DeeplinkPaymentType.TinkoffPay -> TinkoffPayJson(t.isSuccessful)
        }
        val json = Json.encodeToString(DeeplinkDetailsJson.serializer(), DeeplinkDetailsJson(source, type)).toByteArray()
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP keeps one line.
        // appendQueryParameter percent-encodes the rest.
        Uri.parse(deeplink).buildUpon().appendQueryParameter(PARAMETER, Base64.encodeToString(json, Base64.URL_SAFE or Base64.NO_WRAP)).build().toString()
    } catch (e: Exception) {
        // Any failure, from parsing to encoding, surfaces as DeeplinkException with the original
        // cause.
        throw DeeplinkException(e)
    }

    companion object {
        const val PARAMETER = "paylib_src"

        /** What the purchase in [state] pays, once its invoice exists. */
        internal fun details(state: WelritecState, type: DeeplinkPaymentType) = DeeplinkDetails(when (state) {
            is ProductInvoiceCreated -> state.flowArgs.run { ProductDetails(state.invoiceId, state.purchaseId, productId, orderId, quantity, developerPayload) }
            is ApplicationInvoiceCreated -> ApplicationDetails(state.flowArgs.applicationId, state.invoiceId, state.purchaseId, state.flowArgs.developerPayload)
            else -> null
        }, type)
    }
}
