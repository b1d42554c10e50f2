/*
 * Turns activity lifecycle callbacks into a stream of foreground flags. At construction it
 * registers on the Application, then keeps the class names of resumed activities. It emits false
 * when the set empties on pause and true when it reaches one entry on resume. Collectors get the
 * flow through getFlow, and the one-value replay gives them the latest state on subscribe. If the
 * application context is not an Application, nothing is registered and the flow never emits.
 */
package ru.telvolin.analytics.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

internal class ForegroundTracker(appContext: Context) : FlowProvider {

    /**
     * Replays the latest state to new collectors; with the one-slot buffer full, the oldest value
     * is dropped instead of suspending the emitter.
     */
    private val foregroundEvents = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    private val flow: SharedFlow<Boolean> = foregroundEvents.asSharedFlow()
    override fun getFlow(): SharedFlow<Boolean> = flow
    /**
     * Entries are activity class names, so several instances of one class share a single entry.
     */
    private val visibleActivities: MutableSet<String> = CopyOnWriteArraySet()

    init {
        (appContext.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                visibleActivities.remove(activity.componentName.className)
                Logger.v("LIFECYCLE", "Lifecycle activities:$visibleActivities")
                // false is emitted only when this pause leaves no entries.
                if (visibleActivities.isEmpty()) {
                    Logger.v("LIFECYCLE", "Lifecycle Visible -> NotVisible")
                    emitIsForeground(false)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                visibleActivities.add(activity.componentName.className)
                Logger.v("LIFECYCLE", "Lifecycle activities:$visibleActivities")
                // A size of 1 after adding marks the move from none to one, so resuming a second
                // activity emits nothing. Re-resuming an activity whose class is already the sole
                // entry emits true again.
                if (visibleActivities.size == 1) {
                    Logger.v("LIFECYCLE", "Lifecycle NotVisible -> Visible")
                    emitIsForeground(true)
                }
            }

            // Visibility depends only on resume and pause; the other callbacks are ignored.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun emitIsForeground(isForeground: Boolean) {
        // Emitted synchronously on the calling thread, so values arrive in lifecycle order.
        foregroundEvents.tryEmit(isForeground)
    }
}
