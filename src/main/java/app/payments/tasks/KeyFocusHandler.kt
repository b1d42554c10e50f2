/*
 * Handles key events for one field in a row of inputs: releasing Backspace in any field after the
 * first moves focus to the previous field. It returns false in every case, so the event is never
 * marked consumed and still reaches other handlers.
 */
package app.payments.tasks

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeyFocusHandler(
    private val index: Int,
    private val focusManager: FocusManager,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Past the first field, the delete key's release moves focus back to the previous field
        if (index > 0 && event.type == KeyEventType.KeyUp) {
            if (event.key == Key.Backspace) {
                focusManager.moveFocus(FocusDirection.Previous)
                return false
            }
        }
        return false
    }
}
