package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Maps a view to an iterator over its children, or to null when it is not a [ViewGroup].
 */
val VIEW_TO_CHILDREN: (View) -> IndexedIterator? = { v: View ->
    (v as? ViewGroup)?.let { IndexedIterator(it, 0) }
}
