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
    ActivityComponent, GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(ViewModelComponent.names.associateWith { true })

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = ViewModelComponent(appComponent, retainedComponent, checkNotNull(handle))
    }
}
