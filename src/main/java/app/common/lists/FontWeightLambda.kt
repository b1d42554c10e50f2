package app.common.lists

import app.ui.common.TabsLayout
import carousel.FontWeight

/**
 * Applies a font weight to the inactive or the active tab titles.
 */
internal class FontWeightLambda(
    private val view: TabsLayout,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // value must be a FontWeight or the cast throws.
        val fontWeight = value as FontWeight
        val typefaceType = app.ui.common.ErrorMapper.toTypefaceType(fontWeight)
        // Kind 0 targets inactive titles, and any other kind targets the active ones.
        when (kind) {
            0 -> view.setInactiveTypefaceType(typefaceType)
            else -> view.setActiveTypefaceType(typefaceType)
        }
    }
}
