/*
 * Holds the selected and confirmed rating, whether it is posting, and any error.
 */
package app.details

import app.models.TaskState

data class UserRating(
    val selectedRating: Int = 0,
    val confirmedRating: Int? = null,
    val isPosting: Boolean = false,
    val error: TaskState? = null,
)
