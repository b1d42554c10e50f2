package payment.deeplink

import android.content.pm.PackageManager
import app.factory.DeeplinkSupportInteractor
import app.ui3.forwardError
import app.ui3.forwardInfo
import logging.Logger2
import sbol.SbolAccessibilityInteractor
import handlers.DeeplinkLauncher
import logs.LoggerFactory
import payment.flow.WelritecStateManager
import paydeeplink.PayDeeplinkFactory
import config.PaylibConfig

class SbolPayDeeplinkResolver(
    private val welritecStateManager: WelritecStateManager,
    private val deeplinkHandler: DeeplinkLauncher,
    private val payDeeplinkFactory: PayDeeplinkFactory,
    private val sbolAccesabilityInteractor: SbolAccessibilityInteractor,
    private val deeplinkSupportInteractor: DeeplinkSupportInteractor,
    private val config: PaylibConfig,
    loggerFactory: LoggerFactory,
) {
    private val logger: Logger2 =
        loggerFactory.createLogger(loggerTag = "SbolPayDeeplinkResolver")

    /**
     * Returns true only when the deeplink is supported and the launcher reports it opened; an
     * unsupported deeplink gives success(false), not a failure.
     */
    fun resolvePayDeeplink(payDeeplink: String): Result<Boolean> {
        return runCatching {
            logger.forwardInfo(DeeplinkLogSupplier(deeplink = payDeeplink, index = 1))
            val deeplinkOpenResult = runCatching {
                if (deeplinkSupportInteractor.isSupported(payDeeplink)) {
                    deeplinkHandler.launchBlocking(payDeeplink, null)
                } else {
                    false
                }
            }
            // Any launch error is wrapped in DeeplinkException, so callers see that type in the
            // failure instead of the raw launcher exception.
            deeplinkOpenResult.exceptionOrNull()?.let { throw DeeplinkException(it) }
            deeplinkOpenResult.getOrThrow()
        }.onFailure {
            // Logs every failure under the "openSbolPayDeeplink" label, whether the error came
            // from the wrapper or from logging itself.
            logger.forwardError(ErrorLogSupplier(error = it, index = 1))
        }
    }

    /**
     * False whenever config.paymentWayOption is null, without querying the package manager at all.
     */
    fun isSbolInstalled(): Boolean =
        config.paymentWayOption?.run {
            val pm = sbolAccesabilityInteractor.appContext.packageManager
            val mainPackageName = sbolAccesabilityInteractor.appContext.getString(R.string.welritec_sbol_application_package_name)
            val alphaPackageName = sbolAccesabilityInteractor.appContext.getString(R.string.welritec_sbol_application_alpha_package_name)

            // Either the main or the alpha package counts as installed; the alpha lookup only runs
            // if the main one is missing.
            isPackageFound(pm, mainPackageName) || isPackageFound(pm, alphaPackageName)
        } ?: false

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is mapped to false;
     * other exceptions propagate.
     */
    private fun isPackageFound(pm: PackageManager, packageName: String) = try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (ex: PackageManager.NameNotFoundException) {
        false
    }
}
