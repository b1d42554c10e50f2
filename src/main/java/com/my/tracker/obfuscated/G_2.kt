/*
 * Runs one of many deferred actions, chosen by the integer b, on the object c given at
 * construction. Each branch casts c to the type it expects and calls into that object. A selector
 * that does not match its object type fails with ClassCastException at run time. The branches
 * share no state except c and b: they clear slots, diff semantics text, recreate an activity,
 * release media surfaces, persist a queue, cancel requests, stop playback and auto-initialize an
 * ad SDK. Selector 23 hands off to the private a(), which reruns registered callbacks on a timer.
 */
package com.my.tracker.obfuscated

import ads.AdLayout
import ads.Cancellable
import ads.RequestOwner
import ads.VideoController
import ads.VisibilityChecker
import ads.WebViewHolder
import android.app.Activity
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import capture.SemanticsChangeTracker
import checks.Checks
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.carousel.CarouselLayoutManager
import com.my.target.common.MyTargetContentProvider
import com.my.tracker.recsys.OfferRequest
import dispatch.DispatchRunnable
import events.EventDispatcher
import events.EventInvoker
import executor.SerialExecutor
import ad.SdkInitializer
import lists.ListUtils
import loading.PendingLoad
import logging.SdkLog
import messaging.WakefulIntentJob
import persistence.PersistedQueue
import platform.NodeCopy
import platform.SemanticsNodeHolder
import playback.PlaybackHandler
import posting.PostedTask
import recreate.ActivityRecreator
import recreate.RecreateCallbacks
import render.FrameRenderer
import ru.melrivio.presentation.dialog.InfoDialog
import runnables.DeferredCall
import runnables.RunnableSlot
import semantics.SemanticsProperties
import surface.VideoSurfaceOwner
import text.TextValue
import work.WorkScheduler
import java.lang.reflect.Method
import java.util.ArrayDeque

/**
 * Both fields are fixed at construction, so each instance performs the same action every time run
 * is called, with no state of its own between runs.
 */
