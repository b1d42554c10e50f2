/*
 * Pairs an AppStatus with an AppCompoundRelation, with the same fields as AppWithStatusRelation
 * but as a separate type.
 */
package app.model2

import app.status.AppStatus

class AppWithStatusWrapper(
    val status: AppStatus,
    val app: AppCompoundRelation
){
    /**
     * Only another AppWithStatusWrapper can be equal, so a relation with identical parts still
     * compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppWithStatusWrapper) return false

        if (status != other.status) return false
        if (app != other.app) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + app.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppWithStatusWrapper(status=$status, app=$app)"
    }
}
