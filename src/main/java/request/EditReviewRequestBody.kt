/*
 * Review text and rate, encoded by EditReviewRequestBodySerializer. The extension below copies
 * both from EditReviewRequest.
 */
package request

import kotlinx.serialization.Serializable

@Serializable(with = EditReviewRequestBodySerializer::class)
data class EditReviewRequestBody(
    val text: String, //Текст отзыва
    val rate: Int //Рейтинг
)

fun app.models.EditReviewRequest.asEditReviewRequestBody() = EditReviewRequestBody(text, rate)
