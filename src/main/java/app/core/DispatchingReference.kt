/*
 * A callable function reference whose invoke dispatches on kind. Kind 0 sets up content capture
 * for a View, and kinds 1 and 2 act on a HostView. Kind 3 runs back navigation for a
 * ContainerFragment, kinds 4 to 28 start work on an AppDetailsViewModel, and any other kind
 * initialises side effects on a ComposeScope. The receiver must have the type its kind expects, or
 * the cast throws ClassCastException.
 */
package app.core

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.fragment.app.Fragment
import androidx.fragment.app.U_2
import app.capture.CaptureSessionHandle
import app.capture.CaptureSessions
import app.capture.CaptureSettings
import app.details.AppDetailsViewModel
import app.details.AppIdResultEmitter
import app.details.ClearCoroutine
import app.details.DeveloperEffect
import app.details.FormattedTextEmitter
import app.details.LinkEmitter
import app.details.MarkEventEffect
import app.details.PrefetchCoroutine
import app.details.RefreshCoroutine
import app.details.ReloadContinuation
import app.details.ResetCoroutine
import app.details.ResourceEmitter
import app.details.ResultApplier
import app.details.ResultContinuation
import app.details.ReviewsFetcher
import app.details.SaveCoroutine
import app.details.SimilarAppsEffect
import app.errors.ErrorListener
import app.navigation.collectSafely
import app.navigation.initSideEffects
import app.scope.ComposeScope
import app.screens.BackHandler
import app.screens.ContainerFragment
import app.tasks.launchTask
import kotlin.jvm.internal.j_2
import system.info.LambdaHost

/**
 * kind is fixed at construction and selects one branch of invoke for the life of the reference.
 */
class DispatchingReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, flags, owner, receiver, name, signature), () -> Any?
{
    /**
     * Only kinds 0 and 2 yield a meaningful value; every other branch returns Unit.
     */
    override fun invoke(): Any? = when (kind)
    {
        0 -> {
            val v=receiver as View
            // The importance call runs only on API 30 and up. The session lookup needs API 29, the
            // level where ContentCaptureSession exists, so older devices get null.
            if(Build.VERSION.SDK_INT>=30)
                CaptureSettings.setImportance(v, 1)
            if(Build.VERSION.SDK_INT>=29)
            {
                val s: ContentCaptureSession? =CaptureSessions.sessionOf(v)
                // With no session for the view, the result is null rather than a handle.
                if (s!=null) CaptureSessionHandle(s, v)
                else null
            }
            else null
        }
        1 -> {
            val v=receiver as HostView
            // Clears focus only when the view itself or a descendant holds it; otherwise it does
            // nothing.
            if(v.isFocused||v.hasFocus())v.clearFocus()
            else Unit
        }
        // Passes queryState's result through unchanged as the return value.
        2 -> (receiver as HostView).queryState()
        3 -> {
            val h=receiver as ContainerFragment
            // When delegatesBack is set, the fragment in the child container gets the back action
            // first, and the parent stack is popped only if it is not a BackHandler.
            if(h.delegatesBack)
            {
                // Read before the try, so the catch below can report a failure through it.
                val custodio=h.listenerSlot
                // the child container may handle the back action itself
                val fragment: Fragment? = h.childFragmentManager.findFragmentById(2131362155)
                if (fragment is BackHandler)
                    fragment.onBack()
                else
                {
                    try{
                        val parentFragmentManager = h.parentFragmentManager
                        // Both branches use the same pop path. getParentFragmentManager throws
                        // IllegalStateException when the fragment has no manager, and that case is
                        // reported here instead of propagating.
                        parentFragmentManager.r(U_2(parentFragmentManager, -1, 0), false)
                    }
                    catch (ex: IllegalStateException){
                        // Without a listener slot the exception is dropped silently.
                        if (custodio != null)
                        {
                            val ref = LambdaHost(ex, 7)
                            (custodio.listener as ErrorListener?)?.onError(ref)
                        }
                    }
                }
            }
            else
            {
                try{
                    val parentFragmentManager = h.parentFragmentManager
                    parentFragmentManager.r(U_2(parentFragmentManager, -1, 0), false)
                }
                catch (ex: IllegalStateException){
                    val custodio=h.listenerSlot
                    if (custodio != null)
                    {
                        val ref = LambdaHost(ex, 7)
                        (custodio.listener as ErrorListener?)?.onError(ref)
                    }
                }
            }
            // Returns Unit whichever path ran, including a failed pop.
            Unit
        }
        4-> {
            val t=receiver as AppDetailsViewModel
            // Each of kinds 4 to 28 hands one coroutine object to the view model. Objects built
            // with t are bound to it, while those built with (2, null) receive no view model.
            t.launchTask(ResultApplier(t, null))
            Unit
        }
        // Kinds 5 and 7 share this branch, and kind 27 does the same work.
        5, 7-> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(RefreshCoroutine(t, null))
            Unit
        }
        6 -> {
            val t=receiver as AppDetailsViewModel
            // Kinds 6, 8 and 28 are identical.
            t.launchTask(ClearCoroutine(2, null))
            Unit
        }
        8 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ClearCoroutine(2, null))
            Unit
        }
        9 -> {
            val t=receiver as AppDetailsViewModel
            // The state is captured before launching, so the coroutine works on the snapshot taken
            // at invoke time. Kinds 9 and 15 are identical.
            val state=t.captureState()
            t.launchTask(DeveloperEffect(t, state, null))
            Unit
        }
        10 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ReviewsFetcher(2, null))
            Unit
        }
        11 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ResultContinuation(2, null))
            Unit
        }
        12 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ResourceEmitter(2, null))
            Unit
        }
        13 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(FormattedTextEmitter(2, null))
            Unit
        }
        14 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ReloadContinuation(t, null))
            Unit
        }
        15 -> {
            val t=receiver as AppDetailsViewModel
            val state=t.captureState()
            t.launchTask(DeveloperEffect(t, state, null))
            Unit
        }
        16 -> {
            val t=receiver as AppDetailsViewModel
            val state=t.captureState()
            // Kind 18 follows the same capture-then-launch order with a different coroutine.
            t.launchTask(SaveCoroutine(t, state, null))
            Unit
        }
        17 -> {
            val t=receiver as AppDetailsViewModel
            // Kinds 17, 19 and 20 go through collectSafely instead of launchTask.
            t.collectSafely(AppIdResultEmitter(t, null))
            Unit
        }
        18 -> {
            val t=receiver as AppDetailsViewModel
            val state=t.captureState()
            t.launchTask(PrefetchCoroutine(t, state, null))
            Unit
        }
        19 -> {
            val t=receiver as AppDetailsViewModel
            t.collectSafely(SimilarAppsEffect(2, null))
            Unit
        }
        20-> {
            val t=receiver as AppDetailsViewModel
            t.collectSafely(MarkEventEffect(2, null))
            Unit
        }
        21 -> {
            val t=receiver as AppDetailsViewModel
            // Kinds 21, 23 and 25 all launch the same reset.
            t.launchTask(ResetCoroutine(t, null))
            Unit
        }
        22 -> {
            val t=receiver as AppDetailsViewModel
            // Kinds 22, 24 and 26 all launch the same link emitter.
            t.launchTask(LinkEmitter(2, null))
            Unit
        }
        23 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ResetCoroutine(t, null))
            Unit
        }
        24 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(LinkEmitter(2, null))
            Unit
        }
        25 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ResetCoroutine(t, null))
            Unit
        }
        26 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(LinkEmitter(2, null))
            Unit
        }
        27 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(RefreshCoroutine(t, null))
            Unit
        }
        28 -> {
            val t=receiver as AppDetailsViewModel
            t.launchTask(ClearCoroutine(2, null))
            Unit
        }
        else -> {
            // Any kind not listed above, including negative values, treats the receiver as a
            // ComposeScope.
            val t=receiver as ComposeScope
            t.initSideEffects()
            Unit
        }
    }
}
