package app.payments.tasks

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

public class CharDispatcher(
    private val onChange: Function2<Int, String, Unit>,
    private val startIndex: Int,
    private val focusRequesters: List<FocusRequester>,
    private val code: State<List<String>>,
) : Function1<String, Unit> {
    /**
     * Spreads pasted input across consecutive fields starting at startIndex.
     */
    public override fun invoke(str: String) {
        if (str.isEmpty()) {
            onChange.invoke(startIndex, "")
        } else {
            // Read before any onChange call, so it reflects the field as it was.
            val length = code.value[startIndex].length

            // Chars of the input string as a sequence
            val chars = if (str.isNotEmpty()) {
                str.asSequence()
            } else {
                emptySequence()
            }

            // Use every char if the current field is empty, otherwise skip the char it already held
            val filtered = chars.filter { it.isLetter() }
            // Non-letters are dropped before the skip, so the skipped char is the first letter.
            val selected = if (length == 0) filtered else filtered.drop(1)

            selected.forEachIndexed { index, char ->
                onChange.invoke(index + startIndex, char.toString())
            }
            // Counts all input chars, including non-letters, when placing focus.
            var pos = startIndex + str.length
            // Uses the field length read before the updates.
            if (length > 0) {
                pos--
            }
            // Clamps to the last field, so focusRequesters needs at least six entries.
            if (pos > 5) pos = 5
            focusRequesters[pos].requestFocus()
        }
    }
}
