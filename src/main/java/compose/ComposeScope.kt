/*
 * Lets a screen reach its view model's single state holder.
 */
package compose

import app.state.AppStateFlow

/** A view model whose screen observes one [AppStateFlow]. */
interface ComposeScope {
    fun getState(): AppStateFlow
}
