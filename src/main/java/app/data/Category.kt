/*
 * Serializable category with nullable id and name; both keys required when decoding.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String?,
    val name: String?,
)
