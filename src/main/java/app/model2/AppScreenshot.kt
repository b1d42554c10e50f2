/*
 * Holds one screenshot reference for a package, compared and hashed by id, packageName and
 * screenshot.
 */
package app.model2

class AppScreenshot(
    val id: Int,
    val packageName: String,
    val screenshot: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppScreenshot) return false

        if (id != other.id) return false
        if (packageName != other.packageName) return false
        if (screenshot != other.screenshot) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from id itself. For example, id 2 gives 2, then 31 * 2 plus the
        // packageName hash, and so on.
        var result = id
        result = 31 * result + packageName.hashCode()
        result = 31 * result + screenshot.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppScreenshotEntity(id=$id, packageName=$packageName, screenshot=$screenshot)"
    }
}
