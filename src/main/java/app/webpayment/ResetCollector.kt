/*
 * Calling collect emits a single Unit signal on the view model's reset flow and collects nothing.
 */
package app.webpayment

class ResetCollector(private val viewModel: PaymentViewModel) {

  suspend fun collect() {
    viewModel.resetFlow.emit(Unit)
  }

}
