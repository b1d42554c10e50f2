package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Yields [view] itself and then, if it is a [ViewGroup], its descendants.
 */
fun viewAndDescendants(view: View): suspend SequenceScope<Any?>.() -> Unit = {
    yield(view)
    if (view is ViewGroup) {
        // Children are walked through TreeIterator, fed by the direct-child iterator of view.
        yieldAll(TreeIterator(IndexedIterator(view, 0)))
    }
}
