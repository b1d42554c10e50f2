/*
 * Holds the bank screen's state and dependencies. On creation it launches BankAppsLoader to fill
 * the app list, and openBankApp hands a chosen schema to BankSchemaSetter. Both helpers reach back
 * into its public fields for interactors, the logger and the package manager. They report failures
 * through showError, which routes to the payment error screen.
 */
package app.openbank

import android.content.Context
import app.config.WelritecConfig
import app.coroutine.state2.OpenBankAppInteractor
import logging.LoggerFactory
import app.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation3.WelritecRouter
import app.payment.continuation.BanksInteractor
import payment.flow.FinishCodeReceiver
import app.ui4.ErrorViewStateMapper as ErrorMapper
import app.base.BaseViewModel
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorState
import error.SharedException
import welritec.selection.Analytics

internal class BanksViewModel(
    val analytics: Analytics,
    val config: WelritecConfig,
    context: Context,
    val banksInteractor: BanksInteractor,
    val openBankAppInteractor: OpenBankAppInteractor,
    val finishCodeReceiver: FinishCodeReceiver,
    val router: WelritecRouter,
    loggerFactory: LoggerFactory,
) : BaseViewModel<AppsState>() {

    /**
     * Package names of the accessible bank apps, written by BankAppsLoader after a successful
     * load; empty until then.
     */
    var banks = emptyList<String>()
    val logger = loggerFactory.createLogger("BanksViewModel")

    val packageManager = context.packageManager

    override fun initialState(): AppsState = Idle.INSTANCE

    fun showError(error: Throwable, viewState: ViewState, showClose: Boolean, showTitle: Boolean) {
        // Routing code depends on the kind of error
        val code = if (error is SharedException) 9 else 5
        // The title resource is set only when showTitle is true; the message comes from the mapper
        // for this error.
        val state = PaymentErrorScreenState(
            if (showTitle) PaymentErrorState.Resource(R.string.welritec_native_error) else null,
            ErrorMapper.toTitle(null, error),
            RoutingState(code, viewState),
            showClose,
            null,
        )
        router.showPaymentError(state)
    }

    init {
        // Loading starts as soon as the view model is built and is cancelled along with
        // viewModelScope.
        viewModelScope.launch { BankAppsLoader(this@BanksViewModel).load() }
    }

    /** Pays in the bank app of [bankSchema]: its SBP link opens there. */
    suspend fun openBankApp(bankSchema: String) = BankSchemaSetter(this, bankSchema).set()
}
