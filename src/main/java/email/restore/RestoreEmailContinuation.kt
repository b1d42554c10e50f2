package email.restore

import app.mvi.StateSyntax
import app.mvi.syntax.emit
import app.navigation2.IdleState

private suspend fun StateSyntax<RestoreEmailState>.restoreEmailContinuation() {
    // Emits the idle navigation state and changes nothing in the restore state.
    emit(IdleState)
}
