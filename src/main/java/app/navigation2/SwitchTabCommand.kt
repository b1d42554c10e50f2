/*
 * A navigation command that switches to a tab given as a CategoriesDestination. Equality, hash and
 * text come only from that destination, so commands for the same screen compare equal.
 */
package app.navigation2

import app.navigation4.CategoriesDestination

class SwitchTabCommand(
    val screen: CategoriesDestination
) : NavCommand() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchTabCommand) return false

        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun toString(): String {
        return "SwitchTab(screen=$screen)"
    }
}
