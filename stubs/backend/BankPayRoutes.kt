// Stand-in for the payment server's bank-app payments (part of the backend stand-in): SberPay answers the deeplink that
// opens the SberBank app, Tinkoff Pay the link of its payment form, each for an invoice that offers the way and only with
// the deeplinks back to the store. The bank's payment is a test's own call (PaymentServerData.pay): nothing is paid here.
package backend

import java.net.URLEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

fun StandInServer.installBankPayRoutes(data: PaymentServerData) {
    fun answer(code: Int, message: String, deeplink: String? = null, formUrl: String? = null) = StandInServer.Response(200, buildJsonObject {
        if (deeplink != null) put("deeplink", deeplink)
        if (formUrl != null) put("form_url", formUrl)
        put("error", buildJsonObject { put("code", code); put("user_message", message) })
    }.toString())
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    // Each way: the invoice's method name, the return links the request must name, and the link it answers.
    fun way(method: String, returns: List<String>, link: (PaymentServerData.Invoice, List<String>) -> StandInServer.Response) =
        { inv: PaymentServerData.Invoice, body: kotlinx.serialization.json.JsonObject ->
            val back = returns.map { body[it]?.jsonPrimitive?.content.orEmpty() }
            when {
                method !in inv.ways -> answer(3, "payment way not offered")
                back.any { it.isBlank() } -> answer(5, "${returns.joinToString()} required")
                else -> link(inv, back)
            }
        }
    data.otherWays["sbolpay"] = way("sbol_pay", listOf("return_deep_link")) { inv, back ->
        answer(0, "", deeplink = "sberpay://invoicing/v2?bankInvoiceId=${inv.invoiceId}&backUrl=${enc(back[0])}")
    }
    data.otherWays["tinkoff_p"] = way("tinkoff_pay", listOf("success_url", "fail_url")) { inv, back ->
        answer(0, "", formUrl = "https://tpay.example/pay/${inv.invoiceId}?success=${enc(back[0])}&fail=${enc(back[1])}")
    }
}
