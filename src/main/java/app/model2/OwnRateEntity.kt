/*
 * Immutable record of one rating for a package, with optional text, answer and timestamp.
 */
package app.model2

data class OwnRateEntity (
    val id: String,
    val packageName: String,
    val rate: Int,
    val text: String?,
    val createdAt: Long?,
    val answer: String?,
    val status: String,
)
