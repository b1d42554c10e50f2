/*
 * Builds one of three workers for WorkManager, chosen by the kind fixed at construction. The
 * singleton graph is read from the switching provider's component on every call. Each worker's
 * collaborators come from the graph's providers, cast to the types its constructor takes, or from
 * AppComponent2's factory helpers. Any kind outside 0 to 2 throws AssertionError.
 */
package app.di.providers

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.repository.AppRepository
import app.settings.AppSettings
import domain.GetAppsByStatus
import market.ruplay.store.platform.workers.CancelInstallWorker
import market.ruplay.store.platform.workers.UpdatesCheckWorker
import store.domain.Config
import store.domain.StatusCounter
import store.domain.SyncAppStatusAction
import updates.SettingsHolder

/**
 * The graph's worker factories (SwitchingProvider cases 24, 25, 28; WorkManager's HiltWorkerFactory
 * builds a worker through the one registered under its class name): kind 0 CancelInstallWorker,
 * 1 DownloadAppWorker, 2 UpdatesCheckWorker, each with its dependencies from the singleton graph.
 */
class AssistedWorkerFactory(private val provider: SwitchingProvider<*>, private val kind: Int) : WorkerAssistedFactory<ListenableWorker> {
    override fun create(appContext: Context, parameters: WorkerParameters): ListenableWorker {
        // Read at each create call, so a worker sees the component the provider holds at that
        // moment.
        val component = provider.component
        return when (kind) {
            0 -> CancelInstallWorker(appContext, parameters, AppComponent2.createMapper(component),
                component.notificationProvider.get() as SyncAppStatusAction, component.createInstallStateProvider())
            // The download worker gets a DownloadHelper over the worker's own application context
            // and an install function over the graph's app data loader.
            1 -> market.ruplay.store.platform.workers.DownloadAppWorker(appContext, parameters, component.routerProvider.get() as app.repository.SyncRepository,
                component.analyticsProvider.get() as AppSettings, AppComponent2.createDownloadStateProvider(component), component.createInstallStateProvider(),
                AppComponent2.createMapper(component), app.download2.DownloadHelper(appContext, 1), component.notificationProvider.get() as SyncAppStatusAction,
                domain.GetInstallAppFunction(component.createAppDataLoader()), component.lazyRouterProvider.get() as store.domain.ApkReadinessChecker)
            // The update check gets an app lookup by status over the graph's app repository and a
            // SettingsHolder over the app settings.
            2 -> UpdatesCheckWorker(appContext, parameters, GetAppsByStatus(component.appRepositoryProvider.get() as AppRepository),
                component.lazyStatsProvider.get() as Config, component.lazyStoreProvider.get() as StatusCounter,
                SettingsHolder(component.analyticsProvider.get() as AppSettings, 1), AppComponent2.createManager(component))
            else -> throw AssertionError(kind)
        }
    }
}
