package resetpassword

import app.navigation2.FieldResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ErrorMessageEmitter(private val message: String) : suspend (SimpleSyntax<ResetPasswordState, Any>) -> Unit {
    override suspend operator fun invoke(e: SimpleSyntax<ResetPasswordState, Any>) {
        // Sets the new password; the emitters differ only in the field.
        e.reduce { state.copy(password = FieldResult.of(message, "")) }
    }
}
