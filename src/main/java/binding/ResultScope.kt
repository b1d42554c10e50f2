/*
 * Short-circuits a chain of Result calls by throwing Raised on the first Failure and catching it
 * in handleResult.
 */
package binding

import app.models.TaskState
import app.result.Failure
import app.result.Result
import app.result.Success

/** Lets a block take the value out of each [Result] it calls, stopping at the first failure. */
class ResultScope {
    /**
     * No message, cause, suppression or stack trace, so throwing it is cheap; exceptions of other
     * types pass through handleResult.
     */
    class Raised(val error: TaskState) : RuntimeException(null, null, false, false)

    fun <T> bind(result: Result<T>): T = when (result) {
        is Success -> result.data
        is Failure -> throw Raised(result.error)
    }

    fun <T> process(result: Result<T>): T = bind(result)
}

/** Runs [block] in a [ResultScope]: its value as Success, or the failure a bind stopped at. */
suspend fun <T> handleResult(block: suspend ResultScope.() -> T): Result<T> =
    try { Success(ResultScope().block()) } catch (e: ResultScope.Raised) { Failure(e.error) }
