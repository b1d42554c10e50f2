// Stand-in for the payment server's mobile and SBP payments (part of the backend stand-in): the invoice is paid from the
// phone's account once the SMS code sent to the phone comes back in time; an SBP payment answers the link a bank app
// pays by (the bank's payment is a test's own call: PaymentServerData.pay). It keeps the codes it sent; a test reads
// them as the phone would (nothing is paid unless the test's own call sends the right code).
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PaymentWaysData(val payments: PaymentServerData) {
    /** An SMS code sent for an invoice's mobile payment. */
    class Sms(val invoiceId: String, val phone: String, var code: String, var sentAt: Long, var sent: Int = 1)
    val sms = mutableMapOf<String, Sms>()
    var codeLifetimeSeconds = 300L
    val maxCodes = 3
    val resendAfterSeconds = 60
    /** The SBP banks (stubs/backend/SbpRoutes.kt). */
    val sbp = SbpData()

    internal fun newCode() = (100000..999999).random().toString()
}

fun StandInServer.installPaymentWaysRoutes(ways: PaymentWaysData) {
    val data = ways.payments
    installSbpRoutes(data, ways.sbp)
    fun answer(code: Int, message: String, sms: PaymentWaysData.Sms? = null, formUrl: String? = null) = StandInServer.Response(200, buildJsonObject {
        if (formUrl != null) put("form_url", formUrl)
        put("error", buildJsonObject { put("code", code); put("user_message", message) })
        if (sms != null) put("user_actions", buildJsonObject {
            put("update_key", sms.invoiceId)
            put("extra_params", buildJsonObject {
                put("max_sends", ways.maxCodes); put("timer_start", 0); put("resend_after", ways.resendAfterSeconds); put("code_length", sms.code.length)
                put("code_lifetime", ways.codeLifetimeSeconds); put("sent_at", sms.sentAt); put("timer", ways.resendAfterSeconds); put("sends", sms.sent)
            })
        })
    }.toString())
    fun now() = System.currentTimeMillis() / 1000
    fun body(r: StandInServer.Request) = runCatching { Json.parseToJsonElement(r.text).jsonObject }.getOrNull()

    // The mobile payment: a code goes to a phone in the +7 plan.
    data.otherWays["mobile"] = { inv, body ->
        val phone = body["phone_number"]?.jsonPrimitive?.content.orEmpty()
        if (!Regex("\\+7[0-9]{10}").matches(phone)) answer(5, "invalid phone number")
        else answer(0, "", PaymentWaysData.Sms(inv.invoiceId, phone, ways.newCode(), now()).also { ways.sms[inv.invoiceId] = it })
    }
    // The SBP payment: the link the banks' apps open, returning to the deeplink the store gave.
    data.otherWays["sbp"] = { inv, body ->
        if (body["return_deep_link"]?.jsonPrimitive?.content.isNullOrBlank()) answer(5, "return_deep_link is required")
        else answer(0, "", formUrl = "https://sbp.example/pay/${inv.invoiceId}")
    }
    // The code the user entered: the right one in time pays the invoice; a wrong one is refused with the code's parameters.
    route("POST", "smartpay/v1/invoices/{invoiceId}/sms-code") { r ->
        synchronized(data) {
            val sms = ways.sms[r.params["invoiceId"]] ?: return@route answer(4, "no code was sent")
            when {
                data.invoices[sms.invoiceId]?.status != "new" -> answer(2, "invoice is not awaiting payment")
                sms.sentAt < now() - ways.codeLifetimeSeconds -> answer(6, "code expired")
                body(r)?.get("code")?.jsonPrimitive?.content != sms.code -> answer(7, "wrong code", sms)
                else -> { data.pay(sms.invoiceId); answer(0, "") }
            }
        }
    }
    // Another code for the same payment, while codes are left.
    route("POST", "smartpay/v1/invoices/{invoiceId}/sms") { r ->
        synchronized(data) {
            val sms = ways.sms[r.params["invoiceId"]] ?: return@route answer(4, "no code was sent")
            if (sms.sent >= ways.maxCodes) answer(8, "no more codes") else {
                sms.code = ways.newCode(); sms.sentAt = now(); sms.sent++; answer(0, "", sms)
            }
        }
    }
}
