/*
 * Hosts the Orbit container for the reset screen, starting with empty fields, not submitting and
 * no failure. appContext is read by ErrorMapper for error texts, and baseRoute is prefixed to the
 * password in the captcha route.
 */
package resetpassword

import android.content.Context
import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import app.navigation2.FieldResult

class ResetPasswordViewModel(
    val appContext: Context,
    val baseRoute: String?,
) : ViewModel(), ContainerHost<ResetPasswordState, Any> {
    /**
     * The container is built once, when the view model is created.
     */
    override val container: Container<ResetPasswordState, Any> = container(
        ResetPasswordState(
            token = FieldResult.EMPTY,
            password = FieldResult.EMPTY,
            passwordRepeat = FieldResult.EMPTY,
            isSubmitting = false,
            failure = null,
        ),
    )
}
