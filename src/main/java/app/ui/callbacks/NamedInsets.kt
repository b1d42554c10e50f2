/*
 * Holds one set of inset values under an id in snapshot mutable state with a structural policy,
 * and answers each side from whatever value the state holds at call time. setInsets replaces that
 * value. equals compares the current values, while hashCode uses only the id.
 */
package app.ui.callbacks

import androidx.compose.runtime.ParcelableSnapshotMutableState
import runtime.Policies
import runtime.RuntimeHelpers
import unit.Direction
import unit.ScreenDensity

class NamedInsets(insets: InsetValues, val id: String) : InsetsSource {
    val state: ParcelableSnapshotMutableState = RuntimeHelpers.mutableStateOf(insets, Policies.structural)

    /**
     * Density and direction are ignored, so left and right return the stored values for either
     * layout direction.
     */
    override fun left(density: ScreenDensity, direction: Direction): Int {
        return getInsets().left
    }

    override fun right(density: ScreenDensity, direction: Direction): Int {
        return getInsets().right
    }

    override fun top(density: ScreenDensity): Int {
        return getInsets().top
    }

    override fun bottom(density: ScreenDensity): Int {
        return getInsets().bottom
    }

    fun getInsets(): InsetValues {
        return state.value as InsetValues
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NamedInsets) {
            return false
        }
        return getInsets() == other.getInsets()
    }

    fun setInsets(insets: InsetValues) {
        state.value = insets
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Each side is read from state by its own getInsets call, so the text pairs the id with the
     * four values as read at that moment.
     */
    override fun toString(): String {
        return androidx.fragment.app.r0_2.w(
            StringBuilder().append(id).append("(left=").append(getInsets().left)
                .append(", top=").append(getInsets().top).append(", right=").append(getInsets().right).append(", bottom="),
            getInsets().bottom, ')'
        )
    }
}
