/*
 * Runs a suspending block inside a flow, emitting Loading first and then either ContentState with
 * the block's result or ErrorState with the failure. The finished state goes to the optional
 * callback before it is emitted.
 */
package app.invoice.payment

import app.logging.forwardError
import app.payment.state.ContentState
import app.payment.state.ErrorState
import app.payment.state.Loading
import app.payment.state.ViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import payment.errors.ApiException

class PaymentStateEmitter<T>(
    private val block: suspend () -> T,
    private val viewModel: PaymentModel,
    private val onFinished: ((ViewState) -> Unit)?,
) : suspend (FlowCollector<ViewState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ViewState>) {
        collector.emit(Loading)

        val state = try {
            val result = block()
            ContentState(result)
        } catch (exception: Exception) {
            // Cancellation is rethrown, so the flow stops without logging the exception or
            // emitting an error state.
            if (exception is CancellationException) {
                throw exception
            }

            viewModel.logger.forwardError(exception)

            // Other failures are wrapped so every ErrorState carries an ApiException.
            ErrorState(
                if (exception is ApiException) exception else ApiException(exception.message, null, exception),
            )
        }

        onFinished?.invoke(state)

        collector.emit(state)
    }
}
