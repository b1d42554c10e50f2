package app.register

import app.actions.ActionMapper
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Same as the toast effect but with action code 5.
 */
internal suspend fun showDialogEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, message: String) {
    syntax.reduce(ActionMapper(message, 5))
}
