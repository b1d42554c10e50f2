package app.payments.tasks

import J2.f_2
import Of.b_2
import Yd.VerifyEmailLambdas
import app.repository.SyncRepository

public class VerifyEmailCoroutine(
    private val viewModel: VerifyEmailViewModel,
) {
    public suspend fun run(collector: b_2<VerifyEmailState, Any>) {
        f_2.K(collector, VerifyEmailLambdas(19))
        val repository = viewModel.repositoryWrapper.value as SyncRepository
        // Runs between the two state updates, so the second follows the refresh.
        repository.refreshCache()
        f_2.K(collector, VerifyEmailLambdas(20))
        // The resend countdown runs as its own intent
        f_2.B(viewModel) { ResendCountdownCoroutine(viewModel).run(this) }
    }
}
