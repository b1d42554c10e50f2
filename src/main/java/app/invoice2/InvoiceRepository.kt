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
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import app.galdebex.ConfirmWithSmsException
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.ExtraParams
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.UserAction
import payment.errors.PaymentError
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
            json["action_params"]?.jsonObject?.let { ActionParams(null, it.str("status")) }
                ?: json["user_actions"]?.jsonObject?.let { ActionParams(arrayListOf(userAction(it)), null) }?.also { mobileInvoiceId = invoiceId },
            json.str("deeplink"),
            json.str("form_url"),
        )
    }

    /** The invoice being paid by mobile phone, once its SMS code was sent. */
    @Volatile var mobileInvoiceId: String? = null

    private fun userAction(json: JsonObject): UserAction {
        val p = json["extra_params"]!!.jsonObject
        fun int(key: String) = p[key]!!.jsonPrimitive.int
        return UserAction(json["update_key"]?.jsonPrimitive?.content,
            ExtraParams(int("max_sends"), int("timer_start"), int("resend_after"), int("code_length"), p["code_lifetime"]!!.jsonPrimitive.long,
                int("sent_at"), int("timer"), int("sends")))
    }

    /** Sends the SMS code of the mobile payment; a wrong code fails with the parameters of the code to enter. */
    suspend fun verifyCode(code: String): Result<Unit> = runCatching {
        val json = withContext(Dispatchers.IO) { call("POST", "smartpay/v1/invoices/$mobileInvoiceId/sms-code", buildJsonObject { put("code", code) }.toString(), null) }
        val error = json["error"]?.jsonObject
        when {
            error?.get("code")?.jsonPrimitive?.intOrNull == 0 -> Unit
            json["user_actions"] != null -> throw ConfirmWithSmsException(userAction(json["user_actions"]!!.jsonObject).extraParams)
            else -> throw PaymentError(error?.get("user_message")?.jsonPrimitive?.content, error?.get("code")?.jsonPrimitive?.intOrNull, null, null)
        }
    }

    /** Asks for another SMS code; answers its parameters. */
    suspend fun fetchExtraParams(): Result<ExtraParams> = runCatching {
        val json = withContext(Dispatchers.IO) { call("POST", "smartpay/v1/invoices/$mobileInvoiceId/sms", "{}", null) }
        json["user_actions"]?.jsonObject?.let { userAction(it).extraParams }
            ?: throw PaymentError(json["error"]?.jsonObject?.get("user_message")?.jsonPrimitive?.content, null, null, null)
    }
}
