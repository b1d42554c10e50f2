/*
 * A backend call ends either as a Success holding its data or as a Failure holding a TaskState.
 */
package app.result

import app.models.TaskState

/** What a backend call gave: its data, or the failure that stopped it. */
sealed class Result<out T>

data class Success<out T>(val data: T) : Result<T>()

data class Failure(val error: TaskState) : Result<Nothing>()
