/*
 * Bridges an activity to the singleton graph. The search view model is assembled from the graph's
 * providers. Hilt's view-model factory gets the set of view models the graph knows. It also gets a
 * builder that makes a ViewModelComponent from the singleton graph, the retained component and the
 * saved-state handle. The builder must receive a handle before build is called.
 */
package app.di.providers

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import di.RetainedComponent
import di.ViewModelComponent

/**
 * An activity's component (built by Hilt's ActivityComponentManager through the retained component):
 * the activity injectors read the singleton graph through [appComponent]; Hilt's view-model factory
 * asks it which view models the graph builds and for a builder of their component.
 */
class AppComponent(val appComponent: AppComponent2, val retainedComponent: RetainedComponent, val activity: Activity) :
    ActivityComponent, GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, app.search.SearchEntryPoint {

    /** The search view model of a query, over the graph's app store, app repository, search history and own package name. */
    override fun searchViewModelFactory() = app.search.SearchAppsViewModel.Factory {
        // Each provider's object is cast to the exact type the constructor takes, so a provider
        // bound to another type fails here with ClassCastException.
        app.search.SearchAppsViewModel(it, appComponent.reviewStoreProvider.get() as app.store.local.ReviewStore, appComponent.syncRepositoryProvider.get() as app.repository.AppRepository2,
            app.core2.Cursor2(appComponent.lazyCryptoProvider.get() as app.repository.RemoteStoreRepository), appComponent.cacheProvider.get() as app.download2.PackageNameProvider)
    }

    /**
     * Every name in ViewModelComponent.names maps to true; LazyClassKeyMap looks the entries up by
     * class name.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(ViewModelComponent.names.associateWith { true })

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        // build throws IllegalStateException if savedStateHandle was never called; the lifecycle
        // passed to viewModelLifecycle is not kept.
        override fun build() = ViewModelComponent(appComponent, retainedComponent, checkNotNull(handle))
    }
}
