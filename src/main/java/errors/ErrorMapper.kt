/*
 * Maps a throwable to a TaskState: an AppErrorException yields its carried error, an IOException a
 * NetworkError, and anything else Unknown; toAppError is the extension form.
 */
package errors

import app.models.NetworkError
import app.models.TaskState
import app.models.Unknown
import java.io.IOException

/** Turns what a call threw into the TaskState its failure carries: I/O troubles are network errors. */
object ErrorMapper {
    fun toFailure(e: Throwable): TaskState = if (e is exceptions.AppErrorException) e.error else if (e is IOException) NetworkError(e) else Unknown(e)
}

fun Throwable.toAppError(): TaskState = ErrorMapper.toFailure(this)
