/*
 * Bundles a screen's state flow and a buffered side-effect channel with the scope that owns them;
 * lifecycleScopedFlow binds that scope to a view model.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** A view model's screen state and its one-shot side effects, living as long as [scope]. */
class AppStateFlow(val scope: CoroutineScope, initial: Any) {
    val state = MutableStateFlow(initial)
    /**
     * Each effect is received once, by a single receiver.
     */
    val sideEffects = Channel<Any>(Channel.BUFFERED)
}

/** The state holder of [owner], scoped to the view model's life. */
fun lifecycleScopedFlow(owner: ViewModel, initial: Any) = AppStateFlow(owner.viewModelScope, initial)
