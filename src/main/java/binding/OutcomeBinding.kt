package binding

import outcome.Failure
import outcome.Outcome
import outcome.Success

/** Scope of [outcomeBinding]: [bind] gives a success's value or ends the block with the failure. */
class BindingScope<E> {
    internal class Stop(val failure: Failure<*>) : RuntimeException(null, null, false, false)

    fun <T> Outcome<T, E>.bind(): T = when (this) {
        is Success -> value
        is Failure -> throw Stop(this)
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T, E> outcomeBinding(block: suspend BindingScope<E>.() -> T): Outcome<T, E> =
    try {
        Success(BindingScope<E>().block())
    } catch (e: BindingScope.Stop) {
        e.failure as Failure<E>
    }
