/*
 * Runs one of three view-lifecycle actions chosen by an integer mode. In mode 0, detach shuts down
 * a RuntimeOwner. In mode 1, attach notifies the holder's component delegate. Any other mode
 * unbinds image targets on detach. Each acting branch unregisters this listener first, so its
 * action runs once per registration.
 */
package app.core

import android.view.View
import android.widget.ImageView
import app.component.AppComponent
import app.div.DivViewHost
import app.images.ViewTargets
import app.runtime.RuntimeOwner

class AttachStateListener : View.OnAttachStateChangeListener {
    val mode:Int
    val view:View
    val holder:Any

    constructor(mode: Int, view: View, holder: Any) {
        this.mode = mode
        this.view=view
        this.holder=holder
    }

    /**
     * Fixes the mode at 2, so only the else branch of the detach callback applies to instances
     * built here.
     */
    constructor(creatureView:ImageView,view: View) {
        this.mode=2
        this.view=view
        this.holder=creatureView
    }
    override fun onViewAttachedToWindow(v: View) {
        when(mode)
        {
            0->{
            }
            1->{
                val view=view as DivViewHost
                // Unregisters before notifying, so a later re-attach of the same view does not
                // notify the delegate a second time.
                view.removeOnAttachStateChangeListener(this)
                val holder=holder as DivViewHost

                (holder.div2Component as AppComponent).coreDelegate.onViewAttached()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when(mode)
        {
            0->{
                val  view=view
                val holder=holder as RuntimeOwner
                view.removeOnAttachStateChangeListener(this)
                holder.shutDown()
            }
            1->{
            }
            else->{
                (holder as ImageView).removeOnAttachStateChangeListener(this)
                // Clears whatever ViewTargets had bound to the stored view once the holder image
                // leaves the window.
                ViewTargets.bind(view, null)
            }
        }
    }
}
