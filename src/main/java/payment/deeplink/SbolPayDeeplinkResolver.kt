/*
 * Opens a payment deeplink and checks whether the banking app is installed. resolvePayDeeplink
 * logs the link and opens it through the launcher only when the support interactor accepts it. It
 * returns the outcome as a Result, and a failure is also logged with the pay-deeplink error
 * prefix. isSbolInstalled reads two package names from resources and asks the package manager for
 * each.
 */
package payment.deeplink

import android.content.pm.PackageManager
import app.R
import app.config.WelritecConfig
import app.factory.DeeplinkSupportInteractor
import app.logging.forwardError
import app.logging.forwardInfo
import com.sdkit.welritec.paylibnative.api.DeeplinkLauncher
import logging.Logger
import logging.LoggerFactory
import sbol.SbolAccessibilityInteractor
import payment.flow.WelritecStateManager

internal class SbolPayDeeplinkResolver(
    private val welritecStateManager: WelritecStateManager,
    private val deeplinkHandler: DeeplinkLauncher,
    private val sbolAccesabilityInteractor: SbolAccessibilityInteractor,
    private val deeplinkSupportInteractor: DeeplinkSupportInteractor,
    private val config: WelritecConfig,
    loggerFactory: LoggerFactory,
) {
    private val logger: Logger =
        loggerFactory.createLogger("SbolPayDeeplinkResolver")

    @JvmName("resolvePayDeeplink")
    fun resolvePayDeeplink(payDeeplink: String): Result<Boolean> {
        return runCatching {
            logger.forwardInfo(DeeplinkLogSupplier(deeplink = payDeeplink, index = 1))
            val deeplinkOpenResult = runCatching {
                // An unsupported link gives a successful false without calling the launcher.
                if (deeplinkSupportInteractor.isSupported(payDeeplink)) {
                    deeplinkHandler.open(payDeeplink, null)
                } else {
                    false
                }
            }
            // The inner runCatching catches launcher or support-check errors so they are rethrown
            // as DeeplinkException. The outer runCatching then turns that exception into a failed
            // Result.
            deeplinkOpenResult.exceptionOrNull()?.let { throw DeeplinkException(it) }
            deeplinkOpenResult.getOrThrow()
        }.onFailure {
            logger.forwardError(ErrorLogSupplier(error = it, index = 1))
        }
    }

    /**
     * False whenever config.sbolPayConfig is null, without querying the package manager at all.
     */
    fun isSbolInstalled(): Boolean =
        config.sbolPayConfig?.run {
            val pm = sbolAccesabilityInteractor.appContext.packageManager
            val mainPackageName = sbolAccesabilityInteractor.appContext.getString(R.string.welritec_sbol_application_package_name)
            val alphaPackageName = sbolAccesabilityInteractor.appContext.getString(R.string.welritec_sbol_application_alpha_package_name)

            // The alpha package is looked up only when the main package is not found.
            isPackageFound(pm, mainPackageName) || isPackageFound(pm, alphaPackageName)
        } ?: false

    /**
     * Only whether getPackageInfo throws NameNotFoundException matters; its returned info is
     * discarded.
     */
    private fun isPackageFound(pm: PackageManager, packageName: String) = try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (ex: PackageManager.NameNotFoundException) {
        false
    }
}
