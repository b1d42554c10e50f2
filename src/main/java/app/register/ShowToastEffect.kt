package app.register

import app.actions.ActionMapper
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the message into state with action code 4 rather than posting a side effect.
 */
internal suspend fun showToastEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, message: String) {
    syntax.reduce(ActionMapper(message, 4))
}
