/*
 * Maps an integer index to a freshly built view model. Each constructor argument comes either from
 * a provider held by the AppComponent2 passed in or from a helper constructed on the spot. A call
 * to get() passes the provider's own container, source and index into constructBinding, whose when
 * expression chooses one of fourteen constructors, indices 0 to 13. Untyped providers are narrowed
 * by the private typed extension at the end of the file. No state is kept between calls, so each
 * get() builds a new view model along with new directly constructed helpers.
 */
package app.di.providers

import com.pelrefen.feature.login.screens.restore.RestoreEmailViewModel
import app.install.PlatformWorkerHelper
import app.install.UpdateCheckHelper
import app.login.LoginViewModel
import app.register.MainViewModel as RegisterViewModel
import app.startup.MainViewModel
import app.ui.adapters.DelegateHost
import app.ui.adapters.Digest
import app.core2.Cursor2
import app.repository.Repo
import app.home.viewmodel.HomeViewModel
import market.ruplay.store.views.compilations.CompilationsScreenViewModel
import javax.inject.Provider
import app.settings.AppSettings
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.installer2.SettingsViewModel
import market.ruplay.store.views.news.NewsViewModel
import market.ruplay.store.views.installs.updates.UpdatesViewModel
import prefs.Flag
import prefs.DownloadsBannerSetting
import market.ruplay.store.views.installs.downloaded.DownloadsViewModel
import market.ruplay.store.views.root.ScreensViewModel
import app.theme.HomeViewModel as ThemeViewModel
import di.ViewModelComponent
import market.ruplay.store.views.more.MoreViewModel
import store.domain.Mapper
import store.domain.ValidityChecker
import app.update.UpdateViewModel
import updates.RepoHolder
import updates.RepoInfoProvider
import updates.SettingsHolder

/**
 * Supplies a view model built from the bindings of [container]; [index] selects which one.
 */
