/*
 * Builds every object of the app's dependency graph on demand: get() switches on the fixed index
 * given at construction and constructs or returns the object for that slot. Each branch pulls its
 * inputs from the shared component's suppliers, so asking for one object can set off nested get()
 * calls that build its whole chain, for example the download controller needing the APK file
 * store, the app repository, settings and constants. The component is the only shared state, and
 * this class keeps nothing between calls. Apart from the branches that hand back a shared object
 * (the default constants, the JSON format, the database singleton, the Metrica sender, the
 * application context), each call constructs a new one, and an index with no branch ends in an
 * AssertionError.
 */
package app.di.providers

import android.content.Context
import app.zaldera.CompilationAppsMediator
import apk.download.ApkFileStore
import app.config.AppConstants
import javax.inject.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import market.ruplay.store.platform.db.AppDatabase
import network.BufferedOkHttpClient
import app.settings.AppSettings
import app.cache.DiskCache
import app.download2.DownloadController
import usecase.CancelDownloadUseCase
import store.domain.ApkReadinessChecker
import usecase.ObserveDownloadsUseCase
import usecase.RemovePackageUseCase
import store.domain.Config
import app.download2.PackageNameProvider
import app.push.PushTokenRegistrar
import repository.PushRepository
import app.installer.InstallerHelper
import app.repository.AppRepository
import app.repository.AppRepository2
import app.repository.LocalStorageHolder
import app.repository.SyncRepository
import app.content.ContentRepositoryFacade
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.AppStore
import app.store.local.ReviewStore
import app.api.ApiSettingsDataSource
import androidx.room.Room
import auth.NetworkContext
import dagger.internal.Preconditions
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import metrica.MetricaEventSender
import serialization2.Index
import store.domain.SyncAppStatusAction
import store.compilations.CompilationApi
import market.billing.datasource.ProductRemoteDataSource
import market.billing.datasource.ProductRepository
import market.billing.datasource.PurchaseRemoteDataSource
import market.billing.datasource.PurchaseRepository
import app.zaldera.CompilationStore
import app.mapping2.ShowcaseDataSource
import app.history.SearchHistoryRepository
import app.draw.OmData
import payment2.PaymentRepository
import app.repository.DataSourceBundle
import app.repository.Repo
import app.repository.RemoteStoreRepository
import app.repository.RemoteStorageHolder
import store.news.ApiContext
import dispatch.DispatchSource
import app.download2.AppLauncher
import compilation.SystemCompilationNameProvider
import store.domain.RemoveOwnPackageUseCase
import store.domain.StatusUseCases
import store.domain.AppStatusCounter
import store.domain.StatusQueryUseCase
import store.domain.Store

/**
 * Every branch ends in an unchecked cast to T, which erasure cannot verify here, so pairing an
 * index with the wrong T shows up only later as a ClassCastException where the caller uses the
 * value.
 */
