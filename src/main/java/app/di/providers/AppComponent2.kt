package app.di.providers

import android.content.Context
import androidx.appcompat.widget.y1_2
import app.apps.AppsDataSource
import app.callbacks.Callback
import app.config.AppConstants
import app.content.ContentRepositoryFacade
import app.core.AppScope
import app.di.components.ActivityEntryPoint
import app.di.components.FragmentEntryPoint
import app.di.entry.ViewModelEntryPoint
import app.di.hooks.Listener
import app.di.hooks.Observer
import app.di.inject.Factory
import app.di.inject.Memoizer
import app.di.inject.Supplier
import app.di.injectors.ReceiverInjector
import app.di.injectors.ServiceInjector
import app.di.injectors.WorkerInjector
import app.di.modules.ComponentModule
import app.di.modules.ScopeModule
import app.di.sources.Source
import app.download2.DownloadHelper
import app.download2.PackageNameProvider
import app.downloads.DownloadStore
import store.domain.Store
import app.identity.IdRepository
import app.install.PackageInstallLauncher
import app.install.UpdateCheckHelper
import app.install.UriPackageInstaller
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.json.JsonCodec
import app.loader.ContentLoader
import app.metrica.MetricaEventSender
import app.plugins.config.HttpClient
import app.status.InstalledApkSource
import app.status.StatusesDataSource
import app.store.data.AppDataLoader
import store.domain.AppDownloadStateProvider
import store.domain.AppInstallStateProvider
import store.domain.Config
import store.domain.GetAppWithStatusUseCase
import app.store.domain.InstallEventBus
import app.store.domain.InstallRepository
import app.store.domain.InstallScheduler
import app.store.domain.InstallerFactory
import store.domain.Mapper
import store.domain.SyncAppStatus
import store.domain.ValidityChecker
import app.ui.adapters.DelegateHost
import app.ui.delegates.DelegateRegistry
import app.ui.utils.ViewUtils
import updates.RepoInfoProvider
import app.usecase.UseCase
import io.ktor.utils.io.internal.o_2
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import app.repository.AppRepository
import app.repository.SyncRepository
import repository.UpdatesRepository

/**
 * Every create method builds fresh objects on each call, so two consumers never share instances
 * made here. Only the Supplier fields hand out shared values.
 */
