/*
 * Application class that owns the dependency graph and takes its settings object from that graph
 * in onCreate. It then tracks activities, starts the ads library with logging turned on, and
 * registers a push token on a background thread. The component manager builds the graph lazily, so
 * the first generatedComponent call in onCreate creates it.
 */
package market.ruplay.store

import android.app.Activity
import android.app.Application
import app.di.modules.ComponentModule
import app.di.modules.ScopeModule
import app.di.providers.AppComponent2
import app.di.providers.registerPushToken
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import app.settings.AppSettings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleTracker
import ru.melrivio.ads.Ads

@HiltAndroidApp
open class HiltRuMarketApp : Application(), GeneratedComponentManagerHolder {
    @Inject
    lateinit var componentHolder: AppSettings

    /** Builds the singleton component (the app's DI graph) on first use. */
    private val componentManager = ApplicationComponentManager {
        AppComponent2(ApplicationContextModule(this), ScopeModule(), ComponentModule(), ComponentModule())
    }

    /**
     * Hilt reads the graph through these two overrides, and both delegate to the same lazily built
     * manager.
     */
    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    var currentActivity: Activity? = null
    var activityCount = 0

    override fun onCreate() {
        // The application's own injection, as Hilt's generated base does it before onCreate.
        componentHolder = (generatedComponent() as AppComponent2).xdHttpClient.get() as AppSettings
        super.onCreate()
        // Tracks the current activity and the number of started activities
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))

        Ads.init(applicationContext) {
        }

        Ads.enableLogging(true)

        // GlobalScope ties this job to the process rather than to any activity, and the IO
        // dispatcher keeps token registration off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            registerPushToken(this@HiltRuMarketApp)
        }
    }
}
