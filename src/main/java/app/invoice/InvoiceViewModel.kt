package app.invoice

import app.invoice.payment.PaymentModel
import app.invoice.payment.CreatePurchaseModel
import app.navigation3.WelritecRouter
import app.payment.state.ErrorState
import app.ui4.ErrorViewStateMapper
import payment.flow.FinishCodeReceiver
import payment.flow.WelritecStateManager
import payment.deeplink.SbolPayDeeplinkResolver
import payment.WelritecConfig
import app.ui3.SmsCodeValidator
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState

/**
 * ViewModel for the Loading screen.
 */
class InvoiceViewModel(
    internal val model: PaymentModel,
    internal val createPurchaseModel: CreatePurchaseModel,
    internal val finishCodeReceiver: FinishCodeReceiver,
    internal val welritecStateManager: WelritecStateManager,
    internal val router: WelritecRouter,
    internal val config: WelritecConfig,
    private val sbolPayDeeplinkResolver: SbolPayDeeplinkResolver,
    loggerFactory: app.coroutine.state.LoggerFactory,
) : BaseViewModel<LoadingAction, LoadingEffect, LoadingState>() {

    /**
     * The logger is registered under the "LoadingViewModel" tag.
     */
    internal val logger = loggerFactory.get("LoadingViewModel")

    /**
     * Incoming actions are checked by an SmsCodeValidator.
     */
    override fun createValidator(): ActionValidator<LoadingAction> = SmsCodeValidator()

    /**
     * Maps the error to a view state and a title, then routes to the payment error screen without
     * a merchant name.
     */
    fun showErrorScreen(error: ErrorState) {
        // The view state is computed once and used both for the routing code and as the screen
        // state.
        val viewState = ErrorViewStateMapper.toViewState(error.error)
        // The routing code is 1 when the mapped view state is Closed and 9 for every other view
        // state.
        router.showPaymentError(
            PaymentErrorScreenState(
                title = ErrorViewStateMapper.toTitle(null, error.error),
                errorState = RoutingState(if (viewState is ViewState.Closed) 1 else 9, viewState),
                merchantName = null,
            ),
        )
    }

}
