/*
 * Holds an author's id, name and optional contact email, compared by value.
 */
package app.model2

data class Author(
    val id: String,
    val name: String,
    val contactEmail: String?
)
