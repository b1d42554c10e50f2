/*
 * Passes a long press up the ancestors, asking each parent ViewGroup in turn to performLongClick
 * until one returns true.
 */
package div.binder

import android.view.View
import android.view.ViewGroup

/**
 * 将长按事件逐级交给父ViewGroup处理，直到某一级处理成功或到达根视图
 */
class ParentLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        var v: View = view
        var res = false
        do {
            val parent = v.parent as? ViewGroup
            // Stops at a parent that is not a ViewGroup or has no parent of its own, returning
            // false if no ancestor handled the press.
            if (parent == null || parent.parent == null) {
                return res
            }
            v = parent
            res = v.performLongClick()
        } while (!res)
        return res
    }
}
