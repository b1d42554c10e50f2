package app.register

import app.navigation2.FieldResult
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Same shape as the other effects, for the repeated password.
 */
internal suspend fun openScreenEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, screen: String) {
    syntax.reduce { state.copy(passwordRepeat = FieldResult.of(screen, "")) }
}
