package app.ui

/**
 * Returns the label of a text context menu item: 1 cut, 2 copy, 3 paste,
 * 4 select all.
 */
class ContextMenuLabelProvider(
    @JvmField val kind: Int,
) : (R.p_2, Int) -> String {

    override operator fun invoke(composer: R.p_2, changed: Int): String {
        // The group opened here is closed by p(false) after the label is read, so the two calls
        // must stay paired.
        composer.V(-1451087197)
        val labelRes = when (kind) {
            1 -> android.R.string.cut
            2 -> android.R.string.copy
            3 -> android.R.string.paste
            4 -> android.R.string.selectAll
            else -> throw NullPointerException()
        }
        val label = xc.y_2.W(labelRes, composer)
        composer.p(false)
        return label
    }
}
