/*
 * Builds the reducer that ErrorMapper hands to Orbit's reduce, marking one field of the
 * reset-password state with an error text read from the view model's appContext. The kind number
 * picks the field: ResetPasswordCollector passes 0 for mismatched passwords and 1 to 3 for its
 * blank-field checks, and each case returns a copy with only that one field changed.
 */
package resetpassword

import app.navigation2.FieldResult
import market.ruplay.store.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ErrorMapper(
    private val resetPasswordViewModel: ResetPasswordViewModel,
    private val kind: Int,
) : Function1<SimpleContext<ResetPasswordState>, ResetPasswordState> {
    override fun invoke(p1: SimpleContext<ResetPasswordState>): ResetPasswordState {
        val pair = p1
        // Kind 0 and any kind outside 0 to 2, such as the 3 the collector sends, mark
        // passwordRepeat; 1 marks token; 2 marks password. The text is looked up with getString
        // each time invoke runs.
        return when (kind) {
            0 -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    passwordRepeat = FieldResult.withError(state.passwordRepeat, 
                        resetPasswordViewModel.appContext.getString(R.string.error_different_passwords)
                    )
                )
            }
            1 -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    token = FieldResult.withError(state.token, 
                        resetPasswordViewModel.appContext.getString(R.string.error_invalid_token)
                    )
                )
            }
            2 -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    password = FieldResult.withError(state.password, 
                        resetPasswordViewModel.appContext.getString(R.string.error_invalid_token)
                    )
                )
            }
            else -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    passwordRepeat = FieldResult.withError(state.passwordRepeat, 
                        resetPasswordViewModel.appContext.getString(R.string.error_invalid_token)
                    )
                )
            }
        }
    }
}
