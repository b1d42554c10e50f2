/*
 * Runs sendVerificationContinuation on Dispatchers.IO, passing this syntax so the route push goes
 * through the same state container.
 */
package email.restore

import app.navigation2.NavCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SimpleSyntax<RestoreEmailState, NavCommand>.showVerificationContinuation() {
    withContext(Dispatchers.IO) { sendVerificationContinuation(this@showVerificationContinuation) }
}
