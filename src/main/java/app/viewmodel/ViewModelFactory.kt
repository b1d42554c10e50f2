/*
 * Creates the view models for several screens through one ViewModelProvider.Factory, choosing the
 * screen by the integer selector. Each branch casts source to the assisted factory type for that
 * selector and reaches its component and, through it, the app component. It collects the
 * constructor arguments from there: some from providers via get(), some from static AppComponent
 * helpers, and some use cases built fresh on each call. The key becomes the view model's first
 * constructor argument, cast to the type that view model expects. The selector, source type and
 * key type must therefore agree, or a ClassCastException is thrown inside create.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.authorapps.AuthorAppsViewModel
import app.details.AppDetailsViewModel
import app.di.providers.AppComponent
import app.di.providers.AppDetailsViewModelFactory
import app.di.providers.AppStateViewModelFactory
import app.di.providers.AuthorAppsViewModelFactory
import app.di.providers.HomeViewModelFactory
import app.di.providers.OwnPackageViewModelFactory
import app.di.providers.PageViewModelFactory
import app.di.providers.ResetPasswordViewModelFactory
import app.di.providers.RetainedComponent
import app.di.providers.ReviewsViewModelFactory
import app.di.providers.SearchAppsViewModelFactory
import app.di.providers.SendReviewViewModelFactory
import app.di.providers.SyncViewModelFactory
import app.home.HomeViewModel
import app.home.Params
import app.models.Author
import app.ownpackage.OwnPackageViewModel
import app.pages.PageViewModel
import app.payments.tasks.LoadOwner
import app.payments.tasks.PaymentTask
import app.reviews.ReviewsViewModel
import app.search.SearchAppsViewModel
import app.sendreview.SendReviewModelArgs
import app.sendreview.SendReviewViewModel
import app.sync.SyncViewModel
import io.ktor.utils.io.internal.o_2
import paging.PagedAppsSource
import paging.SearchPagingSource
import queries.QueryHistory
import resetpassword.ResetPasswordViewModel
import store.domain.AppInstallStateProvider
import store.domain.AppListUseCase
import store.domain.GetAppWithStatusUseCase
import store.domain.PackageUseCase
import usecases.RepositoryQuery
import usecases.SearchSuggestions
import usecases.SyncStateUseCase

/**
 * Builds the view model chosen by [selector], taking its dependencies from the assisted
 * factory in [source] and passing [key] as the view model's own argument.
 */
