/*
 * Feeds each value of the payment session's flow to SeenLambda. collectLatest cancels an
 * unfinished handler when a newer value arrives, and because a StateFlow never completes, invoke
 * suspends until it is cancelled.
 */
package app.home

import app.navigation2.PushCommand
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class ObserveStateLambda(private val viewModel: HomeViewModel) :
    suspend (SimpleSyntax<CompilationDetailsState, PushCommand>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        val paymentFlow = viewModel.paymentsService.paymentClient.getPaymentSession().state.paymentFlow
        paymentFlow.asStateFlow().collectLatest(SeenLambda(viewModel))
    }
}
