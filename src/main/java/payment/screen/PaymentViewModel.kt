/*
 * Holds the payment screen's state and drives a payment from start to result. The init block folds
 * three streams into PaymentViewState: non-null invoices from the model, the saved cards list,
 * which also sets showCards, and the selected card. startPaymentFlow may first gate card payments
 * behind device authentication, then collects model.initialize() through one collector that stores
 * loading states, routes errors to the error screen and, for content, runs the retrying state
 * check whose callbacks lead to a state update, showAction or showError. showAction publishes bank
 * links through bankUrl and sbolPayDeeplink for observers.
 */
package payment.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import cards.CardsHolder
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState as c_2
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState as d_2
import deviceauth.DeviceAuthParams
import deviceauth.DeviceAuthResult
import deviceauth.DeviceAuthenticator
import app.ui4.ErrorViewStateMapper as ErrorMapper
import payment.flow.FinishCodeReceiver
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.navigation3.WelritecRouter
import payment.WebPaymentLinkCreated as WebPaymentAction
import paymentstate.PaymentStateCheckerWithRetries as PaymentStateChecker
import welritec.selection.Analytics
import welritec.selection.PaymentWayResolver
import welritec.selection.PaymentWay as PaymentWayType
import app.payment.state.ContentState
import app.payment.state.ErrorState
import app.payment.state.Idle
import app.payment.state.Loading
import app.payment.state.ViewState as PaymentState
import app.payment.state.ConfirmPaymentResult
import app.payment.state.PaymentStatusPayload
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import app.invoice.payment.PaymentModel
import app.config.WelritecConfig as PaylibConfig
import app.base.BaseViewModel

