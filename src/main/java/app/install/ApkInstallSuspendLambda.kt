package app.install

import app.ads.updateAction
import app.models.Apk
import app.models.App
import app.models.AppAction
import apk.download.ApkFileStore

public suspend fun UriPackageInstaller.installApk(
    apk: Apk,
    app: App
): Any? {
    (appStore.apkFileStore as ApkFileStore).deleteApk(apk)
    return statusRepository.updateAction(packageName = app.packageName, action = AppAction.NoAction)
}
