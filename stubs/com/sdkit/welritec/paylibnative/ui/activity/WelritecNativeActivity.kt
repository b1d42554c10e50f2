// Stand-in for the payments SDK's host activity (com.sdkit.welritec, not served): it creates the
// purchase that WelritecNative was started with, loads its invoice through the store's own
// InvoicePaymentMapper, shows what is to be paid and the ways to pay, and waits for the payment server
// to report the invoice paid. Paying itself is the payment server's business (a test's own call).
package com.sdkit.welritec.paylibnative.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.invoice.model.AvailablePaymentMethod
import app.invoice.model.InvoiceModel
import app.invoice.model.InvoiceOrder
import app.payment.WelritecPaymentMethod
import app.payment.response.GetInvoiceResponse
import app.payment.response.WelritecInvoiceStatus
import api.ResponseMeta
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.api.WelritecNative
import errors.ApiError
import flow.InvoicePaymentMapper
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import payment.flow.ApplicationState
import payment.flow.ItemQuantity

class WelritecNativeActivity : Activity() {
    private lateinit var lines: LinearLayout
    @Volatile private var open = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdk = WelritecNative.current ?: return finish()
        lines = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        lines.addView(Button(this).apply { text = "Закрыть"; setOnClickListener { end(sdk, FinishCode.CLOSED_BY_USER) } })
        setContentView(lines)
        Thread { run(sdk) }.start()
    }

    override fun onDestroy() {
        open = false
        super.onDestroy()
    }

    private fun run(sdk: WelritecNative) {
        try {
            val args = when (val s = sdk.stateManager.state) {
                is ItemQuantity -> s.flowArgs
                is ApplicationState -> s.flowArgs
                else -> error("no purchase started")
            }
            val created = sdk.createPurchase(args)
            val invoiceId = created.invoiceId!!
            sdk.stateManager.updateWithInvoice(invoiceId, created.purchaseId!!)
            val invoice = InvoicePaymentMapper.toInvoice(toResponse(sdk.loadInvoice(invoiceId, true)), invoiceId)
            show(listOf(invoice.title, invoice.visibleAmount) + invoice.paymentWays.map { it.type.toString() })
            while (open) {
                val status = toResponse(sdk.loadInvoice(invoiceId, false)).invoiceStatus
                if (status == WelritecInvoiceStatus.SUCCESS || status == WelritecInvoiceStatus.WAITING_FOR_CAPTURE) {
                    show(listOf("Оплата прошла успешно"))
                    runOnUiThread { end(sdk, FinishCode.SUCCESSFUL_PAYMENT) }
                    return
                }
                Thread.sleep(300)
            }
        } catch (e: Exception) {
            sdk.stateManager.updateWithError(e)
            show(listOf(e.message ?: e.toString()))
            sdk.engine().store.state.value = FinishCode.UNHANDLED_FORM_ERROR
        }
    }

    private fun show(texts: List<String>) = runOnUiThread {
        texts.forEach { text -> lines.addView(TextView(this).apply { this.text = text }) }
    }

    private fun end(sdk: WelritecNative, code: FinishCode) {
        if (sdk.engine().store.state.value == null) sdk.engine().store.state.value = code
        finish()
    }

    /** The payment server's invoice answer in the shape the SDK's mapper reads. */
    private fun toResponse(json: JsonObject): GetInvoiceResponse {
        fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.takeIf { it.isString }?.content
        val order = json["invoice"]?.jsonObject?.get("order")?.jsonObject
        val error = json["error"]?.jsonObject
        return GetInvoiceResponse(
            json.str("application_code"), json.str("application_name"), ResponseMeta(json.str("trace_id")), json.str("invoice_date").orEmpty(),
            WelritecInvoiceStatus.valueOf(json.str("invoice_status")!!.uppercase()), json.str("image"),
            order?.let {
                InvoiceModel(InvoiceOrder(it.str("order_id")!!, it.str("purpose"), it.str("description"), it["amount"]!!.jsonPrimitive.longOrNull!!,
                    it.str("visual_amount"), it.str("currency"), it.str("expiration_date"), null),
                    json["invoice"]!!.jsonObject["is_subscription"]?.jsonPrimitive?.booleanOrNull ?: false)
            },
            emptyList(),
            json["payment_methods"]?.jsonArray.orEmpty().map { m ->
                val method = m.jsonObject.str("method")?.uppercase()
                AvailablePaymentMethod(WelritecPaymentMethod.entries.firstOrNull { it.name == method }, m.jsonObject.str("action"), m.jsonObject.str("disclaimer"))
            },
            null,
            error?.let { ApiError(it["code"]?.jsonPrimitive?.intOrNull, it.str("user_message"), it.str("description")) },
        )
    }
}
