/*
 * Deletes the app's stored APK, then resets its install status to no action.
 */
package app.install

import app.models.Apk
import app.models.App
import app.models.InstallStep

public suspend fun UriPackageInstaller.installApk(
    apk: Apk,
    app: App
): Any? {
    appStore.apkDataSource.deleteApk(apk)
    return statusRepository.updateStatus(app.packageName, InstallStep.NoAction)
}
