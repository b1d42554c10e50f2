/*
 * Orbit intent body that only posts IdleState as a side effect; it neither reads nor changes the
 * state.
 */
package resetpassword

import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as IntentSyntax
import app.navigation2.IdleState

internal class ResetPasswordSubmitter : suspend (IntentSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: IntentSyntax<ResetPasswordState, Any>) {
        e.postSideEffect(IdleState)
    }
}
