/*
 * Reapplies one tabs spacing setting when an observed value changes: kind 0 sets the divider's
 * margins from separatorPaddings, and any other kind sets the title layout's paddings from
 * titlePaddings. The incoming value is ignored.
 */
package app.common.lists

import carousel.DivTabs
import div.binder.DivUtils
import app.ui.common.ExpressionResolver
import app.ui.common.PagerHostLayout

/**
 * Combined layout-property lambda for divider and title layout.
 */
internal class DividerLayoutLambda(
    private val holder: PagerHostLayout,
    private val item: DivTabs,
    private val resolver: ExpressionResolver,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> DivUtils.applyMargins(holder.divider, item.separatorPaddings, resolver)
            else -> DivUtils.applyPaddings(holder.titleLayout, item.titlePaddings, resolver)
        }
    }
}
