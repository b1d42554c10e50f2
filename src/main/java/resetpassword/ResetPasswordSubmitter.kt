package resetpassword

import effects.sendEffect
import syntax.IntentSyntax
import app.navigation2.IdleState

/**
 * Ignores the state and only emits IdleState as an effect.
 */
internal class ResetPasswordSubmitter : suspend (IntentSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: IntentSyntax<ResetPasswordState, Any>) {
        e.sendEffect(IdleState)
    }
}
