package resetpassword

import android.content.Context
import androidx.lifecycle.ViewModel
import store.StateHost
import store.StateStore
import storebuilder.createStore
import storeimpl.RealStore
import app.navigation2.FieldResult

class ResetPasswordViewModel(
    val appContext: Context,
    val baseRoute: String?,
) : ViewModel(), StateHost<ResetPasswordState, Any> {
    /**
     * The store starts with all three fields empty, nothing submitting and no failure.
     */
    val stateFlow: RealStore<ResetPasswordState, Any> = createStore(
        ResetPasswordState(
            token = FieldResult.EMPTY,
            password = FieldResult.EMPTY,
            passwordRepeat = FieldResult.EMPTY,
            isSubmitting = false,
            failure = null,
        ),
    )

    /**
     * Exposes the same store instance on every call, so all callers share one state.
     */
    override fun store(): StateStore<ResetPasswordState, Any> = stateFlow
}
