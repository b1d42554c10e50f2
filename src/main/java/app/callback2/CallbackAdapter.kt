/*
 * Implements many unrelated callback interfaces in one class. Most methods cast target to the one
 * type they expect, so pairing an instance with the wrong callback fails with a
 * ClassCastException. Methods that serve several uses branch on type: 14 is ad-engine loading, 15
 * is viewability, 0 is playback errors, 7 and 8 are task completion, and 13 is ad dismissal; every
 * other value falls to each method's else branch. The callbacks cover ad loading, visibility and
 * closing, Firebase token replies and topic sync, playback metrics, FLAC sample timing and display
 * refresh timing.
 */
package app.callback2

import F6.LoadedImage
import Oa.ErrorListener
import P5.ValueMapper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.ViewGroup
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import k.Logger2
import k4.MessageTarget
import k4.PlaybackError
import o5.Constants
import o5.ListenerEvent
import o5.Trace
import p4.DecoderCounters
import app.math.VideoFrameReleaseHelper
import app.storage.ErrorAggregator
import r4.FlacStreamInfo
import r4.TimestampConverter
import app.sync.PendingRequest
import app.sync.TopicsSyncer
import app.sync.WakeLockHelper
import ru.melrivio.player.VideoController
import ads.parse.AdPresenter
import ads.parse.AdRequestInfo
import ads.parse.AdResult
import ads.parse.AdResultCallback
import ads.parse.AdViewHost
import ads.parse.BannerAd
import ads.parse.BannerController
import ads.parse.CloseCallback
import ads.parse.ContextCallback
import ads.parse.ExpandController
import ads.parse.FailureCallback
import ads.parse.ImageAdView
import ads.parse.ImageViewHolder
import ads.parse.LoadedAd
import ads.parse.StandardAdMasterEngine
import ads.parse.StateCallback
import ads.parse.ViewabilityTracker
import ads.parse.VisibilityCallback
import y6.AdLoadHandler
import app.reflect.registry.ValueHolder

