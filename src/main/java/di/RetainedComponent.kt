/*
 * Holds the singleton component and the saved-state holder, owns one retained lifecycle, and hands
 * out builders that turn an activity into its activity component.
 */
package di

import android.app.Activity
import app.di.providers.AppComponent
import app.di.providers.AppComponent2
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component (kept across configuration changes by Hilt's
 * ActivityRetainedComponentManager): it builds each activity's component over the singleton one.
 */
class RetainedComponent(val appComponent: AppComponent2, val savedStateHandleHolder: SavedStateHandleHolder) :
    ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once per retained component, so the lifecycle lasts exactly as long as this
     * component does.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle() = lifecycle

    /**
     * Each call gives a fresh builder; activity() must be called before build(), or checkNotNull
     * throws IllegalStateException.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        // The activity component is wired to the singleton component, this retained component and
        // the given activity.
        override fun build() = AppComponent(appComponent, this@RetainedComponent, checkNotNull(activity))
    }
}
