package app.register

import app.navigation2.FieldResult
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Same as the toast effect but for the nickname.
 */
internal suspend fun showDialogEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, message: String) {
    syntax.reduce { state.copy(nickname = FieldResult.of(message, "")) }
}
