/*
 * Runs startupLoader on Dispatchers.IO, suspending the caller until the loader has finished.
 */
package app.register

import app.navigation2.PushCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun startupLauncher(syntax: SimpleSyntax<RegisterState, PushCommand>, viewModel: MainViewModel) {
    withContext(Dispatchers.IO) {
        startupLoader(syntax, viewModel)
    }
}
