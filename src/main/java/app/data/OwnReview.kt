/*
 * A review record whose six fields are all nullable and default to null, so any subset may be
 * absent; toString prints it under the label "OwnRate".
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class OwnReview(
    val id : String? = null,
    val rate : Int? = null,
    val text : String? = null,
    val createdAt : String? = null,
    val answer : String? = null,
    val status : String? = null,
) {
    override fun toString(): String =
        "OwnRate(id=$id, rate=$rate, text=$text, createdAt=$createdAt, answer=$answer, status=$status)"
}
