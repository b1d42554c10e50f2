/*
 * A named style with an integer type and a color string, all three required, whose codec is
 * CompilationStyleSerializer.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = CompilationStyleSerializer::class)
data class CompilationStyle(
    val name: String,
    val type: Int,
    val color: String,
) {
    override fun toString(): String = "Style(name=$name, type=$type, color=$color)"

    companion object
}
