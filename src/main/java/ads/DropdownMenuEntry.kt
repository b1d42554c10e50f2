/*
 * Holds one menu entry: a tint and click action from the constructor, plus fixed title and icon
 * resource ids declared in the body.
 */
package ads

import androidx.compose.ui.graphics.Color

data class DropdownMenuEntry(
    val iconTint: Color,
    val onClicked: () -> Unit
) {
    val titleResId: Int = 2131886230
    val iconResId: Int = 2131231030

    /**
     * The constant ids are mixed in first, then the tint and callback, with the multiplier 31. The
     * ids are the same for every instance, so this stays consistent with the generated equals,
     * which compares only iconTint and onClicked.
     */
    override fun hashCode(): Int {
        var result = titleResId
        result = result * 31 + iconResId
        result = result * 31 + iconTint.hashCode()
        return result * 31 + onClicked.hashCode()
    }

    override fun toString(): String =
        "DropdownMenuEntry(titleResId=$titleResId, iconResId=$iconResId, iconTint=$iconTint, onClicked=$onClicked)"
}
