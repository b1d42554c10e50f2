/*
 * A navigation command that pushes a route, with an optional argument Bundle and an optional
 * popUpToInclusive route name. All three fields take part in equality, hash and text.
 */
package app.navigation2

import android.os.Bundle

class PushCommand(
    val route: String,
    val bundle: Bundle? = null,
    val popUpToInclusive: String? = null,
) : NavCommand() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushCommand) return false

        if (route != other.route) return false
        // Bundle does not override equals, so this compares identity; pushes with separately built
        // bundles holding the same extras are unequal.
        if (bundle != other.bundle) return false
        if (popUpToInclusive != other.popUpToInclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = route.hashCode()
        // A null bundle or null popUpToInclusive adds 0.
        result = 31 * result + (bundle?.hashCode() ?: 0)
        result = 31 * result + (popUpToInclusive?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Push(route=$route, bundle=$bundle, popUpToInclusive=$popUpToInclusive)"
    }
}
