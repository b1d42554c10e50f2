package app.register

import app.navigation2.FieldResult
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Sets the password field (the name is not what it does); nothing is posted.
 */
internal suspend fun navigateEffect(syntax: SimpleSyntax<RegisterState, PushCommand>, route: String) {
    syntax.reduce { state.copy(password = FieldResult.of(route, "")) }
}