class AppComponent2(
    val appContextHolder: UpdateCheckHelper,
    val scope: ScopeModule,
    val firstModule: ComponentModule,
    val secondModule: ComponentModule,
) : Listener, Observer, Source, AppEntryPoint, ViewModelEntryPoint, ReceiverInjector, ServiceInjector, WorkerInjector, ActivityEntryPoint, FragmentEntryPoint, Callback {

    val self = this

    /**
     * The loader and the installer it wraps each get their own Store and InstallerHelper, because
     * every nested create call builds a new one.
     */
    fun createAppDataLoader(): AppDataLoader {
        val context = appContextHolder.context
        // This runs with the context before any object is built from it. Every method here that
        // reads the context keeps this order.
        o_2.e(context)
        val binding = DownloadHelper(context, 2)
        return AppDataLoader(
            binding,
            analyticsProvider.get() as HttpClient,
            createPackageInstallLauncher(),
            UriPackageInstaller(context, createInstalledAppsRepository(), appRepositoryProvider.get() as AppRepository, createInstallerHelper()),
            cacheProvider.get() as PackageNameProvider
        )
    }

    fun createAppWithStatusUseCase(): GetAppWithStatusUseCase {
        return GetAppWithStatusUseCase(appRepositoryProvider.get() as AppRepository, 1)
    }

    fun createPackageInstallLauncher(): PackageInstallLauncher {
        val context = appContextHolder.context
        o_2.e(context)
        return PackageInstallLauncher(
            context, createInstalledAppsRepository(), appRepositoryProvider.get() as AppRepository, cacheProvider.get() as PackageNameProvider
        )
    }

    /**
     * The three sources are assigned as properties, not passed to the constructor, so Store is
     * usable only after all three lines have run.
     */
    fun createInstalledAppsRepository(): Store {
        val dataSource = statusDataSource.get() as AppsDataSource
        val statuses = statusesDataSource.get() as StatusesDataSource
        val installedApks = installedApkDataSource.get() as InstalledApkSource
        val store = Store()
        store.dataSource = dataSource
        store.statusesDataSource = statuses
        store.installedApkDataSource = installedApks
        return store
    }

    /**
     * Fields are filled one by one. If a supplier's value has a different type, its cast throws
     * ClassCastException and leaves the receiver partly injected.
     */
    fun injectInstallCompletedReceiver(receiver: InstallCompletedReceiver) {
        receiver.installScheduler = notificationProvider.get() as InstallScheduler
        receiver.appConstants = contextFactory.get() as AppConstants
        receiver.updateCheckHelper = createUpdateCheckHelper()
        receiver.metricaEventSender = permissionProvider.get() as MetricaEventSender
        receiver.contentRepositoryFacade = contentFacadeProvider.get() as ContentRepositoryFacade
        receiver.getAppWithStatusUseCase = createAppWithStatusUseCase()
        // Mapper takes 1 here but 0 in createMapper, so the two paths build differently configured
        // mappers.
        receiver.mapper = Mapper(appRepositoryProvider.get() as AppRepository, 1)
        receiver.appInstallStateProvider = createInstallStateProvider()
        receiver.installerHelper = createInstallerHelper()
    }

    fun createUpdateCheckHelper(): UpdateCheckHelper {
        val context = appContextHolder.context
        o_2.e(context)
        return UpdateCheckHelper(context, 1)
    }

    fun createInstallStateProvider(): AppInstallStateProvider {
        return AppInstallStateProvider(syncRepositoryProvider.get() as SyncRepository, 1)
    }

    fun createInstallerHelper(): InstallerHelper {
        val context = appContextHolder.context
        o_2.e(context)
        return InstallerHelper(context, 2)
    }

    /**
     * This builds its own UpdateCheckHelper with 3 instead of using createUpdateCheckHelper, which
     * passes 1.
     */
    fun createIdRepository(): IdRepository {
        val context = appContextHolder.context
        o_2.e(context)
        return IdRepository(
            UpdateCheckHelper(context, 3),
            contextFactory.get() as AppConstants,
            repositoryFactory.get() as AppScope,
            statusDataSource.get() as AppsDataSource,
            dataFactory.get() as JsonCodec
        )
    }

    /**
     * Every supplier gets a distinct integer from 0 to 55, and no number repeats. Reusing one
     * would make two fields resolve the same thing.
     */
    val analyticsProvider: Supplier<*> = ViewUtils.cachedProvider(self, 3)
    val contextFactory: Supplier<*> = ViewUtils.cachedProvider(self, 4)
    val repositoryFactory: Supplier<*> = ViewUtils.cachedProvider(self, 2)
    val dependencyFactory: Supplier<*> = ViewUtils.cachedProvider(self, 1)
    val actionFactory: Supplier<*> = ViewUtils.cachedProvider(self, 0)
    val dataFactory: Supplier<*> = ViewUtils.cachedProvider(self, 7)
    val coroutineFactory: Supplier<*> = ViewUtils.cachedProvider(self, 6)
    val networkFactory: Supplier<*> = ViewUtils.cachedProvider(self, 5)
    val sessionFactory: Supplier<*> = ViewUtils.cachedProvider(self, 10)
    val cacheFactory: Supplier<*> = ViewUtils.cachedProvider(self, 11)
    val installerFactory: Supplier<*> = ViewUtils.cachedProvider(self, 12)
    val statusDataSource: Supplier<*> = ViewUtils.cachedProvider(self, 9)
    val installedApkDataSource: Supplier<*> = ViewUtils.cachedProvider(self, 14)
    val statusesDataSource: Supplier<*> = ViewUtils.cachedProvider(self, 13)
    val eventBusProvider: Supplier<*> = ViewUtils.cachedProvider(self, 16)
    val appRepositoryProvider: Supplier<*> = ViewUtils.cachedProvider(self, 15)
    val installRepositoryProvider: Supplier<*> = ViewUtils.cachedProvider(self, 8)
    val syncRepositoryProvider: Supplier<*> = ViewUtils.cachedProvider(self, 17)
    val notificationProvider: Supplier<*> = ViewUtils.cachedProvider(self, 18)
    val permissionProvider: Supplier<*> = ViewUtils.cachedProvider(self, 19)
    val settingsProvider: Supplier<*> = ViewUtils.cachedProvider(self, 22)
    val preferenceProvider: Supplier<*> = ViewUtils.cachedProvider(self, 21)
    val contentFacadeProvider: Supplier<*> = ViewUtils.cachedProvider(self, 20)
    val routerProvider: Supplier<*> = ViewUtils.cachedProvider(self, 23)
    /**
     * Numbers 24 to 49 go through ContentParser wrapped in Factory.single or Memoizer.memoize. The
     * rest use ViewUtils.cachedProvider.
     */
    val lazyDocsProvider: Supplier<*> = Factory.single(ContentParser(self, 24))
    val cacheProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 26))
    val lazyRouterProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 27))
    val lazyHelperProvider: Supplier<*> = Factory.single(ContentParser(self, 25))
    val lazyStoreProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 29))
    val lazyLoaderProvider: Supplier<*> = Factory.single(ContentParser(self, 28))
    val ioProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 30))
    val lazyClientProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 32))
    val lazyAccountProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 33))
    val lazySyncProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 31))
    val lazyDownloadProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 34))
    val lazyStatsProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 35))
    val lazyUpdateProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 36))
    val lazyAuthProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 39))
    val lazyFileProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 38))
    val lazyNetProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 37))
    val lazyPolicyProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 40))
    val lazyLogProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 41))
    val lazyContextProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 42))
    val lazyJsonProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 43))
    val lazyTimerProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 44))
    val lazyQueueProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 46))
    val lazyCryptoProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 45))
    val lazyFileProviderAlt: Supplier<*> = Memoizer.memoize(ContentParser(self, 47))
    val lazyConfigProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 48))
    val lazyMetricsProvider: Supplier<*> = Memoizer.memoize(ContentParser(self, 49))
    val dispatcherProvider: Supplier<*> = ViewUtils.cachedProvider(self, 51)
    val schedulerProvider: Supplier<*> = ViewUtils.cachedProvider(self, 50)
    val clockProvider: Supplier<*> = ViewUtils.cachedProvider(self, 53)
    val localeProvider: Supplier<*> = ViewUtils.cachedProvider(self, 52)
    val logProvider: Supplier<*> = ViewUtils.cachedProvider(self, 55)
    val storageProvider: Supplier<*> = ViewUtils.cachedProvider(self, 54)

    /**
     * These static builders take the component explicitly so they can be called without an
     * instance receiver.
     */
    companion object {
        @JvmStatic
        fun createAppInstallerHelper(component: AppComponent2): InstallerHelper {
            val context = component.appContextHolder.context
            o_2.e(context)
            return InstallerHelper(context, 1)
        }

        @JvmStatic
        fun createDelegateHost(component: AppComponent2): DelegateHost {
            return DelegateHost(component.lazyLogProvider.get() as Context, component.lazyContextProvider.get() as DelegateRegistry)
        }

        @JvmStatic
        fun createMapper(component: AppComponent2): Mapper {
            return Mapper(component.appRepositoryProvider.get() as AppRepository, 0)
        }

        @JvmStatic
        fun createRepoInfoProvider(component: AppComponent2): RepoInfoProvider {
            return RepoInfoProvider(component.routerProvider.get() as UpdatesRepository, 0)
        }

        // createAppWithStatusUseCase runs three times here, so the tracker, the status sync, the
        // loader and the result each hold separate instances.
        @JvmStatic
        fun createInstallUseCases(component: AppComponent2): InstallUseCases {
            val installRepository = component.installRepositoryProvider.get() as InstallRepository
            val eventSender = component.permissionProvider.get() as MetricaEventSender
            val context = component.appContextHolder.context
            o_2.e(context)
            // The tracker and syncAppStatus each get their own DownloadHelper(context, 1). The
            // standalone helper below uses 0.
            val tracker = y1_2(
                installRepository,
                eventSender,
                DownloadHelper(context, 1),
                component.createAppWithStatusUseCase(),
                component.ioProvider.get() as InstallEventBus,
                component.cacheProvider.get() as PackageNameProvider,
                component.contentFacadeProvider.get() as ContentRepositoryFacade
            )
            // createAppDataLoader also builds a new installer, a launcher and two Stores for this
            // object alone.
            val syncAppStatus = SyncAppStatus(
                component.createAppDataLoader(),
                component.permissionProvider.get() as MetricaEventSender,
                component.createAppWithStatusUseCase(),
                DownloadHelper(context, 1)
            )
            val downloadHelper = DownloadHelper(context, 0)
            val contentLoader = ContentLoader(
                UseCase(component.installRepositoryProvider.get() as InstallRepository),
                UpdateCheckHelper(context, 0),
                component.createAppWithStatusUseCase(),
                Mapper(component.appRepositoryProvider.get() as AppRepository, 1),
                component.lazyDownloadProvider.get() as DownloadStore
            )
            // ioProvider is read twice, once for the tracker and once here. Whether both receive
            // one bus depends on memoize.
            return InstallUseCases(
                tracker,
                syncAppStatus,
                downloadHelper,
                contentLoader,
                component.notificationProvider.get() as InstallScheduler,
                component.ioProvider.get() as InstallEventBus,
                component.lazyRouterProvider.get() as ValidityChecker,
                component.createAppWithStatusUseCase(),
                component.lazyStatsProvider.get() as Config
            )
        }

        @JvmStatic
        fun createInstallerFactory(component: AppComponent2): InstallerFactory {
            return InstallerFactory(component.analyticsProvider.get() as HttpClient, 1)
        }

        @JvmStatic
        fun createDownloadStateProvider(component: AppComponent2): AppDownloadStateProvider {
            return AppDownloadStateProvider(component.syncRepositoryProvider.get() as SyncRepository, 1)
        }
    }
}
