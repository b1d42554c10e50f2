/*
 * Stores the given email in state as typed; it is trimmed only later, when the verification route
 * is built.
 */
package email.restore

import app.navigation2.NavCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<RestoreEmailState, NavCommand>.submitEmailContinuation(email: String) {
    reduce { state.copy(email = email) }
}
