package email.restore

import app.mvi.StateSyntax
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StateSyntax<RestoreEmailState>.showVerificationContinuation() {
    // Runs the verification push on the IO dispatcher, passing this state syntax through.
    withContext(Dispatchers.IO) { sendVerificationContinuation(this@showVerificationContinuation) }
}
