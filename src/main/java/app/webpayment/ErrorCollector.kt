/*
 * Maps each payment status from the view model's status source onto one view model reaction.
 */
package app.webpayment

class ErrorCollector(private val viewModel: PaymentViewModel) {

  suspend fun collect() {
    viewModel.statusSource
        .collect(
            onAuthenticationRequired = { viewModel.retry() },
            onCancelled = {},
            onSuccess = { viewModel.navigateToSuccess() },
            onFailure = viewModel::showError,
            onUnknown = viewModel::showError,
            onProcessAlreadyRun = viewModel::showError
        )
  }


}