class ComponentProvider(
    val container: AppComponent2,
    val source: ViewModelComponent,
    val index: Int,
    val kind: Int,
) : Provider<Any> {

    /**
     * Builds the view model [index] selects. (The factory table of kind 0, thirteen absent factory
     * classes, is asked for by no component: di.ViewModelComponent builds every provider with kind 1.)
     */
    override fun get(): Any = constructBinding(container, source, index)

    /**
     * Takes its inputs as parameters rather than reading the fields, so the result depends only on
     * the three values passed, and get() supplies the provider's own. The source component is read
     * only by index 6, for its handle; every other branch draws solely on the container.
     */
    private fun constructBinding(
        container: AppComponent2,
        source: ViewModelComponent,
        index: Int,
    ): Any {
        // The when is itself the returned expression, so branches 2 and 6, which lack return,
        // still yield their view model. Any index outside 0 to 13, for example 14 or -1, reaches
        // the else branch and throws AssertionError carrying that index.
        return when (index) {
            // Index 0 combines the compilation API, a PlatformWorkerHelper built on the
            // application context with argument 1, and the app repository, in the constructor's
            // positional order.
            0 -> return CompilationsScreenViewModel(
                container.compilationApiProvider.typed(),
                // The context is checked for null before use, and the same step is repeated
                // wherever the app context is read below.
                PlatformWorkerHelper(
                    ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { Preconditions.checkNotNullFromProvides(it) },
                    1
                ),
                container.appRepositoryProvider.typed(),
            )

            // ValidityChecker and DownloadsBannerSetting are both built on the app settings; the
            // trailing 1 given to DownloadsBannerSetting is a variant number it does not use.
            1 -> return DownloadsViewModel(
                container.lazyJsonProvider.typed(),
                ValidityChecker(container.analyticsProvider.typed<AppSettings>()),
                DownloadsBannerSetting(container.analyticsProvider.typed(), 1),
                AppComponent2.createInstallUseCases(container),
                AppComponent2.createAppInstallerHelper(container),
            )

            // Index 2 shares the install use cases and installer helper factories with indices 1,
            // 4, 6 and 13, and those AppComponent2 functions are called again on each build rather
            // than reused from an earlier one.
            2 -> UpdateViewModel(
                container.lazyJsonProvider.typed(),
                AppComponent2.createInstallUseCases(container),
                container.lazyUpdateProvider.typed(),
                AppComponent2.createAppInstallerHelper(container),
            )

            // Index 3 wraps the router in a RepoHolder with argument 1; index 5 builds the same
            // kind of holder, and index 8 hands the router to RepoInfoProvider in the same way.
            3 -> return LoginViewModel(
                RepoHolder(container.routerProvider.typed(), 1),
                container.permissionProvider.typed(),
            )

            // The constructor arguments are positional and many share types such as the http
            // client, so their order must match the HomeViewModel constructor exactly.
            4 -> return HomeViewModel(
                container.permissionProvider.typed(),
                container.lazyMetricsProvider.typed(),
                Cursor2(container.repoProvider.get() as Repo),
                PlatformWorkerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { Preconditions.checkNotNullFromProvides(it) }, 1),
                AppComponent2.createInstallUseCases(container),
                container.createAppWithStatusUseCase(),
                container.cacheProvider.typed(),
                ValidityChecker(container.analyticsProvider.typed<AppSettings>()),
                AppComponent2.createAppInstallerHelper(container),
                container.analyticsProvider.typed(),
                container.ioProvider.typed(),
                container.lazyUpdateProvider.typed(),
                AppComponent2.createValidityChecker(container),
                AppComponent2.createDelegateHost(container),
                AppComponent2.createRepoInfoProvider(container),
                container.schedulerProvider.typed(),
                container.lazyContextProvider.typed(),
                container.repoProvider.typed(),
            )

            // Index 5 reads the router provider twice: once passed on as is and once wrapped in a
            // RepoHolder, so its constructor receives the router through two parameters.
            5 -> return MoreViewModel(
                container.contextFactory.typed(),
                AppComponent2.createRepoInfoProvider(container),
                container.routerProvider.typed(),
                RepoHolder(container.routerProvider.typed(), 1),
                container.permissionProvider.typed(),
            )

            // Index 6 is the only branch that uses the source component; its handle comes first,
            // followed by eleven container-derived arguments whose order must match the
            // MainViewModel constructor.
            6 -> MainViewModel(
                source.handle,
                container.createAppWithStatusUseCase(),
                AppComponent2.createDownloadStateProvider(container),
                AppComponent2.createInstallUseCases(container),
                AppComponent2.createDelegateHost(container),
                container.lazyUpdateProvider.typed(),
                AppComponent2.createValidityChecker(container),
                AppComponent2.createRepoInfoProvider(container),
                AppComponent2.createAppInstallerHelper(container),
                container.lazyContextProvider.typed(),
                container.permissionProvider.typed(),
                container.dispatcherProvider.typed(),
            )

            // Index 7 needs only the scheduler provider, whose value typed casts to the
            // NewsViewModel parameter type.
            7 -> return NewsViewModel(container.schedulerProvider.typed())
            // Index 8 passes the null-checked application context directly as its first argument
            // instead of wrapping it in a helper as indices 0, 4 and 13 do.
            8 -> return RegisterViewModel(
                ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { Preconditions.checkNotNullFromProvides(it) },
                RepoInfoProvider(container.routerProvider.typed(), 1),
                container.contextFactory.typed(),
                container.permissionProvider.typed(),
            )

            // Index 9 takes no arguments, so building it touches nothing in the container.
            9 -> return RestoreEmailViewModel()
            // Index 10 draws both arguments straight from container providers, with no helper
            // objects built here.
            10 -> return ScreensViewModel(
                container.lazyStoreProvider.typed(),
                container.permissionProvider.typed(),
            )

            // Flag 0 writes the download mode and Flag 1 the install mode, so they stay in this
            // argument order; SettingsHolder keeps only the settings, not its number.
            11 -> return SettingsViewModel(
                ValidityChecker(container.analyticsProvider.typed(), container.downloadTaskProvider.typed()),
                Digest(
                    container.analyticsProvider.typed(),
                    UpdateCheckHelper(ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { Preconditions.checkNotNullFromProvides(it) }, 2)
                ),
                container.ioProvider.typed(),
                container.createUpdateCheckHelper(),
                container.downloadTaskProvider.typed(),
                Flag(container.analyticsProvider.typed(), 0),
                Flag(container.analyticsProvider.typed(), 1),
                SettingsHolder(container.analyticsProvider.typed(), 3),
                SettingsHolder(container.analyticsProvider.typed(), 2),
                Mapper(container.appRepositoryProvider.typed(), 0),
                AppComponent2.createManager(container),
                container.analyticsProvider.typed(),
            )

            // The theme view model reads and writes the app settings directly.
            12 -> return ThemeViewModel(
                container.analyticsProvider.typed(),
                container.analyticsProvider.typed(),
            )

            // Index 13 mixes the shared install factories with a PlatformWorkerHelper on the
            // checked application context and createUpdateCheckHelper, which index 11 also calls.
            13 -> return UpdatesViewModel(
                container.lazyJsonProvider.typed(),
                AppComponent2.createManager(container),
                PlatformWorkerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(container.appContextHolder).also { Preconditions.checkNotNullFromProvides(it) }, 1),
                AppComponent2.createAppInstallerHelper(container),
                AppComponent2.createInstallUseCases(container),
                container.createUpdateCheckHelper(),
            )

            else -> throw AssertionError(index)
        }
    }
}

/** The graph's providers are untyped; each value is cast to the type of the parameter it is passed to. */
@Suppress("UNCHECKED_CAST")
private fun <T> Provider<*>.typed(): T = get() as T