@Suppress("unchecked_cast")
class SwitchingProvider<T : Any?>(
  val component: AppComponent2,
  val index: Int
) : Provider<T> {
  /**
   * Picks the branch by index and builds the result from component suppliers fetched in the
   * branch's own order; nothing is cached, so two calls on the same index produce two objects
   * unless the branch returns a shared one.
   */
  public override fun `get`(): T {
    // The index is fixed for the provider's lifetime, so each provider always produces the same
    // kind of object; any value outside 0 to 55, say 56, falls to the else branch and throws
    // AssertionError(56).
    when (index) {
      0 -> {
        // The registrar must be the only input: the repository is built from nothing else.
        val  registrar = component.dependencyFactory.get() as PushTokenRegistrar

        return PushRepository(registrar) as T
      }
      1 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        // The registrar is built from the HTTP client and the app constants, in that argument
        // order.
        return PushTokenRegistrar(client, constants) as T
      }
      2 -> {
        // Builds the HTTP client (network/AppHttpClient.kt): bearer auth renewing its tokens through
        // the sync repository, 30 s timeout, JSON, logging; its engine is closed with the client.
        val  settings = component.xdHttpClient.get() as AppSettings

        // The sync repository is passed as a lambda, so it is looked up only when the client runs
        // it, not while the client is being built; this matters because the sync repository's own
        // inputs, the network context and Index, are each constructed from an HttpClient.
        return network.appHttpClient(settings) { component.routerProvider.get() as SyncRepository } as T
      }
      3 -> {
        // The application context comes from Hilt's context module, and the check throws a
        // NullPointerException if it is null, so AppSettings is never built without one.
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        return AppSettings(context) as T
      }
      4 -> {
        val  module = component.firstModule

        // The same DEFAULT constants object is returned on every call; no per-call copy is made.
        return AppConstants.DEFAULT as T
      }
      5 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  settings = component.xdHttpClient.get() as AppSettings

        val  networkContext = component.networkContextProvider.get() as NetworkContext

        val  json = component.jsonProvider.get() as Json

        val  constants = component.contextFactory.get() as AppConstants

        // Index needs the network context as well as the client, settings, JSON and constants, so
        // building it can first build a network context from those same kinds of inputs.
        return Index(client, settings, networkContext, json, constants) as T
      }
      6 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        val  settings = component.xdHttpClient.get() as AppSettings

        val  json = component.jsonProvider.get() as Json

        // The network context takes the client, constants, settings and JSON; its argument order
        // differs from Index's, so swapping the two argument lists would not compile.
        return NetworkContext(client, constants, settings, json) as T
      }
      7 -> {
        val  module = component.secondModule

        // The shared JSON format is returned as is; the check rejects a null one before it
        // reaches callers.
        val  json = network.appJson
        // If the shared format were null, this throws at injection time instead of at first use.
        Preconditions.checkNotNullFromProvides(json)

        return json as T
      }
      8 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        val  localAppsSource = component.apkFileStoreProvider.get() as ApkFileStore

        val  packageRepository = component.appRepositoryProvider.get() as AppRepository

        val  settings = component.xdHttpClient.get() as AppSettings

        // The cache gets its own context lookup, which yields the same application context that is
        // passed to the controller.
        val  cacheContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(cacheContext)

        // The disk cache is constructed here rather than fetched from the component, so each
        // download controller built by this branch owns a separate cache object.
        val  cache = DiskCache(cacheContext)

        val  constants = component.contextFactory.get() as AppConstants

        // The mapper wraps the same AppRepository instance that is handed to the controller, with
        // a fixed second argument of 0.
        val  appsUseCase = store.domain.Mapper(packageRepository, 0)

        return DownloadController(context, localAppsSource, packageRepository, settings, cache,
            constants, appsUseCase) as T
      }
      9 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        val  constants = component.contextFactory.get() as AppConstants

        val  client = component.repositoryFactory.get() as HttpClient

        val  session = component.apiSettingsProvider.get() as ApiSettingsDataSource

        val  appDatabase = component.cacheFactory.get() as AppDatabase

        val  installer = component.reviewStoreProvider.get() as ReviewStore

        val  settings = component.xdHttpClient.get() as AppSettings

        // Seven inputs in this order: context, constants, client, the API settings source, the
        // database, the ReviewStore (bound to the name installer) and settings.
        return ApkFileStore(context, constants, client, session, appDatabase, installer,
            settings) as T
      }
      10 -> {
        // A new settings source is returned on every call through this branch.
        return ApiSettingsDataSource(component.xdHttpClient.get() as AppSettings) as T
      }
      11 -> {
        val  module = component.firstModule

        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        // Creates the single database instance on first use.
        return run {
          // Holding AppDatabase.LOCK while reading and writing INSTANCE means only one thread can
          // find it null and build the database; any later caller, from this provider or another,
          // gets the stored instance.
          synchronized(AppDatabase.LOCK) {
            var  localInstance: AppDatabase? = AppDatabase.INSTANCE
            if (localInstance == null) {
              // The file name fixes which database file on disk is opened; a different name would
              // start a new, empty database.
              val  builder = Room.databaseBuilder(context, AppDatabase::class.java, "rumarket_database")
              // When Room finds no migration path for a schema version change, this makes it drop
              // and recreate the tables, so stored data is lost rather than the app failing to
              // open the database.
              builder.fallbackToDestructiveMigration()

              localInstance = builder.build()
              AppDatabase.INSTANCE = localInstance
            }

            localInstance
          }
        } as T
      }
      12 -> {
        val  appDatabase = component.cacheFactory.get() as AppDatabase

        return ReviewStore(appDatabase) as T
      }
      13 -> {
        val  appDatabase = component.cacheFactory.get() as AppDatabase

        val  apkFileStore = component.apkFileStoreProvider.get() as ApkFileStore

        val  installedApkSource = component.installedApkDataSource.get() as InstalledApkSource

        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        // The installer helper is created with kind 0 for this repository only.
        val  installer = InstallerHelper(context, 0)

        // The constructor order is database, installed source, file store, installer, which
        // differs from the order the locals were fetched in.
        return ApkStatusRepository(appDatabase, installedApkSource, apkFileStore, installer) as T
      }
      14 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        return InstalledApkSource(context) as T
      }
      15 -> {
        val  apkStatusDataSource = component.apkStatusRepositoryProvider.get() as ApkStatusRepository

        val  installer = component.reviewStoreProvider.get() as ReviewStore

        val  updatesApi = component.appRemoteDataSourceProvider.get() as AppRemoteDataSourceImpl

        val  installedApkSource = component.installedApkDataSource.get() as InstalledApkSource

        // This input comes from a component method rather than a supplier's get(), so what it
        // returns is decided there.
        val  installedAppsProvider = component.createIdRepository()

        val  session = component.apiSettingsProvider.get() as ApiSettingsDataSource

        // Six inputs: status repository, ReviewStore, remote data source, installed APK source,
        // the component-built repository and the API settings source.
        return AppRepository(apkStatusDataSource, installer, updatesApi, installedApkSource,
            installedAppsProvider, session) as T
      }
      16 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        val  settings = component.xdHttpClient.get() as AppSettings

        val  tokenManager = component.networkFactory.get() as Index

        val  json = component.jsonProvider.get() as Json

        // The remote data source takes Index after the settings and before JSON, the same order
        // the showcase source uses.
        return AppRemoteDataSourceImpl(client, constants, settings, tokenManager, json) as T
      }
      17 -> {
        val  installer = component.reviewStoreProvider.get() as ReviewStore

        val  updatesApi = component.appRemoteDataSourceProvider.get() as AppRemoteDataSourceImpl

        val  apkStatusDataSource = component.apkStatusRepositoryProvider.get() as ApkStatusRepository

        val  installedAppsProvider = component.createIdRepository()

        val  session = component.apiSettingsProvider.get() as ApiSettingsDataSource

        // Unlike AppRepository, this variant takes no installed APK source, and its first three
        // arguments come in a different order: ReviewStore, remote data source, status repository.
        return AppRepository2(installer, updatesApi, apkStatusDataSource,
            installedAppsProvider, session) as T
      }
      18 -> {
        val  packageRepository = component.appRepositoryProvider.get() as AppRepository

        return SyncAppStatusAction(packageRepository) as T
      }
      19 -> {
        // MetricaEventSender is referenced without construction, so every call hands back the same
        // single instance.
        return MetricaEventSender as T
      }
      20 -> {
        val  analyticsRepository = component.preferenceProvider.get() as LocalStorageHolder

        // A chain of three: the facade wraps the LocalStorageHolder, which wraps an AppStore built
        // from the HTTP client and constants.
        return ContentRepositoryFacade(analyticsRepository) as T
      }
      21 -> {
        val  analyticsApi = component.settingsProvider.get() as AppStore

        return LocalStorageHolder(analyticsApi) as T
      }
      22 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        return AppStore(client, constants) as T
      }
      23 -> {
        val  networkContext = component.networkContextProvider.get() as NetworkContext

        val  tokenManager = component.networkFactory.get() as Index

        val  settings = component.xdHttpClient.get() as AppSettings

        // The sync repository takes the network context, Index and settings; the HTTP client built
        // earlier reaches it through its lambda, not through this constructor.
        return SyncRepository(networkContext, tokenManager, settings) as T
      }
      24 -> {
        // The factory receives this provider itself, not a built object, together with a fixed
        // number that distinguishes it from the factories built for indexes 25 and 28.
        return AssistedWorkerFactory(this, 0) as T
      }
      25 -> {
        return AssistedWorkerFactory(this, 1) as T
      }
      26 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        Preconditions.checkNotNullFromProvides(context)

        return PackageNameProvider(context) as T
      }
      27 -> {
        val  localAppsSource = component.createInstalledAppsRepository()

        // The readiness checker's only input comes from a component method, not from a supplier.
        return ApkReadinessChecker(localAppsSource) as T
      }
      28 -> {
        return AssistedWorkerFactory(this, 2) as T
      }
      29 -> {
        val  appRepository = component.appRepositoryProvider.get() as AppRepository

        return AppStatusCounter(appRepository) as T
      }
      30 -> {
        val  apkStatusRepository = component.createInstalledAppsRepository()

        // Store is built from the same kind of component-built repository as the readiness
        // checker, through a separate call.
        return Store(apkStatusRepository) as T
      }
      31 -> {
        val  compilationStore = component.compilationStoreProvider.get() as CompilationStore

        val  compilationApi = component.compilationApiProvider.get() as CompilationApi

        val  reviewStore = component.reviewStoreProvider.get() as ReviewStore

        val  apkStatusRepository = component.apkStatusRepositoryProvider.get() as ApkStatusRepository

        val  fetchSource = component.createIdRepository()

        val  apiSettingsSource = component.apiSettingsProvider.get() as ApiSettingsDataSource

        // The component is aliased only to group the second set of lookups; it is the same object.
        val  owner = component

        // The tracker and the synchronizer each fetch their own dependencies again from the
        // component; whether these are the same instances as those passed to the bundle
        // depends on each supplier's scoping.
        val  trackerCompilationApi = owner.compilationApiProvider.get() as CompilationApi

        val  trackerCompilationStore = owner.compilationStoreProvider.get() as CompilationStore

        val  trackerReviewStore = owner.reviewStoreProvider.get() as ReviewStore

        val  trackerApkStatusRepository = owner.apkStatusRepositoryProvider.get() as ApkStatusRepository

        val  trackerDatabase = owner.cacheFactory.get() as AppDatabase

        // The mediator takes the compilation API, compilation store, ReviewStore, status
        // repository and database, in that order.
        val  accountAppsTracker = CompilationAppsMediator(
            trackerCompilationApi, trackerCompilationStore, trackerReviewStore,
            trackerApkStatusRepository, trackerDatabase)

        // The synchronizer's own inputs are fetched after the mediator is built and passed to it
        // in a different order: database first, then compilation store, settings source, the
        // component-built repository, ReviewStore, status repository.
        val  syncDatabase = owner.cacheFactory.get() as AppDatabase

        val  syncCompilationStore = owner.compilationStoreProvider.get() as CompilationStore

        val  syncSettingsSource = owner.apiSettingsProvider.get() as ApiSettingsDataSource

        val  syncFetchSource = owner.createIdRepository()

        val  syncReviewStore = owner.reviewStoreProvider.get() as ReviewStore

        val  syncApkStatusRepository = owner.apkStatusRepositoryProvider.get() as ApkStatusRepository

        // The synchronizer is built inline and owned by this bundle alone.
        return DataSourceBundle(
            compilationStore, compilationApi, reviewStore, apkStatusRepository,
            fetchSource, apiSettingsSource, DispatchSource(accountAppsTracker, syncDatabase,
                syncCompilationStore, syncSettingsSource, syncFetchSource, syncReviewStore,
                syncApkStatusRepository)) as T
      }
      32 -> {
        val  appDatabase = component.cacheFactory.get() as AppDatabase

        // The compilation store reads and writes through the shared database object.
        return CompilationStore(appDatabase) as T
      }
      33 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        return CompilationApi(client, constants) as T
      }
      34 -> {
        // A new buffered client is built on every call; nothing from the component is needed.
        return BufferedOkHttpClient() as T
      }
      35 -> {
        // Its users take it as store.domain.Config: the download controller that implements it.
        return component.installRepositoryProvider.get() as Config as T
      }
      36 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        dagger.internal.Preconditions.checkNotNullFromProvides(context)
        // The launcher needs only the application context.
        return AppLauncher(context) as T
      }
      37 -> {
        val  repo = component.repoProvider.get() as Repo

        val  packageNameProvider = component.cacheProvider.get() as PackageNameProvider

        // RemoveOwnPackageUseCase pairs the Repo with the package name provider, which is fetched
        // through cacheProvider.
        return RemoveOwnPackageUseCase(repo, packageNameProvider) as T
      }
      38 -> {
        val  appDatabase = component.cacheFactory.get() as AppDatabase

        // The local apps source is filled field by field; the database and its DAO must be set
        // before the repository uses it, since the constructor takes none of them.
        val  localAppsSource = OmData()
        localAppsSource.database = appDatabase
        // The DAO is taken from the same database object that is stored on the source, so both
        // refer to one database.
        localAppsSource.showcaseDao = appDatabase.showcaseDao()

        val  showcaseDataSource = component.showcaseDataSourceProvider.get() as ShowcaseDataSource

        val  reviewStore = component.reviewStoreProvider.get() as ReviewStore

        val  apkStatusRepository = component.apkStatusRepositoryProvider.get() as ApkStatusRepository

        val  compilationStore = component.compilationStoreProvider.get() as CompilationStore

        val  compilationApi = component.compilationApiProvider.get() as CompilationApi

        val  catalogRepository = component.createIdRepository()

        val  apiSettingsDataSource = component.apiSettingsProvider.get() as ApiSettingsDataSource

        // Repo receives eight inputs, the hand-filled local source first and the API settings
        // source last.
        return Repo(localAppsSource, showcaseDataSource, reviewStore, apkStatusRepository,
            compilationStore, compilationApi, catalogRepository, apiSettingsDataSource) as T
      }
      39 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        val  settings = component.xdHttpClient.get() as AppSettings

        val  tokenDataSource = component.networkFactory.get() as Index

        val  json = component.jsonProvider.get() as Json

        // The showcase source uses the same five inputs and order as AppRemoteDataSourceImpl.
        return ShowcaseDataSource(client, constants, settings, tokenDataSource, json) as T
      }
      40 -> {
        // The repository is fetched only for its side effect of being created; the use
        // case itself takes no arguments.
        component.syncRepositoryProvider.get()

        return CancelDownloadUseCase() as T
      }
      41 -> {
        val  module = component.firstModule

        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        dagger.internal.Preconditions.checkNotNullFromProvides(context)
        // Returns the application context itself, after the same null check used elsewhere.
        return context as T
      }
      42 -> {
        val  appContext = component.appContextProvider.get() as Context

        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        val  tokenDataSource = component.networkFactory.get() as Index

        val  settings = component.xdHttpClient.get() as AppSettings

        // The payment repository takes the context from a supplier instead of the context module
        // directly, and puts Index before the settings.
        return PaymentRepository(appContext, client, constants, tokenDataSource, settings) as T
      }
      43 -> {
        val  appRepository = component.appRepositoryProvider.get() as AppRepository

        val  packageNameProvider = component.cacheProvider.get() as PackageNameProvider

        // The status query use case pairs the AppRepository with the package name provider.
        return StatusQueryUseCase(appRepository, packageNameProvider) as T
      }
      44 -> {
        val  appRepository = component.appRepositoryProvider.get() as AppRepository

        return RemovePackageUseCase(appRepository) as T
      }
      45 -> {
        val  searchHistoryRepository = component.searchHistoryProvider.get() as SearchHistoryRepository

        // The remote store repository wraps the search history repository, which itself is built
        // on the shared database.
        return RemoteStoreRepository(searchHistoryRepository) as T
      }
      46 -> {
        val  appDatabase = component.cacheFactory.get() as AppDatabase

        return SearchHistoryRepository(appDatabase) as T
      }
      47 -> {
        // This is the same supplier whose result is discarded for the cancel use case; here its
        // value must be an AppRepository2 or the cast throws.
        val  appRepository = component.syncRepositoryProvider.get() as AppRepository2

        return ObserveDownloadsUseCase(appRepository) as T
      }
      48 -> {
        // Built with no inputs on every call.
        return SystemCompilationNameProvider() as T
      }
      49 -> {
        val  repo = component.repoProvider.get() as Repo

        val  packageNameProvider = component.cacheProvider.get() as PackageNameProvider

        val  compilationNameProvider = component.compilationNameProvider.get() as SystemCompilationNameProvider

        // Combines the Repo, the package name provider and the compilation name provider, each
        // taken from its own supplier.
        return StatusUseCases(repo, packageNameProvider, compilationNameProvider) as T
      }
      50 -> {
        val  apiContext = component.dispatcherProvider.get() as ApiContext

        // The API context comes through dispatcherProvider and must be an ApiContext or the cast
        // throws.
        return RemoteStorageHolder(apiContext) as T
      }
      51 -> {
        val  client = component.repositoryFactory.get() as HttpClient

        val  constants = component.contextFactory.get() as AppConstants

        return ApiContext(client, constants) as T
      }
      52 -> {
        // The product data source comes through clockProvider; the repository wraps only that
        // source.
        val  dataSource = component.clockProvider.get() as ProductRemoteDataSource

        return ProductRepository(dataSource) as T
      }
      53 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        dagger.internal.Preconditions.checkNotNullFromProvides(context)
        val  tokenDataSource = component.networkFactory.get() as Index

        // The context is checked for null before Index is fetched, so a null context fails without
        // building Index.
        return ProductRemoteDataSource(context, tokenDataSource) as T
      }
      54 -> {
        val  dataSource = component.purchaseRemoteDataSourceProvider.get() as PurchaseRemoteDataSource

        // The purchase repository wraps only its remote data source.
        return PurchaseRepository(dataSource) as T
      }
      55 -> {
        val  context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        dagger.internal.Preconditions.checkNotNullFromProvides(context)
        val  tokenDataSource = component.networkFactory.get() as Index

        // Built like the product data source: application context first, then Index.
        return PurchaseRemoteDataSource(context, tokenDataSource) as T
      }
      else -> throw AssertionError(index)
    }
  }
}
