/*
 * Holds an author's id, name and email; it is both kotlinx-serializable, through AuthorSerializer,
 * and java.io.Serializable.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = AuthorSerializer::class)
data class Author(
    val id: String,
    val name: String,
    val email: String
) : java.io.Serializable
