/*
 * Builds the app-wide dependency graph: scoped objects sit behind memoizing Provider fields, and
 * the create methods and companion functions build new installers, actions and helpers around
 * them. A request such as injectInstallCompletedReceiver or createInstallUseCases reads scoped
 * objects with Provider.get(), casts each one to the type its consumer needs, and builds a new
 * object for everything else. Each of those builds takes the application Context from the
 * ApplicationContextModule. DoubleCheck and SingleCheck put off building each provider's object
 * until its first get(). The two builder methods pass this component to every activity-retained
 * and service component they build.
 */
package app.di.providers

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import apk.download.ApkFileStore
import app.callbacks.Callback
import app.config.AppConstants
import app.content.ContentRepositoryFacade
import app.settings.AppSettings
import app.di.components.ActivityEntryPoint
import app.di.components.FragmentEntryPoint
import app.di.entry.ViewModelEntryPoint
import app.di.hooks.Listener
import app.di.hooks.Observer
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider
import app.di.injectors.ReceiverInjector
import app.di.injectors.ServiceInjector
import app.di.injectors.WorkerInjector
import app.di.modules.ComponentModule
import app.di.modules.ScopeModule
import app.di.sources.Source
import app.download2.DownloadHelper
import app.download2.PackageNameProvider
import catalog.CatalogRepository
import app.install.UpdateCheckHelper
import app.install.UriPackageInstaller
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import kotlinx.serialization.json.Json
import metrica.MetricaEventSender
import io.ktor.client.HttpClient
import app.status.InstalledApkSource
import app.status.ApkStatusRepository
import installer.AppInstaller
import store.domain.AppDownloadStateProvider
import store.domain.AppInstallStateProvider
import store.domain.Config
import store.domain.ActionHandler
import store.domain.GetAppWithStatusUseCase
import store.domain.Store
import app.store.domain.InstallerFactory
import store.domain.UpdateAppAction
import store.domain.ApkReadinessChecker
import app.ui.adapters.DelegateHost
import payment2.PaymentRepository
import updates.RepoInfoProvider
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import app.repository.AppRepository
import app.repository.SyncRepository
import app.repository.AppRepository2
import dagger.hilt.internal.GeneratedComponent
import di.AppEntryPoint
import store.domain.SyncAppStatusAction
import app.billing2.ServiceKey
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import di.RetainedComponent
import dagger.hilt.android.internal.managers.ServiceComponentManager
import app.util2.ComponentHolder
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import serialization2.Index
import store.domain.Scheduler
import store.domain.ValidityChecker

/**
 * Every create method builds fresh objects on each call, so two consumers never share instances
 * made here. Only the Provider fields (and createInstalledAppsRepository, which reads one) hand out
 * shared values.
 */
