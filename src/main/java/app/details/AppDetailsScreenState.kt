/*
 * Immutable state of the app details screen: loading and refresh flags, the loaded app and its
 * reviews, the user's rating, sign-in and dialog flags, and the last failure. Task results become
 * new copies of this state through onTask.
 */
package app.details

import app.models.AppWithStatus
import app.models.TaskCallback
import app.models.TaskState
import app.models.UserProfile
import app.navigation2.Result
import options.DownloadStatus

/**
 * Represents the state for the Details screen.
 */
data class AppDetailsScreenState(
    val isRefreshing: Boolean = false,
    val isRefreshingOwnReview: Boolean = false,
    val isReviewsLoading: Boolean = false,
    val isLoading: Boolean = false,
    val app: AppWithStatus? = null,
    val downloadMode: DownloadStatus? = null,
    val isSignedIn: Boolean = false,
    val userRating: UserRating = UserRating(),
    val appReviews: Result = Result(),
    val user: UserProfile? = null,
    val showLoginRequiredDialog: Boolean = false,
    val showLoginRequiredDialogForReviews: Boolean = false,
    val showEmailRequiredDialogForReviews: Boolean = false,
    val showLoginRequiredDialogForPayment: Boolean = false,
    val showEmailRequiredDialogForPayment: Boolean = false,
    val showEmailRequiredDialog: Boolean = false,
    val similarApps: List<Any> = emptyList(),
    val failure: TaskState? = null
) : TaskCallback {

    /**
     * A non-null task counts as a failure. The refresh, own-review refresh and loading flags drop
     * to false and the task is stored, while isReviewsLoading and every other field keep their
     * values.
     */
    override fun onTask(task: TaskState?) = if (task != null) {
        copy(
            isRefreshing = false,
            isRefreshingOwnReview = false,
            isLoading = false,
            failure = task,
        )
    } else {
        // A null task only clears the stored failure and leaves all flags unchanged.
        copy(failure = null)
    }
}
