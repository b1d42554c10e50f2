/*
 * Looks up the app named by the intent's appFailureArg extra and, if found, installs it in
 * Compatibility mode; a Failure result does nothing.
 */
package app.install.recovery

import options.InstallActionSettings as InstallMode
import market.ruplay.store.views.IncompatibleInstallActivity
import app.result.Failure as Failure2
import app.result.Success

suspend fun IncompatibleInstallActivity.installFailureCoroutine() {
    // Any exception, such as a missing extra hitting the !!, ends the call silently.
    runCatching {
        // constants must be initialized before the extras are read
        constants
        val appId = intent.getStringExtra("appFailureArg")!!

        when (val result = getApp(appId)) {
            is Failure2 -> Unit
            is Success -> {
                val app = result.data
                updateInstallAppMode(InstallMode.Compatibility)
                installApp.install(app)
            }
        }
    }
}