class ViewModelFactory(
    @JvmField val selector: Int,
    @JvmField val source: Any,
    @JvmField val key: Any
) : ViewModelProvider.Factory {

    /**
     * Builds a new instance on every call and caches nothing, so reuse across configuration
     * changes rests on the ViewModelProvider that calls it. The branch is picked by selector alone
     * and modelClass is not consulted. Callers must pass the class that matches the selector,
     * because the erased cast to T does not verify it here and a mismatch surfaces only where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (selector) {
            // Selector 0 expects the key to be a String. The install-state provider comes from the
            // component's method, while the download-state provider comes from the static
            // AppComponent helper.
            0 -> {
                val component = (source as AppStateViewModelFactory).component
                val appInstallStateProvider = component.appComponent.appInstallStateProvider()
                val downloadStateProvider = AppComponent.downloadStateProvider(component.appComponent)
                AppStateViewModel(
                    key as String,
                    appInstallStateProvider,
                    downloadStateProvider,
                )
            }
            // Selector 1 gathers the largest set of dependencies. Several arguments share a type,
            // so the order of the constructor call below must follow AppDetailsViewModel's
            // parameter order exactly.
            1 -> {
                val component = (source as AppDetailsViewModelFactory).component
                val context: Context = component.appComponent.contextModule.context
                o_2.e(context)
                val appComponent = component.appComponent
                val ownPackageProvider = appComponent.ownPackageProvider.get()
                val repoInfoProvider = appComponent.repoInfoProvider.get()
                val appLauncher = appComponent.appLauncher.get()
                val keyValueStore = appComponent.keyValueStore.get()
                // PackageUseCase is constructed here around the key-value store rather than taken
                // from a provider, so each created view model gets its own instance.
                val storePackageUseCase = PackageUseCase(keyValueStore, 2)
                val eventTracker = AppComponent.eventTracker(appComponent)
                val installUseCases = AppComponent.installUseCases(appComponent)
                val appInstallStateProvider = appComponent.appInstallStateProvider()
                val downloadStateProvider = AppComponent.downloadStateProvider(appComponent)
                val packageUseCase = AppComponent.packageUseCase(appComponent)
                val paymentTask = AppComponent.paymentTask(appComponent)
                // Three GetAppWithStatusUseCase instances are built over the app repository,
                // differing only in their integer argument (0, 2, 1). Each lands in its own
                // constructor slot, so reordering these lines or the arguments below swaps them
                // between slots.
                val appStatusUseCase = GetAppWithStatusUseCase(appComponent.appRepository.get(), 0)
                // This locally built AppInstallStateProvider is separate from the one returned by
                // appInstallStateProvider() above, and both are passed.
                val localInstallStateProvider = AppInstallStateProvider(appComponent.appRepository.get(), 0)
                val secondStatusUseCase = GetAppWithStatusUseCase(appComponent.appRepository.get(), 2)
                val thirdStatusUseCase = GetAppWithStatusUseCase(appComponent.appRepository.get(), 1)
                val connectivityObserver = AppComponent.connectivityObserver(appComponent)
                val settingsHolder = appComponent.settingsHolder.get()
                AppDetailsViewModel(
                    key as String,
                    context,
                    ownPackageProvider,
                    repoInfoProvider,
                    appLauncher,
                    storePackageUseCase,
                    eventTracker,
                    installUseCases,
                    appInstallStateProvider,
                    downloadStateProvider,
                    packageUseCase,
                    paymentTask,
                    appStatusUseCase,
                    localInstallStateProvider,
                    secondStatusUseCase,
                    thirdStatusUseCase,
                    connectivityObserver,
                    settingsHolder,
                )
            }
            // Selector 2 needs only the key string, the screen provider and repository info.
            2 -> {
                val component = (source as OwnPackageViewModelFactory).component
                val appScreenProvider = component.appComponent.appScreenProvider.get()
                val repoInfoProvider = component.appComponent.repoInfoProvider.get()
                OwnPackageViewModel(
                    key as String,
                    appScreenProvider,
                    repoInfoProvider,
                )
            }
            // Selector 3 expects the key to be an Author rather than a String. Both the list use
            // case and the install-state provider are built here over the app repository, each
            // with its own integer argument.
            3 -> {
                val component = (source as AuthorAppsViewModelFactory).component
                val appListUseCase = AppListUseCase(component.appComponent.appRepository.get(), 0)
                val appInstallStateProvider = AppInstallStateProvider(component.appComponent.appRepository.get(), 2)
                AuthorAppsViewModel(key as Author, appListUseCase, appInstallStateProvider)
            }
            // Selector 4 expects the key to be a Params instance. Its catalog query is a
            // RepositoryQuery over the catalog repository, whereas selector 8 builds the same type
            // over the search repository.
            4 -> {
                val component = (source as HomeViewModelFactory).component
                val catalogQuery = RepositoryQuery(component.appComponent.catalogRepository.get())
                val appComponent = component.appComponent
                val repoInfoProvider = appComponent.repoInfoProvider.get()
                val eventTracker = AppComponent.eventTracker(appComponent)
                val installUseCases = AppComponent.installUseCases(appComponent)
                val appLauncher = appComponent.appLauncher.get()
                val appScreenProvider = appComponent.appScreenProvider.get()
                val validityChecker = appComponent.validityChecker.get()
                val packageUseCase = AppComponent.packageUseCase(appComponent)
                val connectivityObserver = AppComponent.connectivityObserver(appComponent)
                val paymentTask = AppComponent.paymentTask(appComponent)
                val settingsHolder = appComponent.settingsHolder.get()
                val appInstallStateProvider = appComponent.appInstallStateProvider()
                val downloadStateProvider = AppComponent.downloadStateProvider(appComponent)
                HomeViewModel(
                    key as Params,
                    catalogQuery,
                    repoInfoProvider,
                    eventTracker,
                    installUseCases,
                    appLauncher,
                    appScreenProvider,
                    validityChecker,
                    packageUseCase,
                    connectivityObserver,
                    paymentTask,
                    settingsHolder,
                    appInstallStateProvider,
                    downloadStateProvider,
                )
            }
            // Selector 5 needs only the context from the context module and the key string.
            5 -> {
                val context: Context =
                    (source as ResetPasswordViewModelFactory).component.appComponent.contextModule.context
                o_2.e(context)
                ResetPasswordViewModel(
                    context,
                    key as String,
                )
            }
            6 -> {
                val component = (source as SyncViewModelFactory).component
                // PaymentTask is constructed directly over the sync repository with argument 2.
                // Selectors 1, 4 and 7 instead take it from AppComponent.paymentTask.
                val paymentTask = PaymentTask(component.appComponent.syncRepository.get(), 2)
                val appComponent = component.appComponent
                val syncStateUseCase = SyncStateUseCase(appComponent.syncRepository.get())
                // LoadOwner wraps the key-value store and, like the other objects built in this
                // method, is new for each created view model.
                val loadOwner = LoadOwner(appComponent.keyValueStore.get(), 0)
                val repoInfoProvider = appComponent.repoInfoProvider.get()
                SyncViewModel(
                    key as String,
                    paymentTask,
                    syncStateUseCase,
                    loadOwner,
                    repoInfoProvider,
                )
            }
            7 -> {
                val component = (source as PageViewModelFactory).component
                // The paged source takes its repository from the retained component, cast to
                // RetainedComponent, while the remaining dependencies come from this component's
                // own app component. A retainedComponent of any other type throws here.
                val pagedAppsSource = PagedAppsSource(
                    (component.retainedComponent as RetainedComponent).appComponent.appRepository.get(),
                    0
                )
                val appComponent = component.appComponent
                val appInstallStateProvider = appComponent.appInstallStateProvider()
                val localInstallStateProvider = AppInstallStateProvider(appComponent.appRepository.get(), 0)
                // Only one GetAppWithStatusUseCase is passed here, built with argument 2, which is
                // the same argument selector 1 uses for its second status use case.
                val appStatusUseCase = GetAppWithStatusUseCase(appComponent.appRepository.get(), 2)
                val packageUseCase = AppComponent.packageUseCase(appComponent)
                val paymentTask = AppComponent.paymentTask(appComponent)
                PageViewModel(
                    key as String,
                    pagedAppsSource,
                    appInstallStateProvider,
                    localInstallStateProvider,
                    appStatusUseCase,
                    packageUseCase,
                    paymentTask,
                )
            }
            8 -> {
                val component = (source as SearchAppsViewModelFactory).component
                // Both repositories of the search paging source come from the retained component.
                // The query, history and suggestions objects each wrap their own
                // searchRepository.get() result.
                val retainedAppComponent = (component.retainedComponent as RetainedComponent).appComponent
                val appRepository = retainedAppComponent.appRepository.get()
                val remoteStoreRepository = retainedAppComponent.remoteStoreRepository.get()
                val searchPagingSource = SearchPagingSource(appRepository, remoteStoreRepository)
                val appComponent = component.appComponent
                val searchQuery = RepositoryQuery(appComponent.searchRepository.get())
                val queryHistory = QueryHistory(appComponent.searchRepository.get())
                val searchSuggestions = SearchSuggestions(appComponent.searchRepository.get())
                val downloadStatusHolder = appComponent.downloadStatusHolder.get()
                SearchAppsViewModel(
                    key as String,
                    searchPagingSource,
                    searchQuery,
                    queryHistory,
                    searchSuggestions,
                    downloadStatusHolder,
                )
            }
            9 -> {
                val component = (source as SendReviewViewModelFactory).component
                // Selector 9 expects the key to be SendReviewModelArgs. AppListUseCase is built
                // with argument 1 here, whereas selector 3 uses 0.
                val appListUseCase = AppListUseCase(component.appComponent.appRepository.get(), 1)
                val appComponent = component.appComponent
                val appInstallStateProvider = appComponent.appInstallStateProvider()
                val repoInfoProvider = appComponent.repoInfoProvider.get()
                val reviewSender = appComponent.reviewSender.get()
                SendReviewViewModel(
                    key as SendReviewModelArgs,
                    appListUseCase,
                    appInstallStateProvider,
                    repoInfoProvider,
                    reviewSender,
                )
            }
            else -> {
                // Any selector outside 0 to 9, negatives included, falls through to the reviews
                // screen. Its repository comes from the retained component and is wrapped in
                // PagedAppsSource with argument 1, whereas selector 7 uses 0.
                val appRepository = ((source as ReviewsViewModelFactory).component.retainedComponent as RetainedComponent)
                    .appComponent.appRepository.get()
                ReviewsViewModel(
                    key as String,
                    PagedAppsSource(appRepository, 1),
                )
            }
        } as T
    }
}
