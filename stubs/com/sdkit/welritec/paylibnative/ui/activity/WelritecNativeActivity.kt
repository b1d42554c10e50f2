// Stand-in for the payments SDK's host activity (com.sdkit.welritec, not served): it holds the
// store's payment screens in their bottom sheet (app.fragmenthandler.WelritecNativeFragment) and
// starts the loading screen's view model (app.invoice.InvoiceViewModel), which creates the purchase
// WelritecNative was started with, loads its invoice through PaymentModel (InvoicePaymentMapper's
// checks) and routes to the invoice's screen, the web form or the error screen (WelritecRouter).
// It then waits for the payment server to report the invoice paid (then shows the store's success
// screen, app/paymentsuccess), or for the flow to fail; the wait ends with the activity.
package com.sdkit.welritec.paylibnative.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.R
import app.config.WelritecConfig
import app.coroutines.CoroutineDispatchers
import app.factory.DeeplinkSupportInteractor
import app.fragmenthandler.FragmentHandlerProvider
import app.fragmenthandler.WelritecNativeFragment
import app.invoice.InvoiceViewModel
import app.invoice.network.ResponseParser
import app.invoice.payment.CreatePurchaseModel
import app.invoice.payment.PaymentModel
import app.invoice2.InvoiceRepository
import app.navigation3.WelritecRouter
import app.payment.response.WelritecInvoiceStatus
import app.paymentsuccess.PaymentSuccessViewModel
import cards.CardsHolder
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.api.WelritecNative
import logging.LoggerFactory
import payment.deeplink.SbolPayDeeplinkResolver
import payment.flow.ApplicationFailed
import payment.flow.FinishCodeReceiver
import payment.flow.ApplicationInvoiceCreated
import payment.flow.ProductFailed
import payment.flow.ProductInvoiceCreated
import resources.ResourceProvider
import sbol.SbolAccessibilityInteractor
import welritec.paymentways.PaymentWaySelector
import welritec.selection.Analytics
import welritec.selection.PaymentWayResolver
import deviceauth.DeviceAuthenticator
import app.galdebex.MobileConfirmationViewModel
import app.validation.SmsCodeValidator
import payment.screen.PaymentViewModel
import paymentstate.PaymentStateCheckerWithRetries
import app.flow4.DeeplinkResultFragment
import app.flow4.DeeplinkResultViewModel
import app.payment.state.ContentState

class WelritecNativeActivity : FragmentActivity() {
    private lateinit var root: LinearLayout
    private lateinit var router: WelritecRouter
    private lateinit var viewModels: ViewModelProvider
    private lateinit var factory: ViewModelProvider.Factory
    private lateinit var model: PaymentModel
    /** The payment way picked on the invoice's screen. */
    internal val selector = PaymentWaySelector(Analytics())
    /** Whether the chosen card's loyalty offer is shown and applied. */
    val loyaltyStateHolder = payment.card.ui.LoyaltyStateHolder()
    /** Where a bank app sends the user back after an SBP payment: the store. */
    val returnDeeplink get() = WelritecNative.current?.deeplinkLauncher?.storeUrl()

