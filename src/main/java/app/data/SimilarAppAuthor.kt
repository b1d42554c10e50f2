/*
 * Holds an author's three optional strings, each defaulting to null, encoded by
 * SimilarAppAuthorSerializer; toString labels it Author.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = SimilarAppAuthorSerializer::class)
data class SimilarAppAuthor(
    val id: String? = null,
    val name: String? = null,
    val contactEmail: String? = null
) {
    override fun toString(): String = "Author(id=$id, name=$name, contactEmail=$contactEmail)"
}
