package app.payments.tasks

import android.view.KeyEvent
import io.ktor.utils.io.s_2
import j0.g_2

class KeyFocusHandler(
    private val index: Int,
    private val focusManager: g_2,
) : (v0.b_2) -> Boolean {
    /**
     * Always returns false, so the event is never reported as consumed.
     */
    override fun invoke(event: v0.b_2): Boolean {
        val keyEvent: KeyEvent = event.a

        // Past the first field, the matching key event moves focus in direction 2
        if (index > 0 && k0.b_2.g(v0.c_2.F(keyEvent), 1)) {
            if (v0.a_2.a(s_2.b(keyEvent.getKeyCode()), v0.a_2.j)) {
                (focusManager as androidx.compose.ui.focus.b_2).d(2)
                return false
            }
        }
        return false
    }
}
