package app.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import syntax.FlowCollector

suspend fun loginLaunchCoroutine(flowCollector: FlowCollector, viewModel: LoginViewModel) {
    // Runs the whole submit flow, state dispatches included, on the IO dispatcher.
    withContext(Dispatchers.IO) {
        loginSubmitCoroutine(flowCollector, viewModel)
    }
}
