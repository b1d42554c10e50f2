/*
 * Orbit intent body that sets the token field to FieldResult.of(message, "") and keeps every other
 * field.
 */
package resetpassword

import app.navigation2.FieldResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RepeatErrorEmitter(private val message: String) : suspend (SimpleSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: SimpleSyntax<ResetPasswordState, Any>) {
        // Same as the other emitters, for the token.
        e.reduce { state.copy(token = FieldResult.of(message, "")) }
    }
}
