/*
 * Reacts to PackageInstaller session status broadcasts. onReceive injects dependencies once, then
 * on an IO coroutine dispatches by EXTRA_STATUS to one of four companion handlers, which take the
 * receiver as an argument and read its injected fields. Pending user action starts the system
 * confirmation intent. Success clears notifications, resets the app's install state and sends
 * analytics. The listed failures reset state and open an incompatibility screen, and any other
 * status just resets state. createIntent builds the broadcast whose action later picks the metric
 * kind.
 */
package market.ruplay.store.platform.broadcast_receivers

import app.analytics.events.AppInstalled
import app.analytics.events.AppUpdated
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.config.AppConstants
import app.content.ContentRepositoryFacade
import app.di.providers.AppComponent2
import store.domain.AppInstallStateProvider
import store.domain.Scheduler
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction
import flow.updateApp
import results.PendingResult as PendingActivityResult
import model.ResultKind
import app.store.install.PackageAction
import app.installer.InstallerHelper
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import market.ruplay.store.HiltRuMarketApp
import metrica.MetricaEventSender
import app.models.AppEvent
import app.models.App as AppInfo
import app.models.InstallStep
import app.result.Failure
import app.result.Success
import app.install.recovery.BaseActivity
import app.install.UpdateCheckHelper

class InstallCompletedReceiver : BroadcastReceiver() {

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var injected = false

    /**
     * This scope is never cancelled, and it also runs the onDestroy job that showInstallResult
     * launches.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * These fields are filled by injectInstallCompletedReceiver. Reading any of them before
     * injectDependencies throws UninitializedPropertyAccessException.
     */
    lateinit var constants: AppConstants
    lateinit var getApp: AppInstallStateProvider
    lateinit var appInstallCache: InstallerHelper
    lateinit var syncAppStatus: SyncAppStatusAction
    lateinit var clearAllNotifications: UpdateCheckHelper
    lateinit var sendMetricaStatisticEvent: ContentRepositoryFacade
    lateinit var sendMetricaEvent: MetricaEventSender
    lateinit var updateAppInstallProgress: Scheduler
    lateinit var updateAppAction: UpdateAppAction

