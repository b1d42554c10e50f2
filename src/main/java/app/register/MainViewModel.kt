package app.register

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.MetricaEventSender
import app.navigation2.FieldResult
import app.navigation2.PushCommand
import app.config.AppConstants
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import updates.RepoInfoProvider

/**
 * gateway and sendMetricaEvent are public because startupLoader calls them from outside the class.
 */
class MainViewModel(
    private val appContext: Context,
    val gateway: RepoInfoProvider,
    private val constants: AppConstants,
    val sendMetricaEvent: MetricaEventSender
) : ViewModel(), ContainerHost<RegisterState, PushCommand> {
    /**
     * The form starts with every field empty, loading and password visibility off, and no error.
     */
    override val container: Container<RegisterState, PushCommand> = container(
        RegisterState(
            email = FieldResult.EMPTY,
            password = FieldResult.EMPTY,
            passwordRepeat = FieldResult.EMPTY,
            nickname = FieldResult.EMPTY,
            isLoading = false,
            isPasswordVisible = false,
            error = null
        )
    )
}
