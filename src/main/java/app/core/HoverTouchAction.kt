/*
 * An action on a HostView. Mode 0 records the hover time and posts the hover runnable for the last
 * hover event, and any other mode refreshes the view's state.
 */
package app.core

import android.os.SystemClock
import android.view.MotionEvent

class HoverTouchAction(val view: HostView, val mode: Int) : () -> Any?{
    override fun invoke(): Any?=when(mode)
    {
        0->{
            val f=view
            val e = f.lastMotionEvent
            if (e != null) {
                val action = e.actionMasked
                // Only hover-move and hover-enter qualify; a missing event or any other action
                // leaves the view untouched.
                if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
                    f.lastHoverTime = SystemClock.uptimeMillis()
                    f.post(f.hoverRunnable)
                }
            }
            Unit
        }
        else ->view.refreshState()
    }
}
