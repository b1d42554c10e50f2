package app.view

import android.view.ViewParent

/**
 * Holds a reference to [ViewParent.getParent].
 */
object ViewParentProperty {
    /**
     * A function reference that returns a parent's own parent, for use where a getter function is
     * expected.
     */
    val PARENT_GETTER = ViewParent::getParent
}
