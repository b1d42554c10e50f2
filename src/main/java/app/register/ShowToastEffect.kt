package app.register

import app.navigation2.FieldResult
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Reduces the text into the e-mail field rather than posting a side effect.
 */
internal suspend fun showToastEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, message: String) {
    syntax.reduce { state.copy(email = FieldResult.of(message, "")) }
}
