/*
 * Writes values derived from UI callbacks into one shared ValueHolder, with ads choosing the
 * conversion. Focus events become a boolean, and layout results are stored either whole or as a
 * PixelSize of their size. Booleans are stored as given, and the default branch stores the
 * argument unchanged. Every branch returns Unit except branch 4, which returns the value of the
 * FormField already held.
 */
package ads

import focus.FocusInfo
import forms.FormField
import presets.Presets
import runtime.ValueHolder
import text.LayoutResult
import unit.PixelSize

/** Callbacks that write into the held state [record]; [ads] selects which one. */
class StateUpdater(
    @JvmField val record: ValueHolder,
    @JvmField val ads: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val result = Unit
        val state = record
        when (ads) {
            0 -> {
                val focus = o as FocusInfo
                // Branches 0, 1 and 8 count focus as present when the target is focused, has focus
                // or is captured, while branch 7 stores only isFocused.
                state.setValue(focus.isFocused() || focus.hasFocus() || focus.isCaptured())
                return result
            }
            1 -> {
                val focus = o as FocusInfo
                state.setValue(focus.isFocused() || focus.hasFocus() || focus.isCaptured())
                return result
            }
            2 -> {
                val layoutResult = o as LayoutResult
                state.setValue(layoutResult)
                return result
            }
            3 -> {
                val layoutResult = o as LayoutResult
                state.setValue(PixelSize(layoutResult.size))
                return result
            }
            4 -> {
                // The argument is only cast, so a non-FormField throws. The returned value comes
                // from the held state, not from the argument.
                o as FormField
                return (state.getValue() as FormField).value
            }
            5 -> {
                val enabled = o as Boolean
                val presets = Presets.all
                state.setValue(enabled)
                return result
            }
            6 -> {
                val enabled = o as Boolean
                val presets = Presets.all
                state.setValue(enabled)
                return result
            }
            7 -> {
                val focus = o as FocusInfo
                state.setValue(focus.isFocused())
                return result
            }
            8 -> {
                val focus = o as FocusInfo
                state.setValue(focus.isFocused() || focus.hasFocus() || focus.isCaptured())
                return result
            }
            else -> {
                state.setValue(o)
                return result
            }
        }
    }
}
