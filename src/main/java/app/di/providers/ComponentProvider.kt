package app.di.providers

import about.AboutViewModel
import account.AccountViewModel
import ads.parse.Wrapper
import app.install.PlatformWorkerHelper
import app.install.UpdateCheckHelper
import app.login.LoginViewModel
import app.register.MainViewModel
import app.ui.adapters.CodecWrapper
import app.ui.adapters.DelegateHost
import app.ui.adapters.Digest
import app.ui.adapters.Sync
import codec.Codec
import cursor.Cursor2
import details.AppDetailsViewModel
import importer.Importer
import inject.Supplier
import io.ktor.utils.io.internal.o_2
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import library.LibraryViewModel
import news.ui.Backup
import overview.OverviewViewModel
import prefs.Flag
import prefs.Timer2
import presenter.Presenter
import queue.QueueViewModel
import schedule.ScheduleViewModel
import scope.Source
import search.SearchViewModel
import store.domain.Mapper
import store.domain.ValidityChecker
import update.UpdateViewModel
import updates.RepoHolder
import updates.RepoInfoProvider
import updates.SettingsHolder

/**
 * Supplies a factory when [kind] is 0, otherwise a view model built from the
 * bindings of [container]; [index] selects which one.
 */
class ComponentProvider(
    val container: AppComponent2,
    val source: Source,
    val index: Int,
    val kind: Int,
) : Supplier<Any> {

    override fun get(): Any {
        if (kind != 0) {
            // Any nonzero kind builds a binding instead of a factory, so kind acts as a flag and
            // its exact value is never read.
            return constructBinding(container, source, index)
        }

        // Indices 0 to 12 select a factory, each given this provider; any other index throws
        // AssertionError.
        return when (index) {
            0 -> Apk(this)
            1 -> AppSerializer(this)
            2 -> StepFactory(this)
            3 -> EntryFactory(this)
            4 -> CancelHandler(this)
            5 -> AppCompanion(this)
            6 -> AppsApiClient(this)
            7 -> AppComponents(this)
            8 -> ItemQuantity(this)
            9 -> ActionFactory(this)
            10 -> ItemFactory(this)
            11 -> TaskFactory(this)
            12 -> ProductJsonSerializer(this)
            else -> throw AssertionError(index)
        }
    }

    private fun constructBinding(
        container: AppComponent2,
        source: Source,
        index: Int,
    ): Any {
        // Indices 0 to 13 select a binding; the numbering is separate from the factory table, so
        // index 5 here is not the same thing as factory 5.
        return when (index) {
            0 -> {
                val delegateHost = DelegateHost(
                    container.lazySyncProvider.get(),
                    container.lazyConfigProvider.get()
                )
                // The context is passed through o_2.e before use, and the same step is repeated
                // wherever the app context is read below.
                val workerHelper = PlatformWorkerHelper(
                    ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { o_2.e(it) },
                    1
                )
                // The repository is resolved once more; the codec itself takes no arguments.
                container.lazySyncProvider.get()
                return Importer(delegateHost, workerHelper, Codec())
            }

            // The trailing numbers given to ValidityChecker and Timer2 choose a variant of the
            // same class, so 0 and 1 here build different objects from the same client.
            1 -> return Presenter(
                container.lazyTimerProvider.get(),
                ValidityChecker(container.httpClient.get(), 0),
                Timer2(container.httpClient.get(), 1),
                AppComponent2.createController(container),
                AppComponent2.createContextHelper(container),
            )

            // Branches 2 and 6 end their when arm without return, unlike the others; the value
            // still becomes the result because when is the returned expression.
            2 -> UpdateViewModel(
                container.lazyTimerProvider.get(),
                AppComponent2.createController(container),
                container.lazyUpdateProvider.get(),
                AppComponent2.createContextHelper(container),
            )

            3 -> return LoginViewModel(
                RepoHolder(container.sourceProvider.get(), 1),
                container.permissionProvider.get(),
            )

            // The constructor arguments are positional and many share types such as the http
            // client, so their order must match the AppDetailsViewModel constructor exactly.
            4 -> return AppDetailsViewModel(
                container.permissionProvider.get(),
                container.lazyMetricsProvider.get(),
                Cursor2(container.repoProvider.get()),
                PlatformWorkerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { o_2.e(it) }, 1),
                CodecWrapper(
                    container.serviceProvider.get(),
                    container.cacheProvider.get(),
                    container.httpClient.get()
                ),
                AppComponent2.createController(container),
                container.lazyStatsProvider.get(),
                container.cacheProvider.get(),
                ValidityChecker(container.httpClient.get(), 2),
                AppComponent2.createContextHelper(container),
                Sync(
                    container.httpClient.get(),
                    container.createHelper(),
                    container.cacheProvider.get()
                ),
                container.httpClient.get(),
                container.ioProvider.get(),
                container.lazyUpdateProvider.get(),
                AppComponent2.createValidityChecker(container),
                AppComponent2.createDelegateHost(container),
                AppComponent2.createRepoInfoProvider(container),
                Wrapper(container.schedulerProvider.get()),
                container.lazyJsonProvider.get(),
                container.repoProvider.get(),
            )

            5 -> return SearchViewModel(
                container.contextFactory.get(),
                AppComponent2.createValidityChecker(container),
                AppComponent2.createRepoInfoProvider(container),
                Sync(
                    container.httpClient.get(),
                    container.networkFactory.get(),
                    container.serviceProvider.get()
                ),
                Wrapper(container.sourceProvider.get()),
                container.permissionProvider.get(),
            )

            // The cast requires source to be a ViewModelComponent for this index; any other source
            // throws ClassCastException.
            6 -> MainViewModel(
                (source as ViewModelComponent).handle,
                container.lazyStatsProvider.get(),
                AppComponent2.createUseCase(container),
                AppComponent2.createController(container),
                AppComponent2.createDelegateHost(container),
                container.lazyUpdateProvider.get(),
                AppComponent2.createValidityChecker(container),
                AppComponent2.createRepoInfoProvider(container),
                AppComponent2.createContextHelper(container),
                container.lazyJsonProvider.get(),
                container.permissionProvider.get(),
                container.dispatcherProvider.get(),
            )

            7 -> return Backup(Wrapper(container.schedulerProvider.get()))
            8 -> return AccountViewModel(
                ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { o_2.e(it) },
                RepoInfoProvider(container.sourceProvider.get(), 1),
                container.contextFactory.get(),
                container.permissionProvider.get(),
            )

            9 -> return AboutViewModel()
            10 -> return QueueViewModel(
                container.lazyQueueProvider.get(),
                container.permissionProvider.get(),
            )

            // Flag and SettingsHolder are built twice with different numbers, giving two
            // separately configured instances that must stay in this argument order.
            11 -> return LibraryViewModel(
                ValidityChecker(container.httpClient.get(), container.downloadTaskProvider.get()),
                Digest(
                    container.httpClient.get(),
                    UpdateCheckHelper(ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { o_2.e(it) }, 2)
                ),
                container.ioProvider.get(),
                container.createUpdateCheckHelper(),
                container.downloadTaskProvider.get(),
                Flag(container.httpClient.get(), 0),
                Flag(container.httpClient.get(), 1),
                SettingsHolder(container.httpClient.get(), 3),
                SettingsHolder(container.httpClient.get(), 2),
                Mapper(container.packageRepository.get(), 0),
                AppComponent2.createManager(container),
                container.httpClient.get(),
            )

            // The 3 given to SettingsHolder matches the one used for LibraryViewModel, so both
            // view models get the same variant.
            12 -> return ScheduleViewModel(
                Timer2(container.httpClient.get(), 0),
                SettingsHolder(container.httpClient.get(), 3),
            )

            13 -> return OverviewViewModel(
                container.lazyTimerProvider.get(),
                AppComponent2.createManager(container),
                PlatformWorkerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { o_2.e(it) }, 1),
                AppComponent2.createContextHelper(container),
                AppComponent2.createController(container),
                container.createUpdateCheckHelper(),
            )

            else -> throw AssertionError(index)
        }
    }
}
