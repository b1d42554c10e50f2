/*
 * Creation starts two jobs in viewModelScope, looking up the form link and following the payment
 * status, and both are cancelled when the view model is cleared. The screen reads viewState,
 * messageFlow and resetFlow, while navigateToSuccess and showError only rewrite viewState.
 * messageFlow replays its last value, so a link emitted before the screen subscribes still reaches
 * it. resetFlow keeps none, so a reset emitted with no collector is lost.
 */
package app.webpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.payment.FetchAllInvoiceDetailsAction
import app.invoice.payment.PaymentModel
import payment.Web
import app.payment.state.PaymentStatusPayload
import app.webpayment.WebPaymentViewState.Companion.withState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.LoggerFactory
import paymentstate.PaymentStateCheckerWithRetries

/**
 * The web payment screen's view model: hands the screen the web form to load ([actionLink], else the invoice's own, as its
 * full details name it: paying with another card; on messageFlow)
 * and follows its payment on the payment server until it is paid or fails (the screen tells it); back closes the screen.
 */
class PaymentViewModel(model: PaymentModel, actionLink: String?, loggerFactory: LoggerFactory) : ViewModel() {
    val logger = loggerFactory.createLogger("WebPaymentViewModel")
    @JvmField val viewState = MutableStateFlow(WebPaymentViewState(LoadingState(null), actionLink))
    val messageFlow = MutableSharedFlow<String>(replay = 1)
    val resetFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val statusSource = StatusSource(PaymentStateCheckerWithRetries(model))

    init {
        viewModelScope.launch {
            // runCatching turns any failure of the details fetch into null, as does a non-Web
            // instrument, and then nothing is emitted.
            val link = actionLink ?: (runCatching { FetchAllInvoiceDetailsAction(model, true)() }.getOrNull()?.first?.invoice?.paymentInstrument as? Web)?.url
            link?.let { MessageEmitter(this@PaymentViewModel, it).emit() }
        }
        retry()
    }

    /**
     * Each call launches another ErrorCollector run, alongside any still going.
     */
    fun retry() { viewModelScope.launch { ErrorCollector(this@PaymentViewModel).collect() } }

    fun navigateToSuccess() { viewState.value = LoadingReducer(viewState.value) }

    fun showError(error: PaymentStatusPayload) {
        // With no userMessage a fixed fallback text is used; the message is wrapped as a
        // LoadingState, which is what the screen renders.
        viewState.value = viewState.value.withState(LoadingState(error.userMessage ?: "Не удалось провести оплату"))
    }

    fun onBackPressed() { viewModelScope.launch { ResetCollector(this@PaymentViewModel).collect() } }

    /** The payment's outcome as the payment server reports the invoice's status. */
    class StatusSource(private val checker: PaymentStateCheckerWithRetries) {
        suspend fun collect(
            onAuthenticationRequired: () -> Unit, onCancelled: () -> Unit, onSuccess: () -> Unit,
            onFailure: (PaymentStatusPayload) -> Unit, onUnknown: (PaymentStatusPayload) -> Unit, onProcessAlreadyRun: (PaymentStatusPayload) -> Unit,
        ) = checker.checkPaymentState(onSuccess, {}, { if (it.paymentStatus == 2) onCancelled() else onFailure(it) }, onUnknown)
    }
}
