/*
 * Posts the IdleState navigation side effect from the restore-email state container without
 * changing RestoreEmailState.
 */
package email.restore

import app.navigation2.NavCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.navigation2.IdleState

private suspend fun SimpleSyntax<RestoreEmailState, NavCommand>.restoreEmailContinuation() {
    postSideEffect(IdleState)
}
