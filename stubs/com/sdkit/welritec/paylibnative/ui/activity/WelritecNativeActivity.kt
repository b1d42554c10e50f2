// Stand-in for the payments SDK's host activity (com.sdkit.welritec, not served): it creates the
// purchase that WelritecNative was started with, loads its invoice through the store's own
// PaymentModel (InvoicePaymentMapper's checks), shows what is to be paid, the ways to pay and a
// button per saved card; a card button pays through PaymentModel.initialize (ConfirmPaymentAction).
// It then waits for the payment server to report the invoice paid.
package com.sdkit.welritec.paylibnative.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.invoice.network.ResponseParser
import app.invoice.payment.PaymentModel
import app.invoice.payment.PaymentStateHandler
import app.invoice2.InvoiceRepository
import app.payment.response.WelritecInvoiceStatus
import app.payment.state.ErrorState
import app.payment.state.ViewState
import cards.CardsHolder
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.api.WelritecNative
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import logging.LoggerFactory
import payment.ByCard
import payment.CardWithLoyalty
import payment.flow.ApplicationState
import payment.flow.ItemQuantity
import resources.ResourceProvider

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
            val model = PaymentModel(InvoiceRepository(sdk::call), LoggerFactory(), CardsHolder(), ResourceProvider())
            model.pendingRequest.set(invoiceId)
            failure(model.enabledFlow(true))?.let { throw it }
            val invoice = model.stateFlow.value!!
            show(listOf(invoice.title, invoice.visibleAmount) + invoice.paymentWays.map { it.type.toString() })
            runOnUiThread { invoice.cards.forEach { card -> lines.addView(Button(this).apply { text = "Оплатить картой ${card.info}"; setOnClickListener { payByCard(model, card) } }) } }
            while (open) {
                val status = ResponseParser(sdk.loadInvoice(invoiceId, false)).invoiceStatus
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

    /** Pays the invoice with the card; a refusal is shown and the invoice stays to be paid. */
    @Suppress("UNCHECKED_CAST")
    private fun payByCard(model: PaymentModel, card: CardWithLoyalty) = Thread {
        model.resources.selectedPaymentMethod.set(ByCard(card))
        // On a refusal PaymentStateHandler keeps the invoice in the model's error flow.
        failure((model.initialize() as Flow<ViewState>).onEach(PaymentStateHandler(model)))?.let { show(listOf(it.message ?: it.toString())) }
    }.start()

    /** Runs one of the model's flows to its end; answers its failure, if it failed. */
    private fun failure(flow: Flow<*>) = (runBlocking { flow.last() } as? ErrorState)?.error

    private fun show(texts: List<String>) = runOnUiThread {
        texts.forEach { text -> lines.addView(TextView(this).apply { this.text = text }) }
    }

    private fun end(sdk: WelritecNative, code: FinishCode) {
        if (sdk.engine().store.state.value == null) sdk.engine().store.state.value = code
        finish()
    }
}
