/*
 * Picks the download URL from the cached app record and the API authorization state. Authorized
 * paid apps use the payment endpoint keyed by app id, and other authorized apps use a static host
 * chosen by useNewDomain. Unauthorized users get the configured APK base. The last two cases
 * append apkName.
 */
package apk.download

import binding.ResultScope
import app.models.Apk
import app.models.App as AppInfo

/**
 * Resolves the remote URL a given [Apk] should be downloaded from.
 */
class ApkUrlResolver(private val fileStore: ApkFileStore, private val apk: Apk) {
    suspend fun resolve(scope: ResultScope): String {
        val appInfo = scope.bind(fileStore.appLocalDataSource.getReview(apk.packageName)) as AppInfo
        val apiAuthorized = scope.bind(fileStore.apiSettingsDataSource.isAuthorized())
        return if (apiAuthorized) {
            if (appInfo.isProductPaid) "${fileStore.constants.paymentBaseUrl()}/payment/application/${appInfo.id}/apk" else "${(if (fileStore.constants.useNewDomain()) "https://static.apkstore-one.example/data/apks/" else "https://static.apkstore-two.example/data/apks/")}${apk.apkName}"
        } else {
            "${fileStore.constants.apksBaseUrl()}${apk.apkName}"
        }
    }
}
