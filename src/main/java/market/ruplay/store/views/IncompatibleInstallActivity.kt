/*
 * Shows one dialog for a failed install whose title, message and buttons depend on a status code
 * read at creation. onCreate stores the code from IncompatibleInstallLambda in installStatus, a
 * Compose state, and the dialog reads it on composition. The public members expose parts of the
 * app graph to code that is given this activity: constants, the installer, app lookup and the
 * install mode setting. Each is looked up again on every access.
 */
package market.ruplay.store.views

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.config.AppConstants
import app.di.providers.AppComponent2
import app.install.recovery.IncompatibleInstallLambda
import app.install.recovery.installFailureCoroutine
import app.settings.AppSettings
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import installer.AppInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import options.InstallActionSettings

/**
 * The screen InstallCompletedReceiver opens for a failed install ("installFailureCodeArg", "appFailureArg"): the
 * failure's title and message; for a conflict (5) or an incompatible APK (7) its button closes, for any other
 * failure it retries the install in compatibility mode (InstallFailureCoroutine). Texts as app/ui/shimmer/ShimmerContentLambda kind 1.
 */
class IncompatibleInstallActivity : ComponentActivity() {
    /**
     * A getter, so each access looks the entry point up again instead of caching the graph.
     */
    private val graph get() = EntryPointAccessors.fromApplication(this, AppEntryPoint::class.java) as AppComponent2
    val constants: AppConstants get() = graph.contextFactory.get() as AppConstants
    val installApp: AppInstaller get() = graph.createAppDataLoader()
    /**
     * Null until onCreate sets it; since it is Compose state, a later change would recompose the
     * dialog.
     */
    val installStatus = mutableStateOf<Int?>(null)

    suspend fun getApp(packageName: String) = graph.createInstallStateProvider().fetch(packageName)
    suspend fun updateInstallAppMode(mode: InstallActionSettings) = (graph.analyticsProvider.get() as AppSettings).installAppMode.writeEncoded(mode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installStatus.value = IncompatibleInstallLambda(this, 0)() as Int?
        setContent {
            val status = installStatus.value
            // Any other status, null included, takes the retry branch and also gets a cancel
            // button.
            val closes = status == 5 || status == 7
            // Dismissing the dialog finishes the activity. The retry is launched in lifecycleScope
            // on the IO dispatcher, so it is cancelled when the activity is destroyed.
            AlertDialog(
                onDismissRequest = { finish() },
                title = { Text(stringResource(if (closes) 2131886705 else 2131886706)) },
                text = { Text(stringResource(if (status == 5) 2131886702 else if (status == 7) 2131886704 else 2131886703)) },
                confirmButton = {
                    TextButton({ if (closes) finish() else lifecycleScope.launch(Dispatchers.IO) { installFailureCoroutine() } }) {
                        Text(stringResource(if (closes) 2131886520 else 2131886206))
                    }
                },
                dismissButton = if (closes) null else ({ TextButton({ finish() }) { Text(stringResource(android.R.string.cancel)) } }),
            )
        }
    }
}
