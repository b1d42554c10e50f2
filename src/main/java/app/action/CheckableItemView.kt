/*
 * Shows a selectable row whose click, through MultiTaskLambda kind 0, sets its presenter's state
 * to SELECTED and reports PaymentType.BISTRO. The constructor inflates the layout into the view
 * itself, checks for four child views and binds one of them. setSelection, from SelectableView,
 * changes only the visuals.
 */
package app.action

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ext.ViewAnimations
import ext.ViewClicks
import io.ktor.utils.io.x_2
import paytype.SelectableView
import viewbinding.ItemBinding

class CheckableItemView(
    context: Context,
    ) : ConstraintLayout(context, null, 0, 0), SelectableView {
    /**
     * Stays null until set from outside, and while it is null a click does nothing.
     */
    var presenter: BistroController? = null

    val binding: ItemBinding

    init {
        LayoutInflater.from(context).inflate(
            2131558599,
            this,
        )
        // Each ID is checked in turn and i10 holds the last one tried, so the exception names the
        // first missing view. Only the last image is kept in the binding.
        binding = run {
            var i10 = 2131362232
            if (x_2.m(this, i10) as ImageView? != null) {
                i10 = 2131362609
                if (x_2.m(this, i10) as TextView? != null) {
                    i10 = 2131362615
                    if (x_2.m(this, i10) as TextView? != null) {
                        i10 = 2131362649
                        val marker = x_2.m(this, i10) as ImageView?
                        if (marker != null) {
                            return@run ItemBinding(this, marker, 5)
                        }
                    }
                }
            }
            val str = resources.getResourceName(i10)
            throw NullPointerException("Missing required view with ID: " + str)
        }
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        ViewClicks.setOnClick(this, MultiTaskLambda(this, 0))
    }

    override fun setSelection(selection: Boolean) {
        val viewBinding: ItemBinding = this.binding
        (viewBinding.widgetCheckbox as ImageView).isSelected = selection
        val drawableRes = if (selection) 2131231296 else 2131231297
        setBackgroundResource(drawableRes)
        // The check animation runs only when selecting. Deselecting only swaps the selected flag
        // and the background.
        if (selection) {
            val it = viewBinding.widgetCheckbox as ImageView
            ViewAnimations.animateCheck(it)
        }
    }
}
