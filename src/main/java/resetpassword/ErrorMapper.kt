package resetpassword

import syntax.ReducerContext

/**
 * Builds a reducer that sets a localized error on one ResetPasswordState field, chosen by kind.
 */
internal class ErrorMapper(
    private val resetPasswordViewModel: ResetPasswordViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val pair = p1 as ReducerContext<*>
        return when (kind) {
            // Kind 0 marks the repeat field when the two passwords differ.
            0 -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    passwordRepeat = state.passwordRepeat.withError(
                        resetPasswordViewModel.appContext.getString(R.string.error_different_passwords)
                    )
                )
            }
            1 -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    token = state.token.withError(
                        resetPasswordViewModel.appContext.getString(R.string.error_invalid_token)
                    )
                )
            }
            // Kinds 2 and 3 attach the invalid-token message to the password fields, not a
            // blank-field message.
            2 -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    password = state.password.withError(
                        resetPasswordViewModel.appContext.getString(R.string.error_invalid_token)
                    )
                )
            }
            else -> {
                val state = pair.state as ResetPasswordState
                state.copy(
                    passwordRepeat = state.passwordRepeat.withError(
                        resetPasswordViewModel.appContext.getString(R.string.error_invalid_token)
                    )
                )
            }
        }
    }
}
