package app.sendreview

/** Arguments for SendReviewModel. */
data class SendReviewModelArgs(
    val packageName: String,
    val initialRating: Int,
    val initialText: String,
    val isEdit: Boolean,
    val reviewId: String,
)
