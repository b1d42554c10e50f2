/*
 * Turns the payment server's invoice JSON into a GetInvoiceResponse by reading each field by hand.
 * It takes strings only through str, maps enums by their uppercased name and builds nested blocks
 * only when their key is present. An answer holding only an error block, such as a refused
 * invoice, parses to a response with a null order and status, empty card and method lists, and
 * that error.
 */
package app.invoice.network

import app.invoice.model.AvailablePaymentMethod
import app.invoice.model.InvoiceBankInfo
import app.invoice.model.InvoiceLoyalty
import app.invoice.model.InvoiceCard
import app.invoice.model.InvoiceModel
import app.invoice.model.InvoiceOrder
import app.invoice.model.PaymentInfo
import app.invoice.model.PaymentInstrumentInfo
import app.payment.CardPaymentWay
import app.payment.WelritecPaymentMethod
import app.payment.response.GetInvoiceResponse
import app.payment.response.WelritecInvoiceStatus
import api.ResponseMeta
import errors.ApiError
import invoice.InvoiceCardLoyaltyInfoJson
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** The payment server's invoice answer (smartpay/v1/invoices/{id}) in the shape the invoice mapper reads. */
object ResponseParser : (JsonObject) -> GetInvoiceResponse {
    /**
     * Yields the content only for a string primitive, so a number, boolean or JSON null gives
     * null. An object or array under the key throws from jsonPrimitive.
     */
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.takeIf { it.isString }?.content
    /**
     * Ignores unknown keys, so extra fields in a card's loyalty block do not fail its decoding.
     */
    private val loyaltyJson = Json { ignoreUnknownKeys = true }

    /**
     * Arguments go to GetInvoiceResponse by position, so their order must follow its constructor.
     * A missing invoice_date becomes "". invoice_status is uppercased for valueOf, so "in_process"
     * gives IN_PROCESS, and a status with no matching entry throws IllegalArgumentException.
     */
    override fun invoke(json: JsonObject): GetInvoiceResponse {
        // The order sits inside the invoice block; if either is absent the invoice model is null.
        val order = json["invoice"]?.jsonObject?.get("order")?.jsonObject
        val error = json["error"]?.jsonObject
        return GetInvoiceResponse(
            json.str("application_code"), json.str("application_name"), ResponseMeta(json.str("trace_id")), json.str("invoice_date").orEmpty(),
            json.str("invoice_status")?.let { WelritecInvoiceStatus.valueOf(it.uppercase()) }, json.str("image"),
            order?.let {
                // order_id and an integral amount are required, and a missing one throws
                // NullPointerException. Reading invoice again with !! cannot fail here, because
                // the order came from it; is_subscription defaults to false.
                InvoiceModel(InvoiceOrder(it.str("order_id")!!, it.str("purpose"), it.str("description"), it["amount"]!!.jsonPrimitive.longOrNull!!,
                    it.str("visual_amount"), it.str("currency"), it.str("expiration_date"), null),
                    json["invoice"]!!.jsonObject["is_subscription"]?.jsonPrimitive?.booleanOrNull ?: false)
            },
            json["cards"]?.jsonArray.orEmpty().map { c ->
                val card = c.jsonObject
                // card_id must be an integer. payment_way_code is matched against entry names
                // after uppercasing, so an unknown code gives a null way instead of throwing as
                // the status does. loyalty_perhaps defaults to false.
                InvoiceCard(card["card_id"]!!.jsonPrimitive.intOrNull!!, card.str("masked_pan"), card.str("payment_system"),
                    CardPaymentWay.entries.firstOrNull { it.name == card.str("payment_way_code")?.uppercase() }, card.str("image"),
                    card["bank_info"]?.jsonObject?.let { InvoiceBankInfo(it.str("name").orEmpty(), it.str("country_code"), it.str("country_name"), it.str("image")) },
                    card["loyalty_perhaps"]?.jsonPrimitive?.booleanOrNull ?: false,
                    card["loyalty"]?.jsonObject?.let { loyaltyJson.decodeFromJsonElement(InvoiceCardLoyaltyInfoJson.serializer(), it) }?.let {
                        // As invoice/GetInvoiceJson maps it: a missing rate is NaN, missing amounts 0, missing texts empty.
                        InvoiceLoyalty(it.serviceCode.orEmpty(), it.serviceName.orEmpty(), it.changeRate ?: Double.NaN, it.balance ?: 0, it.minAmount ?: 0,
                            it.maxAmount ?: 0, it.visualAmount.orEmpty(), it.action.orEmpty(), it.visualLabel.orEmpty())
                    })
            },
            json["payment_methods"]?.jsonArray.orEmpty().map { m ->
                val method = m.jsonObject.str("method")?.uppercase()
                // An unknown method keeps its entry with a null method, so the list is as long as
                // the array. The payment instrument type below is matched the same way, and the
                // error code becomes null when it is not an integer.
                AvailablePaymentMethod(WelritecPaymentMethod.entries.firstOrNull { it.name == method }, m.jsonObject.str("action"), m.jsonObject.str("disclaimer"))
            },
            json["payment_info"]?.jsonObject?.let { info -> PaymentInfo(info["payment_instrument"]?.jsonObject?.let { i ->
                PaymentInstrumentInfo(WelritecPaymentMethod.entries.firstOrNull { it.name == i.str("type")?.uppercase() }, i.str("web_url"), i.str("sbol_pay_url")) }) },
            error?.let { ApiError(it["code"]?.jsonPrimitive?.intOrNull, it.str("user_message"), it.str("description")) },
        )
    }
}
