/*
 * Applies one tabs setting to the pager host each time an observed value arrives, with kind
 * choosing the setting: an adapter refresh, the divider color, divider visibility, or touch
 * interception on the view pager.
 */
package app.common.lists

import app.ui.common.PagerHostLayout
import app.ui.common.InterceptTouchListener

/**
 * Observes expression changes on a tabs component and applies UI updates.
 */
internal class TabsBindingLambda(
    private val holder: PagerHostLayout,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> holder.divTabsAdapter?.refresh()
            1 -> holder.divider.setBackgroundColor((value as Number).toInt())
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden divider takes up no space.
            2 -> holder.divider.visibility = if (value as Boolean) 0 else 8
            else -> {
                val disabled = value as Boolean
                holder.viewPager.setOnInterceptTouchEventListener(
                    if (disabled) {
                        InterceptTouchListener(1)
                    } else {
                        null
                    }
                )
            }
        }
    }
}
