package resetpassword

import app.actions.ActionMapper
import effects.updateState
import syntax.IntentSyntax

internal class PasswordErrorEmitter(private val message: String) : suspend (IntentSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: IntentSyntax<ResetPasswordState, Any>) {
        // Same as the other emitters, using ActionMapper kind 9.
        e.updateState(ActionMapper(message, 9))
    }
}
