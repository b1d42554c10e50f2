package spans

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

/**
 * LineHeightSpan that adds extraAscent space above the first line of the span
 * and scales every line inside the span to lineHeight.
 *
 * @param extraAscent top spacing to extend
 * @param lineHeight height to extend each line to
 */
class FixedLineHeightSpan(
    private val extraAscent: Int,
    val lineHeight: Int,
) : LineHeightSpan {
    /**
     * Ascent, descent and top as they were when the span's first line was measured; -1 until then.
     */
    private var savedAscent = -1
    private var savedDescent = -1
    private var savedTop = -1
    var inSpan = false

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val spanned = text as? Spanned ?: return
        val spanStart = spanned.getSpanStart(this)
        val spanEnd = spanned.getSpanEnd(this)
        // Lines after the first reuse the saved metrics, so earlier scaling and extra ascent do
        // not accumulate across lines.
        if (inSpan) {
            fm.ascent = savedAscent
            fm.descent = savedDescent
            fm.top = savedTop
        } else if (start >= spanStart) {
            inSpan = true
            savedAscent = fm.ascent
            savedDescent = fm.descent
            savedTop = fm.top
        }
        if (start >= spanStart && end <= spanEnd) {
            // scale descent and ascent in fm so the line is lineHeight tall
            if (lineHeight > 0) {
                // With ascent -10 and descent 4, height is 14; a lineHeight of 28 gives proportion
                // 2, descent 8 and ascent -20.
                val currentHeight = fm.descent - fm.ascent
                if (currentHeight > 0) {
                    val proportion = 1.0f * lineHeight / currentHeight
                    fm.descent = (fm.descent.toFloat() * proportion).roundToInt()
                    // ascent follows descent so that descent - ascent == lineHeight
                    fm.ascent = fm.descent - lineHeight
                }
            }
        }
        // Only the line containing the span start receives the extra space above it.
        if (start <= spanStart && spanStart <= end) {
            if (extraAscent > 0) {
                fm.ascent -= extraAscent
                fm.top -= extraAscent
            }
        }
        // a line break ends the current line; metrics are captured again on the next one
        if (spanned.subSequence(start, end).toString().contains("\n")) {
            inSpan = false
        }
    }
}
