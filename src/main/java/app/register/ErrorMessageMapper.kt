/*
 * Turns a register state into a copy with an error message, read from app resources, on one
 * password field and with isRegistering cleared; caseId, fixed at construction, picks the field.
 */
package app.register

import market.ruplay.store.R
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import app.navigation2.FieldResult

class ErrorMessageMapper (private val viewModel: MainViewModel, private val caseId: Int): Function1<SimpleContext<RegisterState>, RegisterState> {

    override operator fun invoke(reduce: SimpleContext<RegisterState>): RegisterState {
        // caseId 0 marks passwordRepeat; every other value, negatives included, falls to else and
        // marks password.
        when (caseId) { 
            0 -> { 
                val current = reduce.state as RegisterState 
                return current.copy(passwordRepeat = FieldResult.withError(current.passwordRepeat, viewModel.appContext.getString(R.string.error_password_repeat)), isRegistering = false) 
            }
            else -> {
                val current = reduce.state as RegisterState
                return current.copy(password = FieldResult.withError(current.password, viewModel.appContext.getString(R.string.error_password)), isRegistering = false)
            }
        }
    }
}
