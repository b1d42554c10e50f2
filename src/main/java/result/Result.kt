/*
 * Loading and Failure are typed Result<Nothing>, so through covariance they fit any Result<T>.
 */
package result

import app.models.TaskState

/** A call in progress: loading until it ends in its data or in the failure that stopped it. */
sealed class Result<out T> {
    object Loading : Result<Nothing>()
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val error: TaskState) : Result<Nothing>()
}
