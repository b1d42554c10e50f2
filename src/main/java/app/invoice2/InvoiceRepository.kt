package app.invoice2

import app.invoice.model.ActionParams
import app.payment.response.PostInvoiceResponse
import api.ResponseMeta
import errors.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import logging.LoggerFactory
import payment.ByCard
import payment.CardWithLoyalty
import payment.Mobile
import payment.PaymentMethod
import payment.Sbp
import payment.TinkoffPay
import payment.ViaSbolPayLink
import payment.WithLoyalty

/**
 * The payment server's invoice calls (smartpay/v1/invoices): [call] sends one request (method, path, JSON body,
 * timeout in seconds) with the payment token and answers the JSON body; refusals come as the body's error block.
 */
class InvoiceRepository(private val call: (String, String, String?, Long?) -> JsonObject) {
    val deeplink = LoggerFactory().createLogger("InvoiceRepository")
    val httpClient = HttpClient()

    inner class HttpClient {
        /** Request type 3 is the GET the invoice fetches use; the others post. */
        suspend fun <T> request(path: String, type: Int, parser: (JsonObject) -> T, timeoutSeconds: Long?): T =
            withContext(Dispatchers.IO) { parser(call(if (type == 3) "GET" else "POST", path, null, timeoutSeconds)) }
    }

    /** Query parameters of the invoice fetches: the payment server here asks for none. */
    fun createRequestParams(): Map<String, String> = emptyMap()

    /** Pays the invoice the way chosen. */
    suspend fun confirm(invoiceId: String, paymentMethod: PaymentMethod): PostInvoiceResponse {
        val body = buildJsonObject {
            when (paymentMethod) {
                is ByCard -> { put("payment_way", "card"); put("card_id", paymentMethod.card.id) }
                is CardWithLoyalty -> { put("payment_way", "card"); put("card_id", paymentMethod.id); put("with_loyalty", true) }
                is WithLoyalty -> put("payment_way", "loyalty")
                is Mobile -> { put("payment_way", "mobile"); put("phone_number", paymentMethod.phoneNumber) }
                is Sbp -> { put("payment_way", "sbp"); put("return_deep_link", paymentMethod.deeplink) }
                is TinkoffPay -> { put("payment_way", "tinkoff_p"); put("success_url", paymentMethod.successUrl); put("fail_url", paymentMethod.failUrl) }
                is ViaSbolPayLink -> { put("payment_way", "sbolpay"); put("return_deep_link", paymentMethod.returnDeepLink) }
            }
        }.toString()
        val json = withContext(Dispatchers.IO) { call("POST", "smartpay/v1/invoices/$invoiceId", body, null) }
        fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.takeIf { it.isString }?.content
        val error = json["error"]?.jsonObject
        return PostInvoiceResponse(
            ResponseMeta(json.str("trace_id")),
            error?.let { ApiError(it["code"]?.jsonPrimitive?.intOrNull, it.str("user_message"), it.str("description")) },
            json["action_params"]?.jsonObject?.let { ActionParams(null, it.str("status")) },
            json.str("deeplink"),
            json.str("form_url"),
        )
    }
}
