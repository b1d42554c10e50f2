/*
 * Each time it is invoked, re-evaluates one of the state's three expressions with the resolver and
 * applies the value to the text field; the argument is ignored.
 */
package div.binder

import carousel.AdLoaderState
import expression.ExpressionResolver
import kotlin.jvm.internal.Lambda
import widget.TextFieldView

/**
 * TextView样式更新器，通过kind区分hintTextColor(0)、selectAllOnFocus(1)、textColor(2)属性
 */
class TextStyleUpdater(
    @JvmField val view: TextFieldView,
    @JvmField val state: AdLoaderState,
    @JvmField val resolver: ExpressionResolver,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(ignored: Any) {
        val r = this.resolver
        val s = this.state
        // Kind 0 sets the hint color, 1 sets select-all-on-focus, and any other value sets the
        // text color. Colors must evaluate to a Number and the flag to a Boolean, or the cast
        // throws.
        when (this.kind) {
            0 -> {
                val color = (s.hintColor.evaluate(r) as Number).toInt()
                this.view.setHintTextColor(color)
            }
            1 -> {
                val selectAll = s.selectAllOnFocus.evaluate(r) as Boolean
                this.view.setSelectAllOnFocus(selectAll)
            }
            else -> {
                val color = (s.textColor.evaluate(r) as Number).toInt()
                this.view.setTextColor(color)
            }
        }
    }
}
