/*
 * Handles a menu item click by building an ExpressionActionListener from the stored element,
 * index, context and resolver, then adding it to the owner's host listener list. A BooleanRef is
 * shared with that listener, and its value at the moment of return becomes the click's handled
 * result.
 */
package div.binder

import action.ExpressionActionListener
import android.view.MenuItem
import app.ui.adapters.CodecWrapper
import app.view2.DivViewHost
import carousel.ExpressionElement
import expression.ExpressionResolver
import kotlin.jvm.internal.Ref

/**
 * 表达式菜单点击监听器：在菜单项点击时向视图宿主提交表达式动作，并返回其是否已处理
 */
class ExpressionMenuClickListener(
    @JvmField val owner: CodecWrapper,
    @JvmField val element: ExpressionElement,
    @JvmField val context: AppComponents,
    @JvmField val index: Int,
    @JvmField val expressionResolver: ExpressionResolver,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val changed = Ref.BooleanRef()
        val expressionActionListener = ExpressionActionListener(
            element = this.element,
            changed = changed,
            context = this.context,
            view = this.owner,
            index = this.index,
            expressionResolver = this.expressionResolver
        )
        (this.owner.host as DivViewHost).listeners.add(expressionActionListener)
        // owner.host must be a DivViewHost, or the cast throws; the clicked item itself is never
        // read.
        return changed.element
    }
}
