/*
 * Pushes one fixed message into the view model's message flow each time emit is called.
 */
package app.webpayment

class MessageEmitter(
    private val viewModel: PaymentViewModel,
    private val message: String
) {
  suspend fun emit() {
    viewModel.messageFlow.emit(message)
  }
}
