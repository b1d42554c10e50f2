/*
 * Always succeeds, handing back the installer's install function uncalled; the app argument is
 * ignored, and installing happens only when the caller invokes the result.
 */
package domain

import app.models.App
import app.result.Result
import app.result.Success
import installer.AppInstaller

/** The install the download worker runs once an app's APK is in: the app's installer (a PackageInstaller session). */
class GetInstallAppFunction(private val installer: AppInstaller) {
    operator fun invoke(app: App): Result<suspend (App) -> Result<Unit>> = Success(installer::install)
}
