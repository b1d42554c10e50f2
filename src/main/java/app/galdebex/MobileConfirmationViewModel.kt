/*
 * Drives the SMS code confirmation screen. submitCode first checks a typed code locally, then
 * verifies it through the repository in viewModelScope. On success it opens the bottom sheet;
 * otherwise it either refreshes smsConfig with a timer update or routes to an error screen.
 * smsConfig is shared with ResendTimerRequest, which also refreshes it and emits on effectChannel.
 */
package app.galdebex

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.invoice2.InvoiceRepository

import app.navigation3.WelritecRouter

import app.ui4.ErrorViewStateMapper as ErrorMapper

import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorAction
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState

import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.ExtraParams

import app.validation.SmsCodeValidator

import kotlinx.coroutines.flow.MutableSharedFlow

import kotlinx.coroutines.flow.asSharedFlow

import kotlinx.coroutines.launch

import payment.flow.FinishCodeReceiver

import welritec.selection.Analytics

import app.base.BaseViewModel

internal class MobileConfirmationViewModel(
    private val context: Context,
    internal val moblieBOtpCodeInteractor: InvoiceRepository,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: WelritecRouter,
    private val smsCodeValidator: SmsCodeValidator,
    private val analytics: Analytics,
) : BaseViewModel<MobileConfirmationViewState>() {

    /**
     * Must be assigned before submitCode runs, or reading it throws; ResendTimerRequest sets it on
     * success, and a ConfirmWithSmsException sets it here.
     */
    internal lateinit var smsConfig: ExtraParams
    private lateinit var validatorRegex: Regex
    init { validatorRegex = smsCodeValidator.regex }
    private var code: String? = null

    /**
     * Default shared flow without replay or buffer: emit waits for current collectors, and an
     * emission with no collector is lost; outside code reads effectFlow.
     */
    internal val effectChannel = MutableSharedFlow<Unit>()
    internal val effectFlow = effectChannel.asSharedFlow()

    override fun initialState(): MobileConfirmationViewState = MobileConfirmationViewState(
        isLoading = false,
        maxSmsLength = 20,
        description = PhoneDescription(""),
        resendText = MessageWithTimer(""),
        buttonState = ButtonState(false),
    )

    internal fun showError(action: PaymentErrorAction) {
        // Only the action's title is carried over; merchantName is left null.
        val state = PaymentErrorScreenState(
            title = action.title,
            errorState = RoutingState(9, ViewState.Default),
            merchantName = null,
        )
        router.showPaymentError(state)
    }

    fun submitCode(code: String) {
        val onInvalidSmsFormat = { showError(PaymentErrorAction.ShowPurchaseScreen) }
        val onExpiredSms = { showError(PaymentErrorAction.ShowPurchaseScreen) }
        // A code that fails the regex, or whose length differs from smsConfig.e, is dropped
        // silently, with no state change or error.
        if (!validatorRegex.matches(code) || code.length != smsConfig.e) {
            return
        }
        // The sent code is outdated once smsConfig.g lies more than smsConfig.f seconds in the past
        if (smsConfig.g < System.currentTimeMillis() / 1000 - smsConfig.f && (smsConfig.b - smsConfig.i <= 0)) {
            onExpiredSms()
            return
        }
        // Outdated codes that fail the previous branch's b - i check land here; both branches show
        // the purchase-screen error.
        if (smsConfig.g < System.currentTimeMillis() / 1000 - smsConfig.f) {
            onInvalidSmsFormat()
            return
        }

        // Runs in viewModelScope, so verification is cancelled if the view model is cleared.
        viewModelScope.launch {
            dispatch(ViewEvent.OnCodeSubmitLoading)
            val result = moblieBOtpCodeInteractor.verifyCode(code)
            if (result.isSuccess) router.setBottomSheetVisible(true)
            result.onFailure { error ->
                when (error) {
                    is ConfirmWithSmsException -> {
                        // The failure's data replaces smsConfig, so later submits check length and
                        // age against it.
                        smsConfig = error.data
                        dispatch(
                            ResendTimerUpdate(
                                error.data.h - error.data.c,
                                error.data,
                                this@MobileConfirmationViewModel,
                            ),
                        )
                    }

                    else -> showError(
                        ErrorMapper.map(
                            null,
                            error,
                        ),
                    )
                }
                // This sits inside onFailure, so the finished event follows only a failed
                // verification.
                dispatch(ViewEvent.OnCodeSubmitFinished)
            }
        }
    }

    /** Applies a state change of the screen. */
    internal fun dispatch(event: ViewEvent) = updateState(event::reduce)
}
