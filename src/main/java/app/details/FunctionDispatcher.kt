/*
 * Reduces an AppsShowcaseState by the kind fixed at construction; any other state type fails the
 * cast, and any other kind throws IllegalArgumentException.
 */
package app.details

import app.showcase.AppsShowcaseState

/** State reducers of the showcase screen, picked by [kind]: 12 starts the first load, 13 a refresh. */
class FunctionDispatcher(private val kind: Int) : (Any) -> Any {
    override fun invoke(state: Any): Any = (state as AppsShowcaseState).let {
        when (kind) {
            12 -> it.copy(isLoading = true)
            13 -> it.copy(isRefreshing = true)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
