/*
 * Immutable pair of a result and a callback that takes a Throwable.
 */
package app.coroutine.state

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
