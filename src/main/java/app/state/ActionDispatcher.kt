/*
 * Packs many unrelated one-argument callbacks into one class. The integer variant, fixed at
 * construction, selects a branch of invoke. Each branch casts the captured onRetry object and the
 * argument p1 to the types it expects, then either mutates the captured object or returns a value
 * derived from both. Branches share no state beyond onRetry, and a branch given the wrong types
 * fails at its cast. Three branches hand locking work (listener fan-out, recomposer shutdown and
 * read recording) to private helpers.
 */
package app.state

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher
import androidx.compose.material.Constants
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntryState
import app.binding.EventTarget
import app.binding.TargetedEvent
import app.callbacks.RunnableReference
import app.cards.CardsFragment
import app.cards.model.SavedCard
import app.collection.MutableObjectIntMap
import app.ellipsis.Ellipsis
import app.events.EventScheduler
import app.image.Drawable
import app.input.InputScreen
import app.layout.DensityHolder
import app.galdebex.ErrorTextDescription
import app.galdebex.Flag
import app.galdebex.MobileConfirmationViewModel
import app.galdebex.MobileConfirmationViewState
import app.navhost.NavControllers
import app.navigation.BackStackEntry
import app.navigation.Controller
import app.navigation.Destination
import app.navigation.Entry
import app.navigation.NavigatorExtras
import app.navigation.Request
import app.payment.state.ContentStatus
import app.payment.state.ErrorStatus
import app.payment.state.InitialStatus
import app.payment.state.LoadingStatus
import app.payment.state.PaymentStatusPayload
import app.payment.state.Status
import app.payment.ui.StatusFormatter
import app.platform.FrameCallback
import app.platform.Wrapper
import app.runtime.Composition
import app.runtime.DefaultFrameClock
import app.runtime.DisposableEffectScope
import app.runtime.Recomposer
import app.runtime.RecomposerState
import app.saveable.SaveableHolder
import app.snapshots.Owner
import app.storage.Db
import app.store.data.PlatformUtils
import app.text.FontRequest
import app.text.Loader
import app.unit.Density
import app.variables.VariableController
import app.variables.VariableRegistry
import app.widget.Grid
import app.widget.InterceptTouchListener
import app.widget.Touch
import kotlin.jvm.internal.Lambda
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.screen.PaymentViewModel
import payment.screen.PaymentViewState

/**
 * Single-argument callback whose behaviour is selected by [variant]; [onRetry] is the captured object it works on.
 */
