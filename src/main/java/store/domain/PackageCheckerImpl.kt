/*
 * Decides whether an APK is installable by delegating to the repository's file store, cast to
 * ApkFileStore.
 */
package store.domain

import apk.download.ApkFileStore
import app.models.Apk
import app.status.ApkStatusRepository

class PackageCheckerImpl(
    val checker: ApkStatusRepository
) : ApkInstallChecker {

    override fun isInstallable(apk: Apk): Boolean {
        return (checker.apkFileStore as ApkFileStore).isInstallable(apk)
    }
}