    /** The payment screens' view models are built here, with what the SDK holds. */
    override val defaultViewModelProviderFactory get() = factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdk = WelritecNative.current ?: return finish()
        val sheet = FrameLayout(this).apply { id = View.generateViewId() }
        root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply { text = "Закрыть"; setOnClickListener { end(sdk, FinishCode.CLOSED_BY_USER) } })
            addView(sheet)
        }
        setContentView(root)
        model = PaymentModel(InvoiceRepository(sdk::call), LoggerFactory(), CardsHolder(), ResourceProvider())
        val provider = FragmentHandlerProvider()
        router = WelritecRouter(provider, sdk.stateManager, ResourceProvider(), LoggerFactory())
        val config = WelritecConfig(sdk.config.load())
        val resolver = SbolPayDeeplinkResolver(sdk.stateManager, sdk.deeplinkLauncher, SbolAccessibilityInteractor(applicationContext),
            DeeplinkSupportInteractor(applicationContext), config, LoggerFactory())
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val finishCodeReceiver = FinishCodeReceiver { result -> end(sdk, result?.finishCode ?: FinishCode.CLOSED_BY_USER) }
                val ways = PaymentWayResolver(sdk.stateManager, selector)
                return (if (modelClass == PaymentViewModel::class.java) PaymentViewModel(Analytics(), DeviceAuthenticator(), model, finishCodeReceiver, router,
                    config, ways, PaymentStateCheckerWithRetries(model), model.cardsHolder)
                else if (modelClass == MobileConfirmationViewModel::class.java) MobileConfirmationViewModel(applicationContext, model.repository, finishCodeReceiver,
                    router, SmsCodeValidator(), Analytics())
                else if (modelClass == app.openbank.BanksViewModel::class.java) app.openbank.BanksViewModel(Analytics(), config, applicationContext,
                    app.payment.continuation.BanksInteractor(model.repository), app.coroutine.state2.OpenBankAppInteractor(model, sdk.deeplinkLauncher,
                    paydeeplink.PayDeeplinkFactory(), sdk.stateManager, LoggerFactory(), model.resources), finishCodeReceiver, router, LoggerFactory())
                else if (modelClass == app.cards.CardsViewModel::class.java) app.cards.CardsViewModel(model, finishCodeReceiver, router,
                    app.sbolpay.SbolPayWidgetHandler(resolver::isSbolInstalled), config, loyaltyStateHolder, Analytics(), selector, model.cardsHolder)
                else if (modelClass == DeeplinkResultViewModel::class.java) DeeplinkResultViewModel(Analytics(), model, router, sdk.stateManager,
                    PaymentStateCheckerWithRetries(model), config, LoggerFactory())
                else if (modelClass == InvoiceViewModel::class.java) InvoiceViewModel(model, CreatePurchaseModel(sdk.stateManager, sdk::createPurchase),
                    finishCodeReceiver, sdk.stateManager, router, config, resolver, LoggerFactory())
                else PaymentSuccessViewModel(Analytics(), CoroutineDispatchers(), model, finishCodeReceiver, router, config,
                    ways)) as T
            }
        }
        viewModels = ViewModelProvider(this, factory)
        supportFragmentManager.beginTransaction().add(sheet.id, WelritecNativeFragment(provider, model) { end(sdk, FinishCode.CLOSED_BY_USER) }).commitNow()
        viewModels[InvoiceViewModel::class.java].load()
        lifecycleScope.launch(Dispatchers.IO) { await(sdk) }
    }

    /** Back from the bank's app (SBP, SberPay) with the payment under way: the deeplink result screen follows it. */
    private var restarted = false
    /** Set once the deeplink result screen follows the payment: it shows the result itself, even after it has left. */
    private var followedByDeeplinkScreen = false
    override fun onRestart() { super.onRestart(); restarted = true }
    override fun onResume() {
        super.onResume()
        val action = (model.lastResult.get() as? ContentState)?.content
        if (restarted && (action is payment.SbpUrlReceived || action is payment.SbolpayDeeplinkCreated)) { followedByDeeplinkScreen = true; router.setBottomSheetVisible(true) }
        restarted = false
    }

    /** Waits until the payment server reports the invoice paid, or the flow fails (its error screen shows why), while the activity lives. */
    private suspend fun await(sdk: WelritecNative) {
        while (true) {
            val invoiceId = when (val s = sdk.stateManager.state) {
                is ProductFailed, is ApplicationFailed -> return run { sdk.engine().store.state.value = FinishCode.UNHANDLED_FORM_ERROR }
                is ProductInvoiceCreated -> s.invoiceId
                is ApplicationInvoiceCreated -> s.invoiceId
                else -> null
            }
            val status = invoiceId?.let { ResponseParser(sdk.loadInvoice(it, false)).invoiceStatus }
            if (status == WelritecInvoiceStatus.SUCCESS || status == WelritecInvoiceStatus.WAITING_FOR_CAPTURE) {
                withContext(Dispatchers.Main) {
                    // The deeplink result screen follows the payment itself.
                    if (followedByDeeplinkScreen || supportFragmentManager.fragments.any { it.childFragmentManager.findFragmentById(R.id.welritec_native_container) is DeeplinkResultFragment }) return@withContext
                    router.openPaymentSuccess()
                }
                return
            }
            delay(300)
        }
    }

    private fun end(sdk: WelritecNative, code: FinishCode) {
        if (sdk.engine().store.state.value == null) sdk.engine().store.state.value = code
        finish()
    }
}