class G_2(@JvmField val c: Any, @JvmField val b: Int) : Runnable {
    override fun run() {

        // Selectors 0 through 25 have their own branches; any other value falls to the else
        // branch, which requires c to be a MyTargetContentProvider.
        when (b) {
            0 -> {
                c_2.b(c as c_2)
            }
            1 -> {
                d0_2.a(c as d0_2)
            }
            2 -> {
                p_2.l(c as p_2)
            }
            3 -> {
                OfferRequest.c(c as OfferRequest)
            }
            4 -> {
                val slot = c as RunnableSlot

                // The held runnable is cleared only after it returns, so a second run does
                // nothing, while a run that throws leaves the slot filled.
                val pending = slot.runnable
                pending?.let { pending ->
                    pending.run()
                    slot.runnable = null
                }
            }
            5 -> {
                DeferredCall.dispatch(c as DeferredCall)
            }
            6 -> {
                val scheduler = c as WorkScheduler
                // The scheduler is wrapped in a DispatchRunnable with selector 20 and passed to
                // its executor, which must be a SerialExecutor or the cast throws.
                val task = DispatchRunnable(scheduler, 20)
                (scheduler.executor as SerialExecutor).execute(task)
            }
            7 -> {
                val tracker = c as SemanticsChangeTracker

                // When tracking is disabled nothing is diffed and checkScheduled is left as it
                // was.
                if (tracker.isEnabled()) {
                    val view = tracker.view
                    // Layout is forced first, so the root read by both the disappear and appear
                    // checks comes after it.
                    view.measureAndLayout(true)
                    tracker.checkDisappeared(view.semanticsOwner.root(), tracker.previousRoot)
                    tracker.checkAppeared(view.semanticsOwner.root(), tracker.previousRoot)
                    val snapshotMap = tracker.currentNodes()
                    val objects = snapshotMap.keys
                    val metadata = snapshotMap.metadata
                    // Only metadata words 0 through size-2 are scanned; with fewer than two words
                    // length is negative and the scan is skipped.
                    val length = metadata.size - 2
                    val cache = tracker.previousNodes

                    // Each metadata word holds eight control bytes; a byte below 128 marks an occupied slot
                    if (length >= 0) {
                        for (i in 0..length) {
                            var slot = metadata[i]
                            // The masked value equals the mask only when every byte has its high
                            // bit set and its low bit clear, so a word such as 0x8080808080808080
                            // is skipped without scanning its bytes.
                            val specialSlot =
                                slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L

                            if (specialSlot) {
                                // For i below length the inverted difference is non-negative, so
                                // the shift gives 0 and all 8 bytes are read; at i == length it is
                                // -1, the shift gives 1 and only 7 bytes are read.
                                val bitCount = 8 - ((i - length).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    val value = slot and 0xFFL
                                    if (value < 128.toLong()) {
                                        // The key index is the word index times eight plus the
                                        // byte position: word 2, byte 3 gives index 19.
                                        val index = (i shl 3) + j
                                        val key = objects[index]
                                        // The copy cached by the previous pass for the same key,
                                        // or null when the key is new since then.
                                        val previous = cache.get(key) as NodeCopy?

                                        val node = (snapshotMap.get(key) as SemanticsNodeHolder?)?.node
                                            ?: Checks.fail("no value for specified key")
                                        val config = node.config
                                        val id = node.id
                                        val props = config.props
                                        // A node without a previous copy reports its current text
                                        // unconditionally; an absent Text list reports the string
                                        // "null", from Kotlin's toString on a null value.
                                        if (previous == null) {
                                            config.forEach {
                                                if (it.key == SemanticsProperties.Text) {
                                                    val list = props[SemanticsProperties.Text] as List<*>?
                                                    tracker.onTextChanged(
                                                        id,
                                                        (if (list != null) ListUtils.firstOrNull(list) as TextValue? else null).toString(),
                                                    )
                                                }
                                            }
                                        } else {
                                            config.forEach {
                                                if (it.key == SemanticsProperties.Text) {
                                                    val oldList = previous.config.props[SemanticsProperties.Text] as List<*>?
                                                    val oldText = if (oldList != null) ListUtils.firstOrNull(oldList) as TextValue? else null
                                                    val newList = props[SemanticsProperties.Text] as List<*>?
                                                    val newText = if (newList != null) ListUtils.firstOrNull(newList) as TextValue? else null

                                                    // Texts are compared with equals, so only a changed
                                                    // value, including absent to present, is reported.
                                                    if (oldText != newText) {
                                                        tracker.onTextChanged(
                                                            id,
                                                            newText.toString(),
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The byte just tested is shifted out so the next one sits in
                                    // the low 8 bits.
                                    slot = slot shr 8
                                }
                                // Only the final scanned word has fewer than 8 bytes, so this
                                // break ends the scan right there.
                                if (!(bitCount == 8)) break
                            }
                            if (i == length) break
                        }
                    }
                    // The cache is rebuilt from the current snapshot so that the next pass
                    // compares against this one.
                    cache.clear()
                    val snapshotMap2 = tracker.currentNodes()
                    val objects2 = snapshotMap2.keys
                    val values2 = snapshotMap2.values
                    val metadata2 = snapshotMap2.metadata
                    val length2 = metadata2.size - 2
                    if (length2 >= 0) {
                        for (i2 in 0..length2) {
                            var slot2 = metadata2[i2]
                            val highBits = slot2 and -0x7f7f7f7f7f7f7f80L
                            // The same occupied-word test as the first scan, with the masked high
                            // bits taken out first.
                            if (!(slot2.inv() shl 7 and highBits == -0x7f7f7f7f7f7f7f80L)) {
                                val bitCount = 8 - ((i2 - length2).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    val value = slot2 and 255.toLong()
                                    if (value < 128.toLong()) {
                                        val index = (i2 shl 3) + j
                                        val key = objects2[index]
                                        // Every occupied slot must hold a SemanticsNodeHolder,
                                        // since the cast is non-null.
                                        val value2 = values2[index] as SemanticsNodeHolder
                                        cache.set(key, NodeCopy(value2.node, tracker.currentNodes()))
                                    }
                                    slot2 = slot2 shr 8
                                }
                                if (!(bitCount == 8)) break
                            }
                            if (i2 == length2) break
                        }
                    }
                    // The stored root becomes the baseline for the next checkDisappeared and
                    // checkAppeared calls; checkScheduled is cleared only at the end of an enabled
                    // pass.
                    tracker.previousRoot = NodeCopy(view.semanticsOwner.root(), tracker.currentNodes())
                    tracker.checkScheduled = false

                }
            }
            8 -> {
                val handler = c as PlaybackHandler

                handler.handle()
            }
            9 -> {
                val dispatcher = c as EventDispatcher

                // The event goes out with the dispatcher's current event time before the listeners
                // are released, so they still receive it.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, EventInvoker(20))
                dispatcher.listeners.release()
            }
            10 -> {
                DefaultTimeBar.Q
                val timeBar = c as DefaultTimeBar

                timeBar.d(false)
            }
            11 -> {
                val renderer = c as FrameRenderer

                renderer.renderFrame()
            }
            12 -> {
                val activity = c as Activity

                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        // The bare reference only touches ActivityRecreator's static state before
                        // its fields are read; from API 28 a plain recreate is used.
                        ActivityRecreator.activityThreadClass
                        activity.recreate()
                    } else {
                        ActivityRecreator.activityThreadClass
                        // On API 26 and 27 the reflective relaunch method is required, and on any
                        // level one of the two stop methods must be present; otherwise the code
                        // falls through to a plain recreate.
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val method: Method? = ActivityRecreator.requestRelaunchMethod
                        if ((!needsRelaunch || method != null) &&
                            (ActivityRecreator.performStopLegacyMethod != null || ActivityRecreator.performStopMethod != null)
                        ) {
                            // Relaunch through the activity thread; any failure falls back to a plain recreate()
                            run attempt@{
                                try {
                                    // A null token or main thread leaves the attempt early and
                                    // ends in the plain recreate below.
                                    val token = ActivityRecreator.tokenField.get(activity) ?: return@attempt
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity) ?: return@attempt
                                    val thisApp = activity.application
                                    val callbacks = RecreateCallbacks(activity)
                                    // The callbacks are registered before anything is posted and
                                    // are passed to both posted tasks.
                                    thisApp.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreator.mainHandler
                                    try {
                                        handler.post(
                                            PostedTask(
                                                17,
                                                callbacks,
                                                token,
                                            )
                                        )
                                        val relaunchOnly = sdkInt == 26 || sdkInt == 27
                                        try {
                                            if (relaunchOnly) {
                                                // On API 26 and 27 the relaunch is requested
                                                // reflectively on the activity thread with the token
                                                // followed by fixed null, zero and false arguments.
                                                method?.invoke(activityThread, *arrayOf<Any?>(token, null, null, 0, false, null, null, false, false))
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally, so the task carrying the
                                            // application and callbacks is queued even when the
                                            // relaunch throws.
                                            handler.post(
                                                PostedTask(
                                                    18,
                                                    thisApp,
                                                    callbacks,
                                                )
                                            )
                                        }
                                        // Returning leaves run entirely, skipping the fallback. If
                                        // invoke throws, the finally still posts, the outer catch
                                        // swallows the error and recreate runs at the end.
                                        return
                                    } catch (ignored: Throwable) {
                                    }
                                } catch (ignored: Throwable) {
                                }
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            13 -> {
                val load = c as PendingLoad

                // The finished flag makes a repeat run a no-op; a load with no callback is still
                // removed from its owner and marked finished.
                if (!load.finished) {
                    val callback = load.callback
                    callback?.onComplete(load.result)
                    load.owner.pendingLoads.remove(load)
                    load.finished = true
                }
            }
            14 -> {
                val session = c as com.google.android.exoplayer2.drm.a_2

                session.d(null)
            }
            15 -> {
                val owner = c as VideoSurfaceOwner

                val surface = owner.surface
                // The players drop their video surface only when a surface exists, and this
                // happens before it is released.
                surface?.let { surface ->
                    val listeners = owner.listeners
                    listeners.forEach {
                        it.player.setVideoSurface(null)
                    }
                }

                val texture = owner.surfaceTexture
                // The texture is released even when there is no surface, and both fields are
                // nulled so a second run releases nothing.
                texture?.release()
                surface?.release()

                owner.surfaceTexture = null
                owner.surface = null


            }
            16 -> {
                val queue = c as PersistedQueue

                val items = queue.items as ArrayDeque<*>
                // Serialization holds the deque's monitor, so code that locks the same deque
                // cannot change it while the string is built.
                synchronized(items) {
                    val edit = (queue.preferences as SharedPreferences).edit()
                    val key = queue.key as String
                    val builder = StringBuilder()
                    (queue.items as ArrayDeque<String>).forEach {
                        // Every item, including the last, is followed by the separator: items a
                        // and b with separator ; give "a;b;".
                        builder.append(it).append(queue.separator as String)
                    }
                    // commit writes synchronously and blocks this thread until the preference
                    // write finishes.
                    edit.putString(key, builder.toString()).commit()
                }

            }
            17 -> {
                val job = c as WakefulIntentJob

                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + job.intent.action + " Releasing WakeLock.",
                )
                // trySetResult completes the job's task without throwing if it has already been
                // completed elsewhere.
                job.completion.trySetResult(null)
            }
            18 -> {
                val behavior = c as BottomSheetBehavior<*>

                InfoDialog.expandSheet(behavior)
            }
            19 -> {
                val layout = c as AdLayout

                val views = arrayOf<View>(layout.contentView)
                val overlay = layout.overlay
                // The content view is animated only while the overlay is visible; otherwise
                // nothing changes.
                if (overlay.visibility == View.VISIBLE) {
                    overlay.animateViews(0, views)
                }
            }
            20 -> {
                val holder = c as WebViewHolder

                holder.webView?.let {
                    // A failing destroy is logged and not rethrown; the webView reference stays
                    // set.
                    try {
                        it.destroy()
                    } catch (t: Throwable) {
                        WebViewHolder.logError(t)
                    }
                }
            }
            21 -> {
                val owner = c as RequestOwner

                owner.request?.let { handle ->
                    handle.cancel(true)
                    owner.request = null
                }
            }
            22 -> {
                val checker = c as VisibilityChecker

                checker.check()
            }
            23 -> {
                a()
            }
            24 -> {
                val controller = c as VideoController

                // The isPlaying guard makes repeated runs harmless; the flag is cleared last,
                // after the timer and the view are updated.
                if (controller.isPlaying) {
                    controller.stopTimer()
                    val playerView = controller.playerView
                    playerView.setPlaying(false)
                    playerView.updateState()
                    controller.isPlaying = false
                }
            }
            25 -> {
                val layoutManager = c as CarouselLayoutManager

                layoutManager.H0()
            }
            else -> {
                MyTargetContentProvider.c
                val provider = c as MyTargetContentProvider

                try {
                    // A null context throws here and, like any other failure in this branch, is
                    // caught and logged rather than propagated.
                    val context = provider.context!!
                    // Missing metadata or a missing key gives null, which still starts
                    // initialization; only an explicit 0 disables it, and a non-Int value fails
                    // the cast and is logged.
                    val autoInitMode = context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA,
                    ).metaData?.get(
                        "com.my.target.autoInitMode",
                    ) as Int?
                    if (autoInitMode == null || autoInitMode != 0) {
                        SdkLog.log("Start autoinitialization")
                        SdkInitializer.initialize(
                            context,
                        )
                    }
                } catch (t: Throwable) {
                    SdkLog.log("Autoinitialization failed - " + t.message)
                }
            }
        }


    }


    /**
     * Reruns every registered callback while holding the registry's monitor, then reschedules
     * itself through the ticker for as long as any callback remains registered.
     */
    private fun a() {

        val registry = c as Cancellable
        synchronized(registry) {
            // The keys are copied first, so callbacks that add or remove entries do not disturb
            // this iteration.
            ArrayList<Runnable>(registry.callbacks.keys).forEach {
                it.run()
            }
            // When no callback is left after the pass, no new tick is posted and the cycle stops
            // until something restarts it.
            if (registry.callbacks.keys.size > 0) {
                Cancellable.handler.postDelayed(registry.ticker, registry.interval)
            }
        }
    }
}