internal class PaymentViewModel(
    val analytics: Analytics,
    val deviceAuthenticator: DeviceAuthenticator,
    val model: PaymentModel,
    val finishCodeReceiver: FinishCodeReceiver,
    val router: WelritecRouter,
    val config: PaylibConfig,
    val paymentMethodProvider: PaymentWayResolver,
    val paymentStateCheckerWithRetries: PaymentStateChecker,
    cardsHolder: CardsHolder
) : BaseViewModel<PaymentViewState>() {

    init {
        val combinedState = model.combinedState()
        // filterNotNull means a null from the model leaves the last known invoice in state.
        collectFlow(combinedState.filterNotNull()) { invoice -> updateState { it.copy(invoice = invoice as payment.Invoice) } }
        // showCards is recomputed from the list on each emission, so an empty list sets it false.
        collectFlow(cardsHolder.cards) { cards -> updateState { it.copy(cards = cards, showCards = cards.isNotEmpty()) } }
        val invoiceFlow = cardsHolder.selectedCard
        collectFlow(invoiceFlow) { card -> updateState { it.copy(selectedCard = card) } }
    }

    /**
     * The flow starts Idle with no invoice, cards or selection; those arrive later through the
     * init collectors.
     */
    override fun initialState(): PaymentViewState = PaymentViewState(
        paymentState = Idle,
        cards = emptyList(),
        invoice = null,
        showCards = false,
        selectedCard = null,
        actionButtonStyle = c_2.PayButton("", ""),
        needToLoadBrandInfo = true,
        loadingUserMessage = null
    )

    @Suppress("UNCHECKED_CAST")
    fun startPaymentFlow(fragment: Fragment) {

        // One collector serves both the authenticated start and the direct start, so both paths
        // handle each state the same way.
        val collector = kotlinx.coroutines.flow.FlowCollector<PaymentState> { paymentState ->
            when (paymentState) {
                is Loading, is Idle -> {}
                is ContentState -> if ((paymentState.content as ConfirmPaymentResult).paymentAction !is WebPaymentAction) {
                    paymentMethodProvider.resolve()
                }
                is ErrorState -> paymentMethodProvider.resolve()
            }
            when (paymentState) {
                is ContentState -> {
                    viewModelScope.launch {
                        // The check runs in viewModelScope, so it is cancelled when the view model
                        // is cleared; of its four callbacks the first stores this content state,
                        // the second opens the action, and the last two both show the error
                        // screen.
                        paymentStateCheckerWithRetries.checkPaymentState(
                            { updateState { it.copy(paymentState = paymentState) } },
                            { action -> showAction(action) },
                            { payload: PaymentStatusPayload ->
                                showError(payload)
                            },
                            { payload: PaymentStatusPayload ->
                                showError(payload)
                            }
                        )
                    }
                }
                is ErrorState -> {
                    // The error is mapped twice: once into the error screen's button state and
                    // once, with a null first argument, into its title.
                    val actionViewState = ErrorMapper.toViewState(paymentState.error)
                    val screenState = d_2(
                        ErrorMapper.toTitle(null, paymentState.error),
                        RoutingState(4, actionViewState),
                        null
                    )
                    router.showPaymentError(screenState)
                }
                is Loading, is Idle -> {
                    updateState { it.copy(paymentState = paymentState) }
                }
            }
        }

        // Card payments may require device authentication when the config enables it
        if (paymentMethodProvider.resolve() == PaymentWayType.CARD) {
            // Authentication is required only when resolve() reports CARD and the payment config
            // exists and enables device_auth_on_card_payment; otherwise the flow starts directly
            // below.
            val options = config.paymentConfig()
            if (options != null && options.optBoolean("device_auth_on_card_payment")) {
                viewModelScope.launch {
                    val authResult = deviceAuthenticator.authenticate(
                        fragment,
                        DeviceAuthParams(fragment.getString(2131886571), fragment.getString(2131886565))
                    )

                    if (authResult is DeviceAuthResult.Success) {
                        // model.initialize() is collected only after a successful authentication.
                        collectFlow(model.initialize() as kotlinx.coroutines.flow.Flow<PaymentState>, collector)
                    } else if (authResult is DeviceAuthResult.Failure) {
                        val buttonStyle = c_2.Closed
                        val message = fragment.getString(2131886569)
                        val errorAction = message
                        val routingAction = RoutingState(4, buttonStyle)
                        val screenState = d_2(errorAction, routingAction, null)
                        router.showPaymentError(screenState)
                    }
                }
                // Returning here keeps the unconditional start below from running before
                // authentication has finished.
                return
            }
        }
        collectFlow(model.initialize() as kotlinx.coroutines.flow.Flow<PaymentState>, collector)
    }

    /** The payment could not be completed: the error screen shows the status's message. */
    fun showError(payload: PaymentStatusPayload) {
        // A message from the status takes precedence; otherwise status 4 selects the expired-wait
        // text and every other status the generic failure text.
        val title = payload.userMessage ?: if (payload.paymentStatus == 4) "Время ожидания оплаты истекло" else "Не удалось провести оплату"
        router.showPaymentError(d_2(title, RoutingState(4, c_2.Default), null))
    }

    /** A payment the user completes on another screen: the SMS code of a mobile payment, the bank app of an SBP, Tinkoff Pay or SberPay payment. */
    fun showAction(action: payment.PaymentAction) {
        when (action) {
            is payment.MobileNumberVerificationInfoReceived -> router.childFragmentManager {
                // addToBackStack lets Back undo the replacement of the container.
                it.replace(app.R.id.welritec_native_container, app.galdebex.MobileConfirmationScreen.create(action.actionParams)).addToBackStack(null).commit()
            }
            is payment.SbpUrlReceived -> bankUrl.value = action.formUrl
            is payment.TinkoffPayUrlReceived -> bankUrl.value = action.formUrl
            is payment.SbolpayDeeplinkCreated -> sbolPayDeeplink.value = action.deeplink
            else -> Unit
        }
    }

    /** The payment link a bank app opens: SBP's, Tinkoff Pay's form. */
    val bankUrl = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    /** The SberPay deeplink that opens the SberBank app. */
    val sbolPayDeeplink = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
}
