/*
 * Links one app, by package name, to one compilation, by id. It is compared and hashed by that
 * pair alone.
 */
package app.model2

class AppCompilationCrossRef(
    val packageName: String,
    val compilationId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppCompilationCrossRef) return false

        if (packageName != other.packageName) return false
        if (compilationId != other.compilationId) return false

        return true
    }

    /**
     * For example, the hash is 31 * packageName.hashCode() + compilationId.hashCode(), and it
     * wraps on Int overflow.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + compilationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppCompilationCrossRefEntity(packageName=$packageName, compilationId=$compilationId)"
    }
}
