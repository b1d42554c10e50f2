/*
 * Runs the login submission on the IO dispatcher, so the repository call inside
 * loginSubmitCoroutine happens off the calling thread.
 */
package app.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation2.NavCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun loginLaunchCoroutine(flowCollector: SimpleSyntax<LoginScreenState, NavCommand>, viewModel: LoginViewModel) {
    withContext(Dispatchers.IO) {
        loginSubmitCoroutine(flowCollector, viewModel)
    }
}