/**
 * Shared callback implementation; [type] selects the behaviour for callbacks
 * that are used from several places, [target] is the object the callback acts on.
 */
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : ListenerEvent, ErrorListener, OnSuccessListener<TopicsSyncer>, Continuation<Bundle, String>,
    OnCompleteListener<Any>, MessageTarget, TimestampConverter, AdResultCallback, VisibilityCallback,
    CloseCallback, ContextCallback, StateCallback, FailureCallback, ValueMapper {

    /**
     * Passes only target and type on to the primary constructor.
     */
    constructor(tag: CallbackTag?, target: Any?, type: Int) : this(target, type)

    /**
     * Cancels any pending timer and resets the controller before reloading. The new load uses the
     * banner view's own context, not the context argument.
     */
    override fun onContextReady(context: Context?) {
        val controller = target as BannerController
        val timer = controller.timer
        if (timer != null) {
            timer.cancel()
        }
        controller.reset()
        val view = controller.view
        val viewContext = view.context
        controller.loader.load(controller.adConfig, viewContext)
    }

    /**
     * Identity mapping: returns the input unchanged.
     */
    override fun apply(input: Any?): Any? {
        return input
    }

    /**
     * Multiplies before dividing so precision is kept. For example, 2,000,000 µs at 44,100 Hz
     * gives 88,200 samples, which is then clamped to 0..totalSamples-1.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val info = target as FlacStreamInfo
        return Constants.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun onAdLoaded(result: AdResult?, info: AdRequestInfo?) {
        // Type 14 drives the ad engine's show-or-refresh cycle; any other type hands the result to
        // an AdLoadHandler.
        when (type) {
            14 -> {
                val ad = result as BannerAd?
                val engine = target as StandardAdMasterEngine
                if (ad != null) {
                    engine.showAd(ad)
                } else {
                    Logger2.debug(null, "StandardAdMasterEngine: No new ad")
                    // Schedule the next refresh when auto refresh is on
                    if (engine.autoRefreshEnabled && engine.refreshIntervalMs > 0) {
                        val view = engine.view
                        val refresh = engine.refreshRunnable
                        // Removing the runnable before posting it keeps at most one refresh
                        // pending in the view's queue.
                        view.removeCallbacks(refresh)
                        view.postDelayed(refresh, engine.refreshIntervalMs.toLong())
                    }
                }
            }
            else -> (target as AdLoadHandler).handleAd(result as LoadedAd?, info)
        }
    }

    /**
     * Routes failures through onError, so this instance needs an ErrorAggregator target as well.
     */
    override fun onFailure(e: Exception?) {
        this.onError(e)
    }

    override fun handleMessage(messageType: Int, payload: Any?) {
        VideoController.handlePlayerMessage(target as VideoController, messageType, payload)
    }

    override fun onError(e: Exception?) {
        val aggregator = target as ErrorAggregator
        // The error is added to the list before the listener runs, so the listener already sees it
        // recorded.
        aggregator.errors.add(e)
        aggregator.listener.onError(e)
    }

    /**
     * At 60 Hz the frame duration is 1e9/60 = 16,666,666 ns, and the release offset becomes
     * 16,666,666 × 80 / 100 = 13,333,332 ns.
     */
    fun updateDisplayRefreshRate(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            helper.frameDurationNs = (1E09 / display.refreshRate).toLong()
            // Release offset is 80% of the frame duration
            helper.releaseOffsetNs = helper.frameDurationNs * 80L / 100L
        } else {
            Trace.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Unset values
            helper.frameDurationNs = -9223372036854775807L
            helper.releaseOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Type 0 stores the playback error on the listener. Any other type adds decoder counts, so
     * totals build up over repeated calls.
     */
    override fun invoke(listener: Any?) {
        when (type) {
            0 -> (listener as PlaybackMetricsListener).pendingError = target as PlaybackError
            else -> {
                val metrics = listener as PlaybackMetricsListener
                val counters = target as DecoderCounters
                metrics.droppedFrames += counters.droppedBuffers
                metrics.playedFrames += counters.renderedBuffers
            }
        }
    }

    /**
     * Runs on completion whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any>) {
        when (type) {
            7 -> WakeLockHelper.releaseIntent(target as Intent)
            8 -> (target as PendingRequest).taskSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onSuccess(syncer: TopicsSyncer) {
        val messaging = target as FirebaseMessaging
        // Sync starts only when messaging.e.u() holds and the store has a queued item.
        if (messaging.e.u() && syncer.store.peek() != null) {
            // Reads the syncing flag under the syncer's lock; the flag is then checked after the
            // lock is released.
            val syncing = synchronized(syncer) { syncer.syncing }
            if (!syncing) {
                // A zero delay starts the sync at once.
                syncer.syncWithDelay(0L)
            }
        }
    }

    /**
     * Checks keys in order: registration_id, then unregistered, then error. A result with none of
     * these is logged and reported as SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Bundle>): String {
        // An IOException from a failed task is rethrown as is.
        val result: Bundle? = task.getResult(IOException::class.java)
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var string = result.getString("registration_id")
        if (string == null) {
            string = result.getString("unregistered")
            if (string == null) {
                val error = result.getString("error")
                // The RST error code is mapped to INSTANCE_ID_RESET; any other error text becomes
                // the exception message verbatim.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Type 15 runs viewability tracking; any other type reports an image load.
        when (type) {
            15 -> {
                val tracker = target as ViewabilityTracker
                val helperView = tracker.helperViewRef?.get()
                if (helperView == null) {
                    Logger2.debug("ViewabilityTracker", "help view is null")
                } else {
                    val parent = helperView.parent
                    val rootView = tracker.rootViewRef?.get()
                    // Identity comparison: tracking goes on only while the helper view's direct
                    // parent is the root view itself.
                    if (parent != null && parent === rootView) {
                        Logger2.debug("ViewabilityTracker", "onViewVisibilityChanged = $visible")
                        val checkTask = tracker.checkTask
                        val scheduler = tracker.scheduler
                        if (visible) {
                            tracker.startTracking()
                            if (tracker.trackingEnabled) {
                                scheduler.schedule(checkTask)
                            }
                            return
                        }
                        // When hidden, periodic checks stop and zero visibility is reported at
                        // once.
                        scheduler.cancel(checkTask)
                        tracker.updateVisibility(0.0f, rootView, false)
                        return
                    }
                    Logger2.debug("ViewabilityTracker", "onStateChanged viewParent is null or not equals to rootView")
                    // A helper view that has been detached gets its listener removed, and its
                    // reference is cleared.
                    helperView.setStateChangedListener(null)
                    tracker.helperViewRef.clear()
                }
                // Reached when the helper view is missing or detached, dropping the tracker's
                // reference in both cases.
                tracker.helperViewRef = null
            }
            else -> {
                val holder = target as ImageViewHolder
                // Only a change to visible triggers the image callback; hiding does nothing.
                if (visible) {
                    val request = holder.imageRequest
                    val listener = (request.owner as ImageAdView).imageLoadListener
                    if (listener != null) {
                        listener.onImageLoad(request.image as LoadedImage)
                    }
                }
            }
        }
    }

    override fun onClose() {
        // Type 13 dismisses the presenter; any other type collapses an expanded ad held in a
        // ValueHolder.
        when (type) {
            13 -> (target as AdPresenter).dismiss()
            else -> {
                val controller = (target as ValueHolder).value as ExpandController
                val expandedView = controller.expandedView
                if (expandedView != null && controller.container != null) {
                    // Teardown runs only while the expanded view is still attached. After removal
                    // it is emptied, unhooked and nulled, the container is restored and the state
                    // is set to default.
                    if (expandedView.parent != null) {
                        (controller.expandedView.parent as ViewGroup).removeView(controller.expandedView)
                        controller.expandedView.removeAllViews()
                        controller.expandedView.setOnCloseListener(null)
                        controller.expandedView = null
                        controller.restoreContainer(controller.container)
                        controller.changeState("default")
                    }
                    // The close listener is notified even if the expanded view had already been
                    // detached, as long as both the view and the container were non-null.
                    val closeListener = controller.closeListener
                    if (closeListener != null) {
                        val observer = (closeListener.owner as AdViewHost).stateObserver
                        if (observer != null) {
                            val engine = observer.c as StandardAdMasterEngine
                            val state = engine.state
                            // The loading flag is cleared first so that canLoad can allow the next
                            // ad.
                            state.loading = false
                            if (state.canLoad()) {
                                engine.loadNextAd()
                            }
                        }
                    }
                }
            }
        }
    }
}
