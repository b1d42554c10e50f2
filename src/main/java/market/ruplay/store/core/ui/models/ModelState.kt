/*
 * Sealed, so a when over it needs just Loading and Success branches.
 */
package market.ruplay.store.core.ui.models

/** A value a screen shows: still loading, or loaded. */
sealed interface ModelState<out T> {
    object Loading : ModelState<Nothing>
    data class Success<T>(val data: T) : ModelState<T>
}
