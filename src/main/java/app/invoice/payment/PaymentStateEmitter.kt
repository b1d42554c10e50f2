package app.invoice.payment

import app.logging.forwardError
import app.payment.state.ContentState
import app.payment.state.ErrorState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import payment.errors.ApiError

/**
 * Runs block as a flow body: always emits Loading first, then exactly one Content or ErrorState.
 */
class PaymentStateEmitter<T>(
    private val block: suspend () -> T,
    private val viewModel: PaymentModel,
    private val onFinished: ((ContentState<T>) -> Unit)?,
) : suspend (FlowCollector<ContentState<T>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ContentState<T>>) {
        collector.emit(ContentState.Loading)

        val state = try {
            val result = block()
            ContentState.Content(result)
        } catch (exception: Exception) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // becoming an ErrorState.
            if (exception is CancellationException) {
                throw exception
            }

            viewModel.logger.forwardError(exception)

            // Non-ApiError failures are wrapped so every ErrorState carries an ApiError.
            ErrorState(
                if (exception is ApiError) exception else ApiError(exception.message, null, exception),
            )
        }

        // onFinished sees the final state before collectors do.
        onFinished?.invoke(state)

        collector.emit(state)
    }
}
