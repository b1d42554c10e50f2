package app.install

import app.ads.updateAction
import app.models.App
import app.models.AppAction

/**
 * Clears the app's pending action and returns the update result.
 */
public suspend fun UriPackageInstaller.installApp(app: App): Any? {
    return statusRepository.updateAction(packageName = app.packageName, action = AppAction.NoAction)
}
