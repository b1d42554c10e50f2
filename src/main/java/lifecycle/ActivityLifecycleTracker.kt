/*
 * Keeps two values on the application object up to date. The first is the last activity created,
 * started or resumed. The second is a count that rises on each start and falls on each stop. After
 * any number of matching start/stop pairs, activityCount is back where it began.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import market.ruplay.store.HiltRuMarketApp

/** Keeps the app's current activity and the number of started activities up to date. */
class ActivityLifecycleTracker(private val app: HiltRuMarketApp) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        app.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        app.activityCount++
        app.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        app.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        app.activityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only if the destroyed activity is still the current one, so a
        // newer activity recorded meanwhile is kept.
        if (app.currentActivity === activity) app.currentActivity = null
    }
}
