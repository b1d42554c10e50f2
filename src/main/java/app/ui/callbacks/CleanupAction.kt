/*
 * Undoes one registration chosen by variant, with first and second holding that registration's two
 * parts: view inset listeners, component callbacks, a pending press, a callback registry entry,
 * lifecycle observers, back stack entries or drag-and-drop nodes. dispose casts both fields to the
 * types its variant needs, so mismatched objects fail with ClassCastException only when disposed.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import dialog.BoundDialog
import dnd.DropHandle
import dnd.DropNode
import dnd.DropRegistration
import dnd.DropSession
import dnd.DropSource
import dnd.DropTarget
import fn.UnaryFunction
import interaction.InteractionSink
import interaction.PressCancel
import interaction.PressStart
import lambdas.ObserverAdapter
import nav.StackEntry
import navhost.EntryObserver
import navhost.HostNavigator
import panel.BoundPanel
import platform.ConfigurationCallbacks
import platform.MemoryCallbacks
import runtime.Disposal
import runtime.MutableValue
import runtime.ValueHolder
import screen.BoundScreen
import sheet.BoundSheet
import text.CallbackRegistry
import view.InsetsListeners
import view.ViewInsetsCompat

/**
 * variant selects the branch in dispose, and any value above 15 takes the final branch.
 */
class CleanupAction(val variant: Int, val first: Any?, val second: Any?) : Disposal {

    override fun dispose() {
        val second = this.second
        val first = this.first
        when (variant) {
            0 -> {
                val holder = first as InsetsHolder
                // The holder is shared by counted users, and only the dispose that brings
                // accessCount to zero detaches the listeners. For example, with two users the
                // first call leaves 1 and changes nothing, and the second reaches 0 and detaches.
                if (--holder.accessCount == 0) {
                    val view = second as View
                    InsetsListeners.setApplyListener(view, null)
                    ViewInsetsCompat.setAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.attachListener)
                }
            }
            // Unregistration goes through the application context, not the passed context itself.
            1 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ConfigurationCallbacks)
            2 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as MemoryCallbacks)
            3 -> {
                val state = first as MutableValue
                val press = state.value as PressStart?
                if (press != null) {
                    val cancel = PressCancel(press)
                    val sink = second as InteractionSink?
                    sink?.emit(cancel)
                    state.value = null
                }
            }
            4 -> (first as CallbackRegistry).listeners.remove(second as UnaryFunction)
            5 -> {
                // Variants 5, 8, 11 and 12 differ only in which bound object's lifecycleObserver
                // is passed to c on the entry's lifecycle.
                val lifecycle: androidx.lifecycle.y_2 = (second as StackEntry).lifecycle
                val screen = first as BoundScreen
                lifecycle.c(screen.lifecycleObserver)
            }
            6 -> (first as androidx.lifecycle.F_2).d(second as ObserverAdapter)
            7 -> (first as androidx.compose.foundation.lazy.layout.g0_2).c.add(second)
            8 -> {
                val lifecycle: androidx.lifecycle.y_2 = (second as StackEntry).lifecycle
                val panel = first as BoundPanel
                lifecycle.c(panel.lifecycleObserver)
            }
            9 -> (first as StackEntry).lifecycle.c(second as EntryObserver)
            10 -> {
                // Every entry in the holder's current list is completed on the navigator's state
                // in list order, and an empty list does nothing.
                for (entry in (first as ValueHolder).value as List<*>) {
                    (second as HostNavigator).state().complete(entry as StackEntry)
                }
            }
            11 -> {
                val lifecycle: androidx.lifecycle.y_2 = (second as StackEntry).lifecycle
                val sheet = first as BoundSheet
                lifecycle.c(sheet.lifecycleObserver)
            }
            12 -> {
                val lifecycle: androidx.lifecycle.y_2 = (second as StackEntry).lifecycle
                val dialog = first as BoundDialog
                lifecycle.c(dialog.lifecycleObserver)
            }
            13 -> (first as DropRegistration).owner.unregister(second as DropHandle)
            14 -> (first as DropNode).children.remove(second as DropNode)
            15 -> {
                val node = first as DropNode
                // Only the target of the session current at dispose time is removed, and with no
                // session the node is left unchanged.
                val session = (second as DropSource).currentState.value as DropSession?
                if (session != null) {
                    val target = session.target
                    node.activeTargets.remove(target)
                }
            }
            else -> (first as DropNode).activeTargets.remove(second as DropTarget)
        }
    }
}
