/*
 * Packs many small lambdas into one Function1 class: the constant i, fixed at construction, picks
 * a branch that casts the untyped argument to a screen state, a FlowValue wrapper or a semantics
 * receiver. Plain state branches return one field, while FlowValue branches return a changed copy
 * of the wrapped state for use as a reducer.
 */
package app.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.changepassword.ChangePasswordState
import app.home.CompilationDetailsState
import app.register.RegisterState
import resetpassword.ResetPasswordState
import syntax.FlowValue

// Field selectors and state reducers for several screens, picked by [i].
class StateSelector(val i: Int) : Function1<Any, Any?> {
    /**
     * Nothing checks the argument type against i, so the wrong type throws ClassCastException. For
     * FlowValue branches the type argument is erased, so a mismatch only fails once value is used
     * as that state. Any i above 28 or below 0 falls to the else branch, which reads
     * passwordRepeat.
     */
    public override fun invoke(flowValue: Any): Any? = when (i) {
        0 -> (flowValue as FlowValue<LoginScreenState>).value.copy(isEntering = false)
        1 -> (flowValue as CompilationDetailsState).superShowcase
        2 -> (flowValue as CompilationDetailsState).isLoading
        3 -> (flowValue as CompilationDetailsState).compilation?.apps
        4 -> (flowValue as CompilationDetailsState).showcaseApps
        5 -> (flowValue as CompilationDetailsState).compilation
        6 -> (flowValue as CompilationDetailsState).superShowcase
        7 -> (flowValue as CompilationDetailsState).failure
        8 -> (flowValue as CompilationDetailsState).showLoginRequiredForBuyingApp
        9 -> (flowValue as CompilationDetailsState).showEmailRequiredForBuyingApp
        // This is the only branch with a side effect: it sets the receiver's test tag and returns
        // Unit.
        10 -> {
            (flowValue as SemanticsPropertyReceiver).testTag = "navigate_back"
            Unit
        }
        11 -> (flowValue as FlowValue<CompilationDetailsState>).value.copy(showEmailRequiredForBuyingApp = true)
        12 -> (flowValue as FlowValue<CompilationDetailsState>).value.copy(failure = true)
        13 -> (flowValue as FlowValue<CompilationDetailsState>).value.copy(
            showEmailRequiredForBuyingApp = false
        )
        14 -> (flowValue as FlowValue<CompilationDetailsState>).value.copy(isLoading = true)
        15 -> {
            flowValue as String
            Unit
        }
        16 -> (flowValue as RegisterState).isRegistering
        17 -> (flowValue as RegisterState).failure
        18 -> (flowValue as RegisterState).offerAccepted
        19 -> (flowValue as RegisterState).email
        20 -> (flowValue as RegisterState).nickname
        21 -> (flowValue as RegisterState).password
        22 -> (flowValue as RegisterState).passwordRepeat
        23 -> (flowValue as FlowValue<RegisterState>).value.copy(isRegistering = true)
        24 -> (flowValue as FlowValue<RegisterState>).value.copy(isRegistering = false)
        25 -> (flowValue as FlowValue<ChangePasswordState>).value.copy(canChangePassword = true)
        26 -> (flowValue as ResetPasswordState).failure
        27 -> (flowValue as ResetPasswordState).token
        28 -> (flowValue as ResetPasswordState).password
        else -> (flowValue as ResetPasswordState).passwordRepeat
    }
}
