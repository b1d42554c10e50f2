/*
 * Runs one of five deferred actions when run() is called, chosen by kind, using four untyped slots
 * whose contents depend on the constructor used. Kind 0 dispatches the start of a RunningAnimation
 * and then starts a ValueAnimator. Kind 1 calls into the room types and hands any failure to cont.
 * Kind 2 removes a view from the tracker and schedules a task through the scope's y. Kind 3 sets
 * an icon view's pivot. Any other kind works on a popup and a menu item.
 */
package app.view

import Za.D5_2
import Za.Y0_2
import android.animation.ValueAnimator
import android.view.View
import div.binder.e1_2

/**
 * A deferred task whose work is chosen by [kind].
 */
class DeferredAnimationTask : Runnable {
    val kind: Int
    val scope: Any?
    val view: Any?
    val mapOrScope: Any?
    val map: Any?

    constructor(tracker: ba.I_2, view: View, divScope: ba.o_2, actions: Map<*, *>) {
        // The field names do not match what is stored here: the tracker goes in mapOrScope, the
        // scope in map and the actions map in scope, matching the casts in branch 2.
        kind = 2
        this.mapOrScope = tracker
        this.view = view
        this.map = divScope
        this.scope = actions
    }

    /**
     * Works for any kind, provided each slot holds the type that the kind's branch in run casts it
     * to.
     */
    constructor(
        view: Any?,
        mapOrScope: Any?,
        map: Any?,
        scope: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.view = view
        this.mapOrScope = mapOrScope
        this.map = map
        this.scope = scope
    }

    constructor(holder: androidx.appcompat.app.O, popupInfo: n.c_2?, item: n.l_2, menu: n.j_2) {
        kind = 4
        this.scope = holder
        this.view = popupInfo
        this.mapOrScope = item
        this.map = menu
    }

    override fun run() {
        val view = this.view
        val map = this.map
        val mapOrScope = this.mapOrScope
        val scope = this.scope
        when (kind) {
            0 -> {
                val animation = mapOrScope as RunningAnimation
                val bounds = map as J2.c_2
                // Start is dispatched before the ValueAnimator is started.
                AnimationDispatcher.dispatchStart(view as View, animation, bounds)
                (scope as ValueAnimator).start()
            }
            1 -> {
                val cont = mapOrScope as Bc.m_2
                try {
                    Bc.I_2.C(
                        (view as hc.h_2).Q(hc.d_2.b),
                        androidx.room.D_2(
                            map as androidx.room.C_2,
                            cont,
                            scope as androidx.room.E_2,
                            null
                        )
                    )
                } catch (t: Throwable) {
                    // Any Throwable from the call, including a failed cast inside the try, goes to
                    // cont.v instead of escaping run.
                    cont.v(t)
                }
            }
            2 -> {
                xa.b_2.a
                val tracker = mapOrScope as ba.I_2
                val view2 = view as View
                tracker.g.remove(view2)
                // Copies the map's values into a new array, so later changes to the map do not
                // reach the scheduled task.
                val array = (scope as Map<*, D5_2>).values.toTypedArray()
                val handler = tracker.b
                val divScope = map as ba.o_2
                val task = I.K_2(array, handler, divScope, view2, 1)
                divScope.y.i(task)
            }
            3 -> {
                val iconView = mapOrScope as View
                val width = iconView.width
                val animation = map as Y0_2
                val pivot = animation.d().a
                val resolver = scope as Pa.f_2
                // Each pivot is computed from the view's current size on that axis and the
                // matching coordinate returned by animation.d().
                iconView.pivotX = e1_2.F(iconView, width, pivot, resolver)
                iconView.pivotY = e1_2.F(iconView, iconView.height, animation.d().b, resolver)
            }
            else -> {
                // popupInfo may be null; in that case only the menu item step runs.
                val popup = view as n.c_2?
                if (popup != null) {
                    // A on holder.c is true only while popup.b.c(false) runs and is reset to false
                    // afterwards.
                    val holder = scope as androidx.appcompat.app.O
                    (holder.c as n.d_2).A = true
                    popup.b.c(false)
                    (holder.c as n.d_2).A = false
                }
                val item = mapOrScope as n.l_2
                // Only an enabled item that has a submenu is passed to q, with 4 as the last
                // argument.
                if (item.isEnabled && item.hasSubMenu()) {
                    (map as n.j_2).q(item, null, 4)
                }
            }
        }
    }
}
