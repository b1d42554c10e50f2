/*
 * Refreshes SMS parameters from the repository. When result.b minus result.i is positive, it
 * signals effectChannel and starts a countdown that feeds timer events to the view model.
 * OnResendLoading and OnResendFinished bracket the call whether it succeeds or fails.
 */
package app.galdebex

import android.os.CountDownTimer

import app.ui4.ErrorViewStateMapper as ErrorMapper

internal class ResendTimerRequest(
    private val viewModel: MobileConfirmationViewModel,
) {

    suspend operator fun invoke() {
        viewModel.dispatch(ViewEvent.OnResendLoading)
        viewModel.moblieBOtpCodeInteractor.fetchExtraParams()
            .onSuccess { result ->
                viewModel.smsConfig = result
                // A difference of zero or less dispatches ResendNotAvailable and starts no timer.
                if (result.b.minus(result.i) <= 0) {
                    viewModel.dispatch(ViewEvent.ResendNotAvailable)
                } else {
                    viewModel.effectChannel.emit(Unit)
                    // Counts result.d seconds in one-second ticks: d = 30 gives 30000 ms, onTick
                    // receives the remaining milliseconds, and onFinish fires when time runs out.
                    object : CountDownTimer(result.d.times(1000L), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val stringRepresentation = formatAndroid(millisUntilFinished)
                            viewModel.dispatch(
                                ViewEvent.ResendTimerUpdate(
                                    millisUntilFinished,
                                    stringRepresentation,
                                ),
                            )
                        }

                        override fun onFinish() {
                            viewModel.dispatch(ViewEvent.ResendUnavailable)
                        }
                    }.start()
                }
            }
            .onFailure { viewModel.showError(ErrorMapper.map(null, it)) }
        // Dispatched once the request settles; any started countdown keeps ticking afterwards.
        viewModel.dispatch(ViewEvent.OnResendFinished)
    }
}
