/*
 * Record encoded through CompilationSerializer; key defaults to id unless set, and bgType holds a
 * Layout.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CompilationSerializer::class)
data class Compilation(
    val id: String,
    val name: String,
    val appCount: Int,
    val color: String,
    val miniIcon: String,
    val fullIcon: String,
    val bgType: Layout,
    val key: String = id
)
