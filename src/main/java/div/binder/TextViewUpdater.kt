/*
 * On each invoke, ignoring its argument, re-evaluates the single expression and applies the result
 * as highlight color, hint or max lines, depending on kind.
 */
package div.binder

import expression.Expression
import expression.ExpressionResolver
import kotlin.jvm.internal.Lambda
import widget.TextFieldView

/**
 * TextView属性更新器，通过kind区分highlight_color(0)、hint(1)、max_lines(2)等属性
 */
class TextViewUpdater(
    @JvmField val view: TextFieldView,
    @JvmField val expression: Expression,
    @JvmField val resolver: ExpressionResolver,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(ignored: Any) {
        val r = this.resolver
        val ex = this.expression
        // Any kind other than 0 or 1 takes the max-lines branch.
        when (this.kind) {
            0 -> {
                val colorValue = (ex.evaluate(r) as Number).toInt()
                this.view.setHighlightColor(colorValue)
            }
            1 -> {
                val text = ex.evaluate(r) as CharSequence?
                this.view.setHint(text)
            }
            else -> {
                val heightValue = (ex.evaluate(r) as Number).toLong()
                // 超出Int范围时截断到Int.MAX_VALUE/Int.MIN_VALUE
                val high = heightValue shr 31
                // Shifting right by 31 leaves 0 or -1 only when the value fits in an Int.
                // Examples: 5 gives 0 and stays 5; 3,000,000,000 gives 1 and becomes
                // Int.MAX_VALUE; -3,000,000,000 gives -2 and becomes Int.MIN_VALUE.
                val lines = if (high != 0L && high != -1L) {
                    if (heightValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    heightValue.toInt()
                }
                this.view.setMaxLines(lines)
            }
        }
    }
}
