/*
 * Decides whether another visible, non-transparent view drawn above the given view overlaps the
 * view's visible area on screen. exec gets the view's global visible rect. isIntersected then
 * checks the view's siblings and walks up through each parent in the same way. The walk stops at
 * the first overlap, at the activity content container, or at a view without a ViewGroup parent.
 */
package ru.melrivio.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.core.view.isVisible

import ru.melrivio.domain.logging.Logger

internal class IsIntersected {

    private fun isIntersected(view: View, container: Rect): Boolean {
        val visibleRect = Rect()
        val parent = view.parent as? ViewGroup
        parent?.let {
            val childIndex = parent.indexOfChild(view)
            // if there are views that are higher
            for ((index, v) in parent.children.withIndex()) {
                // A sibling counts as above when its z is higher, or when its z is equal and it
                // comes later in child order, because later children draw on top.
                if (v != view &&
                    ((v.z > view.z) || ((v.z == view.z) && (childIndex < index))) &&
                    v.alpha > 0 &&
                    v.isVisible
                ) {
                    v.getGlobalVisibleRect(visibleRect)
                    if (visibleRect.intersect(container)) {
                        Logger.i("View is intersected by $v")
                        return true
                    }
                }
            }
            // if we reach activity content, we should stop checking
            if (parent.id != android.R.id.content) {
                return isIntersected(parent, container)
            }
        }
        return false
    }

    fun exec(view: View): Boolean {
        val container = Rect()
        view.getGlobalVisibleRect(container)
        return isIntersected(view, container)
    }
}