class ActionDispatcher(
    val onRetry: Any?,
    val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes variant 19, the back-stack-entry branch, with the navigator as the captured object;
     * extras is not used.
     */
    constructor(navigator: Controller, extras: NavigatorExtras?) : this(navigator, 19)

    /**
     * Any variant outside 0..28 falls to the else branch, which tests whether a TargetedEvent's
     * target is the captured EventTarget.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as Number
                p1.toFloat()
                // The result depends only on the captured Density converting
                // Constants.velocityThreshold to pixels; the argument does not change it.
                return (onRetry as Density).toPx(Constants.velocityThreshold)
            }
            1 -> {
                p1 as Number
                val slider = onRetry as Slider
                // f is the unclamped total after adding the delta, and n is f clamped to
                // [minBound, maxBound]. dx is the overshoot: negative below min, positive above
                // max, zero inside. Example: min 0, max 100, offset 95, delta 10 gives f 105, n
                // 100, dx 5.
                val f = slider.absoluteOffset.floatValue + p1.toFloat()
                val n = f.coerceIn(slider.minBound, slider.maxBound)
                val dx = f - n

                // With no resistance animation set, d stays 0 and the shown offset is just the
                // clamped value.
                val currentAnim = slider.resistance.value as Anim?
                val d = if (currentAnim != null) {
                    // Overshoot below the minimum uses factorAtMin, otherwise factorAtMax; a zero
                    // factor turns the term off instead of dividing by zero.
                    val maxDistance = if (dx < 0f) {
                        currentAnim.factorAtMin
                    } else {
                        currentAnim.factorAtMax
                    }
                    if (maxDistance != 0f) {
                        // The overshoot is scaled by basis and capped at ±1, so the sine lies in
                        // [-1, 1] and d never exceeds basis/factor. Example: basis 50, factor 2,
                        // dx 25 gives fraction 0.5, sin(π/4)≈0.707, d≈17.7.
                        val xAnchorFraction = (dx / currentAnim.basis).coerceIn(-1f, 1f)
                        currentAnim.basis / maxDistance * sin(xAnchorFraction * PI.toFloat() / 2)
                    } else {
                        0f
                    }
                } else {
                    0f
                }

                // The shown offset is the clamped value plus the eased overshoot. absoluteOffset
                // keeps the unclamped total, so the next delta builds on it rather than on the
                // clamped value.
                val n1 = n + d
                slider.offsetState.floatValue = n1
                slider.overflowState.floatValue = dx
                slider.absoluteOffset.floatValue = f
                return Unit
            }
            2 -> {
                val message = p1 as String
                val observers = (onRetry as VariableRegistry).observers
                // Listeners are copied while the items lock is held and invoked after it is
                // released, so changes a listener makes to the set do not disturb this loop.
                val listeners = synchronized(observers.items) {
                    observers.items.toList()
                }
                for (listener in listeners) {
                    listener.invoke(message)
                }
                return Unit
            }
            // Same copy-then-notify fan-out as variant 2, but for a VariableController's
            // observers.
            3 -> return notifyListeners(p1)
            4 -> {
                p1 as Throwable?
                val callback = onRetry as FrameCallback
                // The throwable is ignored; the captured frame callback is unregistered whatever
                // the completion cause.
                DefaultFrameClock.choreographer.removeFrameCallback(callback)
                return Unit
            }
            5 -> return onRecomposerCompleted(p1)
            6 -> {
                (onRetry as Composition).recordRead(p1)
                return Unit
            }
            7 -> {
                p1 as FontRequest
                val fontWeight = p1.fontWeight
                val fontFamily2 = p1.fontSynthesis
                val list = p1.cacheKey
                val fontStyle = p1.fontStyle
                // Rebuilds the request with its first field null and the other four carried over,
                // then returns the current value of what the loader produces for that key.
                val requestKey = FontRequest(null, fontWeight, fontStyle, fontFamily2, list)
                val loader = onRetry as Loader
                return loader.load(requestKey).value
            }
            8 -> {
                p1 as SavedCard
                val vm = (onRetry as CardsFragment).viewModel
                // onCardSelected runs in a coroutine on the view model's scope, so this callback
                // returns without waiting for it.
                vm.viewModelScope.launch {
                    vm.onCardSelected(p1)
                }
                return Unit
            }
            9 -> {
                p1 as Db
                // Ids are quoted into the IN list, so embedded quotes are doubled.
                val hrefsString = (onRetry as Set<*>).joinToString("', '", "('", "')") {
                    it.toString().replace("'", "''")
                }
                // Example: ids {a, o'k} become ('a', 'o''k') appended after IN.
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " + hrefsString
                // All values are already inlined into the text, so the selection-argument array is
                // empty.
                return p1.mDb.rawQuery(query, arrayOf<String>())
            }
            10 -> {
                p1 as String
                val vm = onRetry as InputScreen
                // The screen is notified first, then any error is cleared. The code counts as
                // complete only when the text is exactly 18 characters long.
                vm.onTextChanged()
                val flow = vm.store
                flow.state.update { it.copy(error = null, isCodeComplete = p1.length == 18) }
                return Unit
            }
            11 -> {
                p1 as DisposableEffectScope
                // The effect scope argument is not used; only the captured pinnable item is
                // wrapped.
                return Wrapper(onRetry as LazyLayoutPinnableItem, 2)
            }
            12 -> {
                p1 as DisposableEffectScope
                return Wrapper(onRetry as LazyLayoutPrefetcher, 4)
            }
            13 -> {
                val f3 = (onRetry as SaveableHolder).registry
                // Without a registry nothing restricts saving, so every value is reported as
                // savable.
                return if (f3 != null) f3.canBeSaved(p1) else true
            }
            14 -> {
                p1 as MobileConfirmationViewState
                val vmm = onRetry as MobileConfirmationViewModel
                // SMS code expired message
                val str = vmm.context.getString(2131886610)
                // Only the error description and resendState change; every other field of the
                // incoming state is kept.
                return p1.copy(errorDescription = ErrorTextDescription(str), resendState = Flag(false))
            }
            15 -> {
                p1 as Map<*, *>
                (onRetry as EventScheduler).handler.removeCallbacksAndMessages(p1)
                return Unit
            }
            16 -> return recordValue(p1)
            17 -> {
                p1 as Density
                (onRetry as DensityHolder).updateDensity(p1)
                return Unit
            }
            18 -> {
                p1 as String
                val request = onRetry as Request
                val iterator = request.pathArgs
                // Gathers the arguments of every query entry, then the path args, then the current
                // fragment args. The result is true only when p1 is in none of them. Example:
                // query [id], path [slug], frag [tab]: "page" gives true, "id" gives false.
                val entries = (request.queryArgsMap.value as Map<*, *>).values

                val backStackRequest = ArrayList<Any?>()
                for (element in entries) {
                    backStackRequest.addAll((element as Entry).arguments)
                }
                val allBackStackRequest = backStackRequest + iterator
                val currentBackStack = request.fragArgs.value
                val backStackToRemove = (currentBackStack as List<*>) + allBackStackRequest
                return !backStackToRemove.contains(p1)
            }
            19 -> {
                p1 as BackStackEntry
                // A destination that is not a Destination is treated as missing, which ends in
                // null.
                var dest = p1.destination
                if (dest !is Destination) {
                    dest = null
                }
                if (dest != null) {
                    p1.arguments
                    val controller = onRetry as Controller
                    // A null result drops the entry, and the same destination reuses p1 as it is.
                    // A different destination gets a fresh entry built from the merged default
                    // arguments and the host's context, lifecycle state and view model.
                    val destination = controller.navigate(dest)
                    if (destination != null) {
                        return if (destination == dest) {
                            p1
                        } else {
                            val host = controller.state
                            val args = destination.addInDefaultArgs(p1.arguments)
                            val navController = host.navController
                            PlatformUtils.createNavEntry(
                                navController.context,
                                destination,
                                args,
                                navController.hostLifecycleState,
                                navController.viewModel
                            )
                        }
                    }
                }
                return null
            }
            20 -> {
                p1 as PaymentViewState
                // Replaces only the item list; all other fields are copied.
                return p1.copy(items = onRetry as List<*>)
            }
            21 -> {
                p1 as PaymentStatusPayload?
                val vm = onRetry as PaymentViewModel
                // A null payload clears statusDetails.
                vm.state.update { it.copy(statusDetails = p1?.details) }
                return Unit
            }
            22 -> {
                p1 as PaymentViewState
                val status = onRetry as Status
                // Content is rebuilt with a Unit payload so the stored status drops the original
                // content, while the other statuses pass through unchanged. The formatter still
                // receives the original status.
                val status2 = when (status) {
                    is ContentStatus -> ContentStatus(Unit)
                    is InitialStatus -> status
                    is LoadingStatus -> status
                    is ErrorStatus -> status
                    else -> throw NoWhenBranchMatchedException()
                }
                return p1.copy(
                    status = status2,
                    statusText = StatusFormatter.format(status, null, null, false)
                )
            }
            23 -> {
                p1 as Bundle?
                val navController = NavControllers.createNavController(onRetry as Context)
                if (p1 != null) {
                    // The class loader is set before any parcelable is read, so the parcelables
                    // are read with the controller's loader.
                    p1.classLoader = navController.context.classLoader
                    navController.navigatorStateToRestore = p1.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = p1.getParcelableArray("android-support-nav:controller:backStack")
                    val hashMap = navController.backStackStates
                    // Saved states are cleared before they are refilled, so entries from an
                    // earlier restore do not survive.
                    hashMap.clear()
                    val backList2 = p1.getIntArray("android-support-nav:controller:backStackDestIds")
                    val itArrayList = p1.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back-stack ids are paired by index; if either list is
                    // absent, no pairs are restored.
                    if (backList2 != null && itArrayList != null) {
                        var i = 0
                        var i1 = 0
                        val length = backList2.size
                        while (i < length) {
                            val destinationValue = backList2[i]
                            navController.backStackMap.put(destinationValue, itArrayList[i1])
                            i++
                            i1++
                        }
                    }
                    val backStackStates = p1.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (state in backStackStates) {
                            // Each saved state id has its own parcelable array; an id whose array
                            // is missing gets no entry.
                            val parcelableArray = p1.getParcelableArray("android-support-nav:controller:backStackStates:$state")
                            if (parcelableArray != null) {
                                val arrayList = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    arrayList.add(parcelable as NavBackStackEntryState)
                                }
                                hashMap[state] = arrayList
                            }
                        }
                    }
                    navController.deepLinkHandled = p1.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navController
            }
            24 -> {
                p1 as Bitmap
                val drawable = onRetry as Drawable
                drawable.bitmap = p1
                // Marks the bitmap as changed and requests a redraw after swapping it.
                drawable.bitmapChanged = true
                drawable.invalidateSelf()
                return Unit
            }
            25 -> {
                p1 as Number
                val l1 = p1.toLong()
                // Shifting right by 31 leaves 0 or -1 only for values that fit in an Int. Example:
                // 3_000_000_000 shifts to 1, so Int.MAX_VALUE is used, while -5 shifts to -1 and
                // stays -5.
                val l2 = l1 shr 31
                // Clamp the long to the int range.
                val i2 = if (l2 != 0L && l2 != -1L) {
                    if (l1 > 0) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    l1.toInt()
                }
                (onRetry as Grid).setColumnCount(i2)
                return Unit
            }
            26 -> {
                p1 as Boolean
                var onInterceptTouchListener: InterceptTouchListener? = null
                // false passes null, which removes any intercept listener; true installs a new
                // one.
                if (p1) {
                    onInterceptTouchListener = InterceptTouchListener(1)
                }
                (onRetry as Touch).setOnInterceptTouchEventListener(onInterceptTouchListener)
                return Unit
            }
            27 -> {
                p1 as CharSequence
                (onRetry as Ellipsis).setEllipsis(p1)
                return Unit
            }
            28 -> {
                p1 as CharSequence
                (onRetry as TextView).setText(p1, TextView.BufferType.NORMAL)
                return Unit
            }
            else -> {
                p1 as TargetedEvent
                // Compares by reference, not with equals.
                return p1.target === onRetry as EventTarget
            }
        }
    }

    /**
     * The snapshot is taken under the lock, so observers added or removed during dispatch do not
     * affect this round.
     */
    private fun notifyListeners(p1: Any?): Any {
        val message = p1 as String
        val holder = onRetry as VariableController
        val observers = holder.observers
        val listeners = synchronized(observers.items) {
            observers.items.toList()
        }
        for (listener in listeners) {
            listener.invoke(message)
        }
        return Unit
    }

    /**
     * Under the state lock, a live runner job moves the recomposer to ShuttingDown and is
     * cancelled with an exception wrapping p1. Shutdown then finishes when the job completes. With
     * no runner job, the recomposer goes straight to ShutDown with that exception as its close
     * cause.
     */
    private fun onRecomposerCompleted(p1: Any?): Any {
        val t = p1 as Throwable?
        val cancel = CancellationException("Recomposer effect job completed", t)
        val recomposer = onRetry as Recomposer
        synchronized(recomposer.stateLock) {
            val cause = recomposer.runnerJob
            if (cause != null) {
                recomposer.state.value = RecomposerState.ShuttingDown
                cause.cancel(cancel)
                // The pending continuation is dropped so no further work resumes after
                // cancellation.
                recomposer.workContinuation = null
                cause.invokeOnCompletion(RunnableReference(4, recomposer, t))
            } else {
                recomposer.closeCause = cancel
                recomposer.state.value = RecomposerState.ShutDown
            }
        }
        return Unit
    }

    private fun recordValue(p1: Any?): Any {
        // A current map and scope must be set; if either is null, the !! below throws.
        val recomposeScopeImpl = onRetry as Owner
        synchronized(recomposeScopeImpl.observedScopeMaps) {
            val recomposeScope = recomposeScopeImpl.currentMap!!
            val hashCode = recomposeScope.currentScope!!
            val token = recomposeScope.currentToken
            var objectToPreviousIntervalsMap = recomposeScope.currentScopeReads
            // The per-scope read map is created on the first read and registered under the current
            // scope, so later reads in the same scope reuse it.
            if (objectToPreviousIntervalsMap == null) {
                objectToPreviousIntervalsMap = MutableObjectIntMap<Any>()
                recomposeScope.currentScopeReads = objectToPreviousIntervalsMap
                recomposeScope.scopeToValues.set(hashCode, objectToPreviousIntervalsMap)
            }
            // Records p1 with the current token against the current scope's read map.
            recomposeScope.recordRead(p1, token, hashCode, objectToPreviousIntervalsMap)
        }
        return Unit
    }
}
