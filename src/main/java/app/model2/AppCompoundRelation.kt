/*
 * Bundles an App with its screenshots, compilations, rating rows and optional own rate. Bundles
 * are compared by value across all five parts.
 */
package app.model2

class AppCompoundRelation(
    val app: App,
    val screenshots: List<AppScreenshot>,
    val compilations: List<Compilation>,
    val rates: List<AppRate>,
    val ownRate: OwnRateEntity?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppCompoundRelation) return false

        if (app != other.app) return false
        // List equality is element by element and depends on order. The same screenshots in a
        // different order make two bundles unequal.
        if (screenshots != other.screenshots) return false
        if (compilations != other.compilations) return false
        if (rates != other.rates) return false
        if (ownRate != other.ownRate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + screenshots.hashCode()
        result = 31 * result + compilations.hashCode()
        result = 31 * result + rates.hashCode()
        // A null ownRate adds 0, so two bundles that both lack an own rate can still hash alike.
        result = 31 * result + (ownRate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppCompoundRelation(app=$app, screenshots=$screenshots, compilations=$compilations, rates=$rates, ownRate=$ownRate)"
    }
}
