package email.restore

import app.mvi.StateSyntax
import app.mvi.syntax.reduce

private suspend fun StateSyntax<RestoreEmailState>.submitEmailContinuation(email: String) {
    // Stores the email exactly as given; trimming happens only when verification is sent.
    reduce { state.copy(email = email) }
}
