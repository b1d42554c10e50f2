/*
 * Refreshes the repository cache between the reductions with 19 and 20, then starts the resend
 * countdown as a separate intent. If repositoryWrapper holds something other than a
 * SyncRepository, the cast throws and neither step runs.
 */
package app.payments.tasks

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import app.repository.SyncRepository

public class VerifyEmailCoroutine(
    private val viewModel: VerifyEmailViewModel,
) {
    public suspend fun run(collector: SimpleSyntax<VerifyEmailState, Any>) {
        collector.reduce(VerifyEmailLambdas(19))
        val repository = viewModel.repositoryWrapper.value as SyncRepository
        repository.refreshCache()
        collector.reduce(VerifyEmailLambdas(20))
        // The resend countdown runs as its own intent
        viewModel.intent { ResendCountdownCoroutine(viewModel).run(this) }
    }
}
