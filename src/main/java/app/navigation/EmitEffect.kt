package app.navigation

import app.models.TaskCallback
import app.result.Failure
import app.result.Result
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Hands a failed [result]'s error to the screen state (its onTask); the result is returned as it came. */
suspend fun <S, SE : Any, T> emitEffect(result: Result<T>, syntax: SimpleSyntax<S, SE>): Result<T> where S : Any, S : TaskCallback {
    if (result is Failure) syntax.reduce { state.onTask(result.error) }
    return result
}
