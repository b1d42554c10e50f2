/*
 * A navigation command that carries an untyped list of destinations. Equality and hash follow List
 * rules, so commands match when their lists hold equal elements in the same order.
 */
package app.navigation2

class PopToOrListCommand(
    val destinations: List<*>
) : NavCommand() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopToOrListCommand) return false

        if (destinations != other.destinations) return false

        return true
    }

    override fun hashCode(): Int {
        return destinations.hashCode()
    }

    override fun toString(): String {
        return "PopToOrList(destinations=$destinations)"
    }
}