    /**
     * Same double-checked locking as the other receivers, but here the component injects all
     * fields in one call.
     */
    fun injectDependencies(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val entryPoint = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent2
                        entryPoint.injectInstallCompletedReceiver(this)
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        // -1 stands for a missing status extra, and it is logged before goAsync.
        Timber.i("install status %d", intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1))
        val pendingResult = goAsync()
        scope.launch {
            try {
                // orEmpty gives the handlers a non-null name even when the extra is absent.
                val packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME).orEmpty()
                // A missing status (-1) matches no listed constant, so it goes to
                // processInstallStatus.
                when (val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)) {
                    PackageInstaller.STATUS_PENDING_USER_ACTION ->
                        handleInstallIntent(this@InstallCompletedReceiver, intent, context, packageName)

                    PackageInstaller.STATUS_SUCCESS ->
                        handleInstallCompleted(this@InstallCompletedReceiver, intent, context, packageName)

                    // These three failure codes share one handler, which also gets the raw status.
                    PackageInstaller.STATUS_FAILURE,
                    PackageInstaller.STATUS_FAILURE_CONFLICT,
                    PackageInstaller.STATUS_FAILURE_INCOMPATIBLE ->
                        handleInstallFailure(this@InstallCompletedReceiver, context, intent, packageName, status)

                    else -> processInstallStatus(this@InstallCompletedReceiver, intent, context, packageName)
                }
            } catch (e: Exception) {
                // A handler's failure goes to the error log instead of the receiver's thread.
                Timber.e(e)
            } finally {
                // The broadcast is released on every path, including early returns and logged
                // exceptions.
                pendingResult.finish()
            }
        }
    }

    /**
     * The handlers are static and get the receiver explicitly, so they use only its public fields
     * and methods.
     */
    companion object {
        /** The broadcast an install session reports to: the action names the [PackageAction], the package rides as an extra. */
        fun createIntent(context: Context, packageName: String, action: PackageAction): Intent =
            Intent(context, InstallCompletedReceiver::class.java).setAction(action.name).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, packageName)

        @JvmStatic
        suspend fun processInstallStatus(
            receiver: InstallCompletedReceiver,
            intent: Intent,
            context: Context,
            packageName: String
        ) {
            // Pending results are cleared before the fetch. If the fetch fails, the app's stored
            // state is left unchanged.
            receiver.showInstallResult(context, packageName)
            Timber.v(intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
            when (val result = receiver.getApp.fetch(packageName)) {
                is Failure -> Unit
                is Success -> receiver.updateAppStatus(result.data)
            }
        }

        @JvmStatic
        suspend fun handleInstallFailure(
            receiver: InstallCompletedReceiver,
            context: Context,
            intent: Intent,
            packageName: String,
            status: Int
        ) {
            receiver.showInstallResult(context, packageName)
            Timber.v(intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
            // If the fetch fails, this returns before any state reset, and no failure screen
            // opens.
            val appInfo = when (val result = receiver.getApp.fetch(packageName)) {
                is Failure -> return
                is Success -> result.data
            }
            // These three steps repeat updateAppStatus: store the status, set the step to
            // NoAction, and clear progress.
            receiver.syncAppStatus.store(appInfo)
            receiver.updateAppAction.updateApp(appInfo.packageName, InstallStep.NoAction)
            receiver.updateAppInstallProgress.repository.dataSource.updateProgress(appInfo.packageName, null, null)
            Intent().apply {
                // Reading constants fails fast when the receiver was not injected.
                receiver.constants
                // The screen is addressed by class name. Its extras carry the raw status and the
                // package name.
                setClassName(context, "market.ruplay.store.views.IncompatibleInstallActivity")
                receiver.constants
                putExtra("installFailureCodeArg", status)
                receiver.constants
                putExtra("appFailureArg", packageName)
            }.let { failureIntent ->
                val currentActivity = (context.applicationContext as? HiltRuMarketApp)?.currentActivity
                if (currentActivity != null) {
                    currentActivity.startActivity(failureIntent)
                } else {
                    failureIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(failureIntent)
                }
            }
        }

        @JvmStatic
        suspend fun handleInstallIntent(
            receiver: InstallCompletedReceiver,
            intent: Intent,
            context: Context,
            packageName: String
        ) {
            // For STATUS_PENDING_USER_ACTION, the installer puts the confirmation intent in
            // EXTRA_INTENT.
            val targeted = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            when (val activity = (context.applicationContext as? HiltRuMarketApp)?.currentActivity) {
                is BaseActivity -> {
                    // If the fetch fails inside a BaseActivity, the confirmation is not shown.
                    when (val result = receiver.getApp.fetch(packageName)) {
                        is Failure -> Unit
                        is Success -> with(activity) {
                            // The pending entry is recorded before the confirmation starts.
                            // showInstallResult later removes entries whose request.packageName
                            // matches.
                            pendingResults.add(PendingActivityResult(result.data, false, ResultKind.Standard))
                            startActivityForResult(targeted!!, requestCode)
                        }
                    }
                }

                else -> {
                    // Outside a BaseActivity the confirmation starts in a new task, and an absent
                    // extra is skipped.
                    targeted?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(it)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun handleInstallCompleted(
            receiver: InstallCompletedReceiver,
            intent: Intent,
            context: Context,
            packageName: String
        ) {
            // If the fetch fails, this returns first, so notifications and pending results stay.
            val appInfo = when (val result = receiver.getApp.fetch(packageName)) {
                is Failure -> return
                is Success -> result.data
            }
            receiver.showInstallResult(context, packageName)
            receiver.clearAllNotifications.cancelNotifications()
            receiver.updateAppStatus(appInfo)
            // The Result from sendMetrics is ignored, so a metrics error does not reach
            // onReceive's catch.
            receiver.sendMetrics(intent, appInfo)
        }
    }

    /**
     * The action set by createIntent maps back to a PackageAction through valueOf. A null action
     * or an unknown name throws inside runCatching. Install sends AppInstalled plus AppEvent(1,
     * id), Update sends AppUpdated plus AppEvent(2, packageName), and any other action sends
     * nothing.
     */
    suspend fun sendMetrics(intent: Intent, appInfo: AppInfo) =
        runCatching {
            when (PackageAction.valueOf(intent.action!!)) {
                PackageAction.Install -> {
                    AppInstalled(appInfo.packageName, appInfo.latestApk.versionName)
                }

                PackageAction.Update -> {
                    AppUpdated(appInfo.packageName, appInfo.latestApk.versionName)
                }

                else -> {
                    null
                }
            }?.also {
                sendMetricaEvent(it)
            }
            when (PackageAction.valueOf(intent.action!!)) {
                PackageAction.Install -> {
                    AppEvent(1, appInfo.id, System.currentTimeMillis())
                }

                PackageAction.Update -> {
                    AppEvent(2, appInfo.packageName, System.currentTimeMillis())
                }

                else -> {
                    null
                }
            }.also { event ->
                Timber.i(Objects.toString(event))
            }?.run {
                sendMetricaStatisticEvent.fetchContent(this)
            }
        }

    /**
     * Stores the app's status, sets its install step to NoAction, and clears its progress by
     * passing null for both values.
     */
    suspend fun updateAppStatus(appInfo: AppInfo) {
        syncAppStatus.store(appInfo)
        updateAppAction.updateApp(appInfo.packageName, InstallStep.NoAction)
        updateAppInstallProgress.repository.dataSource.updateProgress(appInfo.packageName, null, null)
    }

    /**
     * Pending results are removed only when the current activity is a BaseActivity.
     * Otherwise they stay until another call clears them.
     */
    fun showInstallResult(context: Context, packageName: String) {
        (context.applicationContext as? HiltRuMarketApp)?.currentActivity
            ?.let { currentActivity ->
                if (currentActivity is BaseActivity) {
                    // The cast assumes every entry is a PendingActivityResult; any other entry
                    // type throws ClassCastException.
                    currentActivity.pendingResults.removeAll { pendingResult ->
                        packageName == (pendingResult as PendingActivityResult).request.packageName
                    }
                }
            }
        // onDestroy is launched without being awaited, so it can still be running after
        // onReceive's pendingResult.finish().
        scope
            .launch {
                appInstallCache.onDestroy(packageName)
        }
    }
}
