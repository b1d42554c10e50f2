package market.ruplay.store

import android.app.Activity
import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import di.ComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleTracker
import ru.melrivio.ads.Ads
import we.c_2

@HiltAndroidApp
class HiltRuMarketApp : Application(), c_2 {
    @Inject
    lateinit var componentHolder: ComponentHolder

    var currentActivity: Activity? = null
    /**
     * Updated by the lifecycle tracker registered in onCreate.
     */
    var activityCount = 0

    override fun onCreate() {
        super.onCreate()
        // Tracks the current activity and the number of started activities
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))

        Ads.init(applicationContext) {
        }

        // Logging is enabled for every build, not only debug ones.
        Ads.enableLogging(true)

        // Runs on the IO dispatcher, outside any lifecycle, so it is never cancelled.
        GlobalScope.launch(Dispatchers.IO) {
        }
    }
}
