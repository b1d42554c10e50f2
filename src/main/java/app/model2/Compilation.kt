/*
 * Describes one compilation: its id, name, app count and optional colour and icons. It has
 * hand-written value equality, hashing and text form over all seven fields.
 */
package app.model2

class Compilation(
    val compilationId: String,
    val name: String,
    val appsCount: Int,
    val color: String?,
    val miniIcon: String?,
    val fullIcon: String?,
    val bgType: Int
) {
    /**
     * Checks identity, then type, then each field. The nullable colour and icons count as equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Compilation) return false

        if (compilationId != other.compilationId) return false
        if (name != other.name) return false
        if (appsCount != other.appsCount) return false
        if (color != other.color) return false
        if (miniIcon != other.miniIcon) return false
        if (fullIcon != other.fullIcon) return false
        if (bgType != other.bgType) return false

        return true
    }

    /**
     * The Int fields appsCount and bgType are added directly, and each null String adds 0. For
     * example, a compilation with no colour or icons mixes in zeros at those three steps.
     */
    override fun hashCode(): Int {
        var result = compilationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + appsCount
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (miniIcon?.hashCode() ?: 0)
        result = 31 * result + (fullIcon?.hashCode() ?: 0)
        result = 31 * result + bgType
        return result
    }

    /**
     * Prints under the label CompilationEntity, not the class name.
     */
    override fun toString(): String {
        return "CompilationEntity(compilationId=$compilationId, name=$name, appsCount=$appsCount, color=$color, miniIcon=$miniIcon, fullIcon=$fullIcon, bgType=$bgType)"
    }
}
