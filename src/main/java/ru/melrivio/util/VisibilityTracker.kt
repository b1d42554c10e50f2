package ru.melrivio.util

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.melrivio.domain.logging.Logger
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

/**
 * Tracks whether a view is on screen and visible, polling on the main thread every period instead
 * of listening for layout changes.
 */
internal class VisibilityTracker private constructor(view: View) {

    private var scope: CoroutineScope? = CoroutineScope(Dispatchers.Main)
    /**
     * Held weakly so a running tracker does not keep a detached view alive; a cleared reference
     * reads as not visible.
     */
    private val view = WeakReference(view)
    private var isVisible = false
    private var job: Job? = null
    private var period = 0L
    private var task: () -> Unit = {}
    private var visibilityTime = 0L

    /**
     * Screen bounds are in window coordinates with the status bar excluded from the top, so the
     * usable area is shifted down by its height.
     */
    private var screenTop = getStatusBarHeight()
    private var screenBottom = screenTop + view.resources.displayMetrics.heightPixels
    private var screenWidth = view.resources.displayMetrics.widthPixels

    private fun checkVisibility(): Boolean {
        val v = view.get() ?: return false
        // Partly transparent views count as hidden; only full opacity passes.
        return v.alpha == 1F && v.visibility == View.VISIBLE && isOnScreen(v)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun getStatusBarHeight(): Int {
        return view.get()?.context?.resources?.let { resources ->
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else 0
        } ?: 0
    }

    private fun isOnScreen(view: View): Boolean {
        // A changed width signals rotation or resize, so the cached bounds are rebuilt before
        // comparing.
        if (screenWidth != view.resources.displayMetrics.widthPixels) {
            screenTop = getStatusBarHeight()
            screenBottom = screenTop + view.resources.displayMetrics.heightPixels
            screenWidth = view.resources.displayMetrics.widthPixels
        }
        val r = Rect()
        view.getGlobalVisibleRect(r)
        if (r.isEmpty) {
            return false
        }
        // Intersection of the visible rect with the screen, e.g. a 400 px wide view whose visible
        // rect is -100..300 gives 300 px, enough to pass.
        val xWidth = min(r.right, screenWidth) - max(r.left, 0)
        val xHeight = min(r.bottom, screenBottom) - max(r.top, screenTop)
        // At least half the width and half the height must be on screen; integer division rounds
        // the threshold down.
        return xWidth >= (view.width / 2) && xHeight >= (view.height) / 2
    }

    /**
     * Stop visibility tracking and release resources.
     */
    fun destroy() {
        job?.cancel()
        // Nulling the scope makes later start and pause calls do nothing, so a destroyed tracker
        // cannot restart.
        scope = null
        job = null
    }

    /**
     * Pause visibility tracking.
     */
    fun pause() {
        if (scope == null) return
        job?.cancel()
    }

    /**
     * Start visibility tracking.
     */
    fun start() {
        if (scope != null && job?.isActive != true) {
            // Reset so the first check after a restart reports the current state as a change.
            isVisible = false
            // Runs the task, waits for the period and then runs it again.
            var schedule: suspend () -> Unit = {}
            // Loop rather than a recursive suspend call; cancelling the job stops it at the next
            // delay.
            schedule = {
                while (true) {
                    task()
                    delay(period)
                }
            }
            job = scope?.launch {
                schedule()
            }
        }
    }

    companion object {

        /**
         * Create tracker which calls onChanged on every visibility change.
         * @param view view to be Tracked.
         * @param period check period in ms.
         * @param onChanged callback call each time view visibility change.
         */
        fun create(
            view: View,
            period: Long,
            onChanged: (isVisible: Boolean) -> Unit,
        ): VisibilityTracker {
            val tracker = VisibilityTracker(view)
            tracker.period = period
            tracker.task = {
                if (tracker.checkVisibility() != tracker.isVisible) {
                    // Callback fires only on transitions, never on repeated identical checks.
                    tracker.isVisible = !tracker.isVisible
                    Logger.d("View isVisible: ${tracker.isVisible}, $tracker")
                    onChanged(tracker.isVisible)
                }
            }
            return tracker
        }

        /**
         * Create tracker to check visibility time if view.
         * @param view view to be Tracked.
         * @param period check period in ms.
         * @param time visibility time before stopping the tracker and calling onDone.
         * @param onDone callback to be called when view has been visible for [time].
         */
        fun create(view: View, period: Long, time: Long, onDone: () -> Unit): VisibilityTracker {
            val tracker = VisibilityTracker(view)
            tracker.period = period
            tracker.task = {
                if (tracker.checkVisibility() != tracker.isVisible) {
                    tracker.isVisible = !tracker.isVisible
                    Logger.d("View isVisible: ${tracker.isVisible}, $tracker")
                }
                if (tracker.isVisible) {
                    // Time is counted in whole periods, e.g. period 250 and time 1000 finish on
                    // the fifth visible check, since the test is strictly greater than.
                    tracker.visibilityTime += period
                    if (tracker.visibilityTime > time) {
                        // Destroyed before the callback so onDone runs at most once.
                        tracker.destroy()
                        onDone()
                    }
                }
            }
            return tracker
        }
    }
}