class AppComponent2(
    val appContextHolder: ApplicationContextModule,
    val scope: ScopeModule,
    val firstModule: ComponentModule,
    val secondModule: ComponentModule,
) : GeneratedComponent, Listener, Observer, Source, AppEntryPoint, ViewModelEntryPoint, ReceiverInjector, ServiceInjector, WorkerInjector, ActivityEntryPoint, FragmentEntryPoint, Callback,
    ServiceKey, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * Passed to every SwitchingProvider below. It is declared before them because Kotlin runs
     * property initializers in declaration order, so a later declaration would still be null when
     * they are built.
     */
    val self = this

    /**
     * The app installer the downloading service installs with (its downloadTracker): as the install mode says,
     * the system's installer screen or a PackageInstaller session over the downloaded APK, with its own InstallerHelper.
     */
    fun createAppDataLoader(): AppInstaller {
        // The Context is fetched again on every call. checkNotNullFromProvides throws a
        // NullPointerException if it is null, so no installer is built without one.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextHolder)
        Preconditions.checkNotNullFromProvides(context)
        // Both inner installers get the same ApkStatusRepository and AppRepository, because the
        // memoized providers return one instance on every get(). The InstallerHelper is new on
        // each call and is built with 2, unlike the 1 used by createAppInstallerHelper.
        return app.install.InstallModeInstaller(analyticsProvider.get() as app.settings.AppSettings,
            app.install.PackageInstallLauncher(context, createInstalledAppsRepository(), appRepositoryProvider.get() as AppRepository, cacheProvider.get() as app.download2.PackageNameProvider),
            UriPackageInstaller(context, createInstalledAppsRepository(), appRepositoryProvider.get() as AppRepository, createInstallerHelper()))
    }

    /**
     * A new use case per call over the shared AppRepository. createInstallUseCases gets its copy
     * from here.
     */
    fun createAppWithStatusUseCase(): GetAppWithStatusUseCase {
        return GetAppWithStatusUseCase(appRepositoryProvider.get() as AppRepository, 1)
    }

    /** The APK statuses with the installed-APK and APK-file sources they read (UriPackageInstaller, Store). */
    fun createInstalledAppsRepository(): ApkStatusRepository {
        // Nothing new is built here: the DoubleCheck provider returns the instance made on its
        // first get(), so every caller shares it.
        return apkStatusRepositoryProvider.get() as ApkStatusRepository
    }

    /**
     * Fills the receiver's fields in one pass. Values read through Provider fields are the
     * instances shared with the rest of the app. Values from create methods (UpdateCheckHelper,
     * Scheduler, AppInstallStateProvider, InstallerHelper) are new for this receiver. Each cast
     * throws ClassCastException if the provider hands out some other type.
     */
    fun injectInstallCompletedReceiver(receiver: InstallCompletedReceiver) {
        receiver.syncAppStatus = notificationProvider.get() as SyncAppStatusAction
        receiver.constants = contextFactory.get() as AppConstants
        receiver.clearAllNotifications = createUpdateCheckHelper()
        receiver.sendMetricaEvent = permissionProvider.get() as MetricaEventSender
        receiver.sendMetricaStatisticEvent = contentFacadeProvider.get() as ContentRepositoryFacade
        // createManager is a companion function, so the component passes itself. The result is a
        // new Scheduler over the shared AppRepository.
        receiver.updateAppInstallProgress = createManager(this)
        // The action takes 1 here but 0 in createMapper, so the two paths build differently
        // configured actions.
        receiver.updateAppAction = UpdateAppAction(appRepositoryProvider.get() as AppRepository, 1)
        receiver.getApp = createInstallStateProvider()
        // A new InstallerHelper built with 2. It is the same kind that createAppDataLoader gives
        // its UriPackageInstaller, but a separate object.
        receiver.appInstallCache = createInstallerHelper()
    }

    /**
     * Same as createMapper(this): a new UpdateAppAction over the shared AppRepository, built with
     * 0.
     */
    fun createIdFactory(): UpdateAppAction = createMapper(this)

    fun createUpdateCheckHelper(): UpdateCheckHelper {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextHolder)
        Preconditions.checkNotNullFromProvides(context)
        // Built with 1. createIdRepository does not call this method; it builds its own
        // UpdateCheckHelper with 3.
        return UpdateCheckHelper(context, 1)
    }

    fun createInstallStateProvider(): AppInstallStateProvider {
        return AppInstallStateProvider(appRepositoryProvider.get() as AppRepository, 1)
    }

    /**
     * An alias, so each call builds a new AppInstallStateProvider rather than returning one shared
     * with createInstallStateProvider's callers.
     */
    fun createIdHelper(): AppInstallStateProvider = createInstallStateProvider()

    fun createInstallerHelper(): InstallerHelper {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextHolder)
        Preconditions.checkNotNullFromProvides(context)
        return InstallerHelper(context, 2)
    }

    fun createIdRepository(): CatalogRepository {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextHolder)
        Preconditions.checkNotNullFromProvides(context)
        // Combines one new UpdateCheckHelper with four scoped objects: the AppConstants,
        // HttpClient, ApkFileStore and Json. Repeated calls therefore build separate repositories
        // that still share one HTTP client and one Json configuration.
        return CatalogRepository(
            UpdateCheckHelper(context, 3),
            contextFactory.get() as AppConstants,
            repositoryFactory.get() as HttpClient,
            apkFileStoreProvider.get() as ApkFileStore,
            jsonProvider.get() as Json
        )
    }

    /**
     * The casts at each read show what a field hands out, not the field names: analyticsProvider
     * is read as AppSettings, contextFactory as AppConstants, repositoryFactory as HttpClient.
     * DoubleCheck builds the object under a lock on the first get() and returns that same instance
     * afterwards, so each field holds one object per component.
     */
    val analyticsProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 3))
    val contextFactory: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 4))
    val repositoryFactory: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 2))
    val dependencyFactory: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 1))
    val actionFactory: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 0))
    val jsonProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 7))
    val networkContextProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 6))
    val networkFactory: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 5))
    val apiSettingsProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 10))
    val cacheFactory: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 11))
    val reviewStoreProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 12))
    /**
     * Read as the ApkFileStore handed to CatalogRepository.
     */
    val apkFileStoreProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 9))
    val installedApkDataSource: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 14))
    /**
     * Read as ApkStatusRepository, through createInstalledAppsRepository, by both installers in
     * createAppDataLoader.
     */
    val apkStatusRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 13))
    val appRemoteDataSourceProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 16))
    /**
     * Cast to AppRepository by the installers, UpdateAppAction, AppInstallStateProvider,
     * GetAppWithStatusUseCase and Scheduler, so all of them share one repository.
     */
    val appRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 15))
    /**
     * Read as store.domain.Config by createInstallUseCases.
     */
    val installRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 8))
    /**
     * Read as AppRepository2 by createDownloadStateProvider.
     */
    val syncRepositoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 17))
    /**
     * Read as SyncAppStatusAction by both the receiver and createInstallUseCases, so they share
     * one action. permissionProvider, on the next line, is read as MetricaEventSender and is
     * shared in the same way.
     */
    val notificationProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 18))
    val permissionProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 19))
    val settingsProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 22))
    val preferenceProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 21))
    /**
     * Read as ContentRepositoryFacade for the receiver's sendMetricaStatisticEvent.
     */
    val contentFacadeProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 20))
    /**
     * Read as SyncRepository by createRepoInfoProvider.
     */
    val routerProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 23))
    /**
     * Numbers 24 to 49 are SwitchingProviders wrapped in SingleCheck or DoubleCheck. The rest use
     * DoubleCheck.
     */
    val lazyDocsProvider: Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider(SwitchingProvider(self, 24))
    /**
     * Read as the PackageNameProvider handed to PackageInstallLauncher.
     */
    val cacheProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 26))
    val lazyRouterProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 27))
    /**
     * Like lazyDocsProvider, this is a SingleCheck. It also memoizes, but without a lock, so two
     * threads racing on the first get() may each build a worker factory.
     */
    val lazyHelperProvider: Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider(SwitchingProvider(self, 25))
    val lazyStoreProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 29))
    val lazyLoaderProvider: Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider(SwitchingProvider(self, 28))
    /**
     * Read as the Store passed to InstallUseCases.
     */
    val ioProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 30))
    val compilationStoreProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 32))
    val compilationApiProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 33))
    val lazySyncProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 31))
    val lazyDownloadProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 34))
    /**
     * Read as store.domain.Config, like installRepositoryProvider, and passed as a separate
     * InstallUseCases argument.
     */
    val lazyStatsProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 35))
    val lazyUpdateProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 36))
    val showcaseDataSourceProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 39))
    val repoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 38))
    val lazyNetProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 37))
    val lazyPolicyProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 40))
    /**
     * Read as Context by createDelegateHost. lazyContextProvider, on the next line, is read there
     * as PaymentRepository.
     */
    val appContextProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 41))
    val lazyContextProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 42))
    val lazyJsonProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 43))
    val lazyTimerProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 44))
    val searchHistoryProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 46))
    val lazyCryptoProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 45))
    val lazyFileProviderAlt: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 47))
    val compilationNameProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 48))
    val lazyMetricsProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 49))
    val dispatcherProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 51))
    val schedulerProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 50))
    val clockProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 53))
    val localeProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 52))
    val purchaseRemoteDataSourceProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 55))
    val storageProvider: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 54))

    // The settings provider, under the name its users read it by.
    val xdHttpClient get() = analyticsProvider

    // The download controller (store.domain.Config), under the name its users read it by.
    val downloadTaskProvider get() = installRepositoryProvider

    // The network context (case 6), under the name the view models' sync helpers read it by.
    val serviceProvider get() = networkContextProvider

    /** The payment token data source (PurchaseSession reads it through ServiceKey). */
    override fun tokenDataSource(): Index = networkFactory.get() as Index

    /** Builds each activity's retained component (Hilt's ActivityRetainedComponentManager asks for it). */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // Null until savedStateHandleHolder is called. build() then goes through checkNotNull,
        // which throws IllegalStateException, so the holder must be set first. Each
        // retainedComponentBuilder call returns a new builder, so one builder's holder is never
        // seen by another.
        private var holder: SavedStateHandleHolder? = null
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
        override fun build() = RetainedComponent(this@AppComponent2, checkNotNull(holder))
    }

    /** Builds each service's component (Hilt's ServiceComponentManager asks for it; DownloadingService reads it). */
    override fun serviceComponentBuilder() = ComponentHolder.Builder(this)

    companion object {
        @JvmStatic
        fun createAppInstallerHelper(component: AppComponent2): InstallerHelper {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
            Preconditions.checkNotNullFromProvides(context)
            // Built with 1, whereas createInstallerHelper passes 2. The two methods always return
            // separate objects.
            return InstallerHelper(context, 1)
        }

        @JvmStatic
        fun createDelegateHost(component: AppComponent2): DelegateHost {
            // Both arguments come from scoped providers, so every DelegateHost built here shares
            // one Context and one PaymentRepository.
            return DelegateHost(component.appContextProvider.get() as Context, component.lazyContextProvider.get() as PaymentRepository)
        }

        @JvmStatic
        fun createMapper(component: AppComponent2): UpdateAppAction {
            return UpdateAppAction(component.appRepositoryProvider.get() as AppRepository, 0)
        }

        @JvmStatic
        fun createRepoInfoProvider(component: AppComponent2): RepoInfoProvider {
            // Each call builds a new RepoInfoProvider with 0 over the shared SyncRepository.
            return RepoInfoProvider(component.routerProvider.get() as SyncRepository, 0)
        }

        /** The payment screen's account info (InAppPaymentActivity's eventHandler). */
        @JvmStatic
        fun createMdHandler(component: AppComponent2): RepoInfoProvider = createRepoInfoProvider(component)

        /** Whether the store is signed in (the view models' and the payment screen's validity checker). */
        @JvmStatic
        fun createValidityChecker(component: AppComponent2): ValidityChecker = ValidityChecker(component.analyticsProvider.get() as AppSettings)

        // An alias of createValidityChecker, so each call builds a new ValidityChecker over the
        // shared AppSettings.
        @JvmStatic
        fun createRouter(component: AppComponent2): ValidityChecker = createValidityChecker(component)

        /** The update check of the installed packages (the settings screen's watcher, RootActivity's preferences). */
        @JvmStatic
        fun createManager(component: AppComponent2): Scheduler = Scheduler(component.appRepositoryProvider.get() as AppRepository)

        // The download controller is read twice, as the action handler and as the repository;
        // both are the one scoped instance.
        @JvmStatic
        fun createInstallUseCases(component: AppComponent2): InstallUseCases {
            // One shared MetricaEventSender, read once and handed to the action handler.
            val eventSender = component.permissionProvider.get() as MetricaEventSender
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
            Preconditions.checkNotNullFromProvides(context)
            // The install action gets its own DownloadHelper(context, 1); the dispatcher below uses 0.
            val installAppAction = ActionHandler(
                component.createAppDataLoader(),
                eventSender,
                UpdateAppAction(component.appRepositoryProvider.get() as AppRepository, 1),
                DownloadHelper(context, 1)
            )
            // The result holds two separate UpdateAppAction objects built with 1: one inside the
            // action handler and one passed directly. Both wrap the same AppRepository. The
            // handler's installer comes from createAppDataLoader, so every call also builds a new
            // PackageInstallLauncher, UriPackageInstaller and InstallerHelper.
            return InstallUseCases(
                component.installRepositoryProvider.get() as Config,
                installAppAction,
                DownloadHelper(context, 0),
                component.lazyStatsProvider.get() as Config,
                component.notificationProvider.get() as SyncAppStatusAction,
                component.ioProvider.get() as Store,
                component.lazyRouterProvider.get() as ApkReadinessChecker,
                UpdateAppAction(component.appRepositoryProvider.get() as AppRepository, 1),
                component.createAppWithStatusUseCase()
            )
        }

        @JvmStatic
        fun createInstallerFactory(component: AppComponent2): InstallerFactory {
            // A new InstallerFactory per call over the shared AppSettings, the same instance that
            // the mode installer and ValidityChecker read.
            return InstallerFactory(component.analyticsProvider.get() as AppSettings, 1)
        }

        @JvmStatic
        fun createDownloadStateProvider(component: AppComponent2): AppDownloadStateProvider {
            // A new AppDownloadStateProvider per call over the shared AppRepository2 instance.
            return AppDownloadStateProvider(component.syncRepositoryProvider.get() as AppRepository2, 1)
        }
    }
}
