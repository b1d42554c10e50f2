/*
 * Pairs an AppStatus with an AppCompoundRelation. Equality and hashing use both parts, so the
 * results depend on AppStatus's own equals and hashCode.
 */
package app.model2

import app.status.AppStatus

class AppWithStatusRelation(
    val status: AppStatus,
    val app: AppCompoundRelation,
) {
    /**
     * Returns false for any other type, including an AppWithStatusWrapper that has the same
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppWithStatusRelation) return false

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
        return "AppWithStatusRelation(status=$status, app=$app)"
    }
}
