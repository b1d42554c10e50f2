/*
 * install suspends and reports success or failure as a Result value.
 */
package installer

import app.models.App
import app.result.Result

/** Installs an app whose APK has been downloaded (UriPackageInstaller: a PackageInstaller session). */
interface AppInstaller {
    suspend fun install(app: App): Result<Unit>
}
