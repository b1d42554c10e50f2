/*
 * Orbit intent body that replaces only passwordRepeat with FieldResult.of(message, ""), leaving
 * the rest of the state as it was.
 */
package resetpassword

import app.navigation2.FieldResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PasswordErrorEmitter(private val message: String) : suspend (SimpleSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: SimpleSyntax<ResetPasswordState, Any>) {
        // Same as the other emitters, for the repeated password.
        e.reduce { state.copy(passwordRepeat = FieldResult.of(message, "")) }
    }
}
