/*
 * Holds the reviews screen's state: a paged review flow, the app, two dialog flags and a failure
 * recorded through onTask.
 */
package app.pages

import androidx.paging.PagingData
import app.models.App
import app.models.TaskCallback
import app.models.TaskState
import kotlinx.coroutines.flow.Flow

data class AllReviewsState(
    val reviews: Flow<PagingData<Any>>,
    val app: App?,
    val showLoginRequiredToRateReview: Boolean,
    val showEmailRequiredToRateReview: Boolean,
    val failure: TaskState?,
) : TaskCallback {
    /**
     * Returns a copy that replaces only the failure, keeping reviews, app and both flags.
     */
    override fun onTask(failure: TaskState): AllReviewsState {
        return this.copy(failure = failure)
    }
}
