/*
 * Two function objects share one MutableState<TextLayoutResult?>. The first stores each new layout
 * result and forwards it, and the second reads the stored result to turn a position into a
 * character offset.
 */
package ads

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class StateCallbackFunction(
    private val state: MutableState<TextLayoutResult?>,
    private val callback: (TextLayoutResult) -> Unit
) : (TextLayoutResult) -> Unit {

    /**
     * The state is stored before the callback runs, so the callback already sees the new layout in
     * the state.
     */
    override fun invoke(value: TextLayoutResult) {
        state.value = value
        callback(value)
    }
}

// Maps a position to the character offset in the last laid-out text
class StateCallbackFunctionWithValue(
    private val state: MutableState<TextLayoutResult?>,
    private val callback: (Int) -> Unit
) : (Offset) -> Unit {

    override fun invoke(value: Offset) {
        // Until a layout has been stored, the state is null, the position is dropped and the
        // callback is not called.
        state.value?.let { layoutResult ->
            callback(layoutResult.multiParagraph.getOffsetForPosition(value))
        }
    }
}
