/*
 * Resets an app's install status to no action and returns the update result.
 */
package app.install

import app.models.App
import app.models.InstallStep

public suspend fun UriPackageInstaller.installApp(app: App): Any? {
    return statusRepository.updateStatus(app.packageName, InstallStep.NoAction)
}
