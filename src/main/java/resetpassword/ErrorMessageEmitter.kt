package resetpassword

import app.actions.ActionMapper
import effects.updateState
import syntax.IntentSyntax

internal class ErrorMessageEmitter(private val message: String) : suspend (IntentSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: IntentSyntax<ResetPasswordState, Any>) {
        // Applies the message to state through ActionMapper kind 8; the emitters differ only in
        // that kind.
        e.updateState(ActionMapper(message, 8))
    }
}
