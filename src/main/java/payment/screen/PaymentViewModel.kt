package payment.screen

import actions.ViewModelAction
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import callbacks.ViewModelCallback
import cards.CardsHolder
import com.sdkit.welritec.paylibnative.ui.common.view.c_2
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2
import deviceauth.DeviceAuthParams
import deviceauth.DeviceAuthResult
import deviceauth.DeviceAuthenticator
import errors.ErrorMapper
import payment.flow.FinishCodeReceiver
import flowops.TransformedFlow
import flows.MappedFlow
import flowsupport.WrappedFlow
import kotlinx.coroutines.launch
import app.navigation3.WelritecRouter
import paymentaction.WebPaymentAction
import paymentcheck.PaymentStateChecker
import welritec.selection.Analytics2
import welritec.selection.PaymentWayResolver
import paymentmethod.PaymentWayType
import app.payment.state.ContentState
import app.payment.state.ErrorState
import paymentstate.Idle
import paymentstate.Loading
import paymentstate.PaymentState
import app.invoice.payment.PaymentModel
import references.ViewModelFunctionReference
import settings.PaylibConfig
import viewmodel.BaseViewModel

internal class PaymentViewModel(
    val analytics: Analytics2,
    val deviceAuthenticator: DeviceAuthenticator,
    val model: PaymentModel,
    val finishCodeReceiver: FinishCodeReceiver,
    val router: WelritecRouter,
    val config: PaylibConfig,
    val paymentMethodProvider: PaymentWayResolver,
    val paymentStateCheckerWithRetries: PaymentStateChecker,
    cardsHolder: CardsHolder
) : BaseViewModel<PaymentViewState>() {

    /**
     * These collectors start when the model is constructed: combined payment state, saved cards
     * and invoice. The integer arguments choose which mapping each wrapper applies.
     */
    init {
        val combinedState = model.combinedState()
        collectFlow(MappedFlow(combinedState, 3), CombinedStateCollector(this, null))
        collectFlow(TransformedFlow(cardsHolder.cards, 3), CardsCollector(this, null))
        val invoiceFlow = WrappedFlow(cardsHolder.invoice, 0)
        collectFlow(MappedFlow(invoiceFlow, 4), InvoiceCollector(this, null))
    }

    /**
     * The first state is idle, with no cards, no invoice and no selection. needToLoadBrandInfo
     * starts true so brand info is requested on first display.
     */
    override fun createInitialState(): PaymentViewState = PaymentViewState(
        paymentState = Idle,
        cards = emptyList(),
        invoice = null,
        showCards = false,
        selectedCard = null,
        actionButtonStyle = c_2.d_2("", ""),
        needToLoadBrandInfo = true,
        loadingUserMessage = null
    )

    /**
     * Starts model initialization and routes each emitted payment state. For card payments, when
     * the config flag is set, device authentication must succeed before initialization starts.
     */
    fun startPaymentFlow(fragment: Fragment) {

        val collector: suspend (PaymentState) -> Unit = { paymentState ->
            when (paymentState) {
                is Loading, is Idle -> {}
                is ContentState -> if (paymentState.content.paymentAction !is WebPaymentAction) {
                    // The result is not used here, so the call is made only for whatever side
                    // effects resolve() has. Web payment actions skip it.
                    paymentMethodProvider.resolve()
                }
                is ErrorState -> paymentMethodProvider.resolve()
            }
            when (paymentState) {
                is ContentState -> {
                    // Status polling runs in its own coroutine, so the state collector is not
                    // blocked while checks and retries run.
                    viewModelScope.launch {
                        paymentStateCheckerWithRetries.checkPaymentState(
                            ViewModelCallback(this@PaymentViewModel, 18),
                            ViewModelAction(this@PaymentViewModel, 21),
                            ViewModelFunctionReference(
                                1, this@PaymentViewModel, PaymentViewModel::class.java, "showError",
                                "showError(Lcom/sdkit/welritec/paylibdomain/api/entity/PaymentStatusPayload;)V", 0, 12
                            ),
                            ViewModelFunctionReference(
                                1, this@PaymentViewModel, PaymentViewModel::class.java, "showError",
                                "showError(Lcom/sdkit/welritec/paylibnative/ui/core/purchase/entity/PurchaseStatePayload;)V", 0, 13
                            )
                        )
                    }
                }
                is ErrorState -> {
                    // An error state is shown by navigating to the error screen, not by updating
                    // this view state.
                    val actionViewState = ErrorMapper.toViewState(paymentState.error)
                    val screenState = d_2(
                        null,
                        ErrorMapper.toErrorAction(null, paymentState.error),
                        com.sdkit.welritec.paylibnative.ui.routing.a_2(4, actionViewState),
                        false,
                        null,
                        null,
                        41
                    )
                    router.showPaymentError(screenState)
                }
                is Loading, is Idle -> {
                    // Only Loading and Idle reach the view state. Content and errors are handled
                    // by navigation and polling.
                    updateState { copy(paymentState = paymentState) }
                }
            }
        }

        // Card payments may require device authentication when the config enables it
        if (paymentMethodProvider.resolve() == PaymentWayType.CARD) {
            // A null config, or a missing flag, means no device authentication.
            val options = config.paymentConfig()
            if (options != null && options.optBoolean("device_auth_on_card_payment")) {
                viewModelScope.launch {
                    val authResult = deviceAuthenticator.authenticate(
                        fragment,
                        DeviceAuthParams(fragment.getString(2131886571), fragment.getString(2131886565))
                    )

                    // A result that is neither Success nor Failure does nothing, and
                    // initialization never starts.
                    if (authResult is DeviceAuthResult.Success) {
                        collectFlow(model.initialize(), collector)
                    } else if (authResult is DeviceAuthResult.Failure) {
                        // On failure, an error screen is shown with a message from resources, and
                        // payment does not continue.
                        val buttonStyle = c_2.g_2.b
                        val message = fragment.getString(2131886569)
                        val errorAction = com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.b_2(message, null, null)
                        val routingAction = com.sdkit.welritec.paylibnative.ui.routing.a_2(4, buttonStyle)
                        val screenState = d_2(null, errorAction, routingAction, false, null, null, 41)
                        router.showPaymentError(screenState)
                    }
                }
                // Returning here stops the unconditional initialize below from running as well,
                // which would start the flow twice or skip the authentication.
                return
            }
        }
        collectFlow(model.initialize(), collector)
    }
}
