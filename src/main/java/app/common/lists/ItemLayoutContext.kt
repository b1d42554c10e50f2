/*
 * Bundles a tab item with the display metrics and resolver used to lay it out.
 */
package app.common.lists

import android.util.DisplayMetrics
import carousel.DivTabItem
import app.ui.common.ExpressionResolver

internal class ItemLayoutContext(
    val item: DivTabItem,
    val displayMetrics: DisplayMetrics?,
    val resolver: ExpressionResolver
)
