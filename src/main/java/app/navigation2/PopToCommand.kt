/*
 * A navigation command that pops back to a route definition; equality uses only the destination.
 */
package app.navigation2

import app.ui.screen2.RouteDefinition

class PopToCommand(
    val destination: RouteDefinition
) : NavCommand() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopToCommand) return false

        if (destination != other.destination) return false

        return true
    }

    override fun hashCode(): Int {
        var result = destination.hashCode()
        // The popping is always inclusive
        result = 31 * result + 1231
        return result
    }

    override fun toString(): String {
        return "PopTo(destination=$destination, inclusive=true)"
    }
}
