/*
 * Holds a screen's state in a StateFlow seeded from the subclass's initialState and replaced whole
 * through updateState. It also runs flow collection that is tied to the view model's life.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A payment screen's view model: its state, and flows it collects while it lives. */
abstract class BaseViewModel<S> : ViewModel() {
    protected abstract fun initialState(): S

    /**
     * Lazy, so initialState runs at the first use of the state rather than during base
     * construction, before a subclass's own fields exist.
     */
    private val mutableState by lazy { MutableStateFlow(initialState()) }
    val state: StateFlow<S> get() = mutableState

    fun updateState(update: (S) -> S) { mutableState.value = update(mutableState.value) }

    /**
     * Launched in viewModelScope, so collection is cancelled when the view model is cleared.
     */
    fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) = viewModelScope.launch { flow.collect(collector) }
}
