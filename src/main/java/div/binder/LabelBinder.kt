/*
 * Links an input view to a label and sets the input's alignment. bindLabelFor publishes whether
 * the label's condition matches as a variable, then resolves the label id through the view's id
 * registry. It points the labeled view's labelFor at the input, or clears it. This happens at once
 * when layout has settled; otherwise the same data goes to a layout-change listener. Missing ids
 * or views are logged to the error collector for the view's data tag.
 */
package div.binder

import android.view.View
import carousel.Alignment
import carousel.VerticalAlignment
import div.components.DivViewComponent
import div.core.DivView
import div.core.TypefaceResolver
import div.core.ViewIdRegistry
import div.errors.ErrorCollectors
import div.labels.LabelSpec
import div.variables.VariableBinder
import div.widgets.InputView

class LabelBinder(
    val baseBinder: BaseBinder,
    val typefaceResolver: TypefaceResolver,
    val variableBinder: VariableBinder,
    val errorCollectors: ErrorCollectors
) {

    companion object {
        @JvmStatic
        fun bindLabelFor(labelBinder: LabelBinder, label: LabelSpec, tag: String, view: InputView, div: DivView) {
            val variable = label.condition.matches(tag)
            // The match result is stored as the text true or false.
            div.setVariable(label.variableName, variable.toString())

            val labelId = label.labelId
            // One error is built up front and shared by both failure paths and the deferred
            // listener.
            val error = IllegalArgumentException("Can't find label with id '$labelId'")

            val errorCollector = labelBinder.errorCollectors.getOrCreate(
                div.dataTag,
                div.divData
            )

            val divView = (div.viewComponent as DivViewComponent).viewIdRegistry.get() as ViewIdRegistry

            // The lookup runs now only after a finished layout with none pending. Otherwise it
            // waits for the next layout change.
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                val labeledViewId = divView.getViewId(labelId)
                if (labeledViewId != -1) {
                    val labeledView = view.getRootView().findViewById<View?>(labeledViewId)
                    if (labeledView != null) {
                        // A match clears the link with -1. Otherwise the labeled view becomes the
                        // label for this input's id.
                        labeledView.setLabelFor(if (variable) -1 else view.getId())
                    } else {
                        errorCollector.logError(error)
                    }
                } else {
                    errorCollector.logError(error)
                }
            } else {
                view.addOnLayoutChangeListener(LabelForLayoutListener(divView, label, view, variable, errorCollector, error))
            }
        }

        @JvmStatic
        fun applyAlignment(view: InputView, horizontalAlignment: Alignment?, verticalAlignment: VerticalAlignment?) {
            view.setGravity(evaluateGravity(horizontalAlignment, verticalAlignment))

            view.setTextAlignment(
                when (horizontalAlignment) {
                    // LEFT and START both map to view start, and RIGHT and END to view end. Null
                    // or other values fall back to view start.
                    Alignment.LEFT -> View.TEXT_ALIGNMENT_VIEW_START
                    Alignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
                    Alignment.RIGHT -> View.TEXT_ALIGNMENT_VIEW_END
                    Alignment.START -> View.TEXT_ALIGNMENT_VIEW_START
                    Alignment.END -> View.TEXT_ALIGNMENT_VIEW_END
                    else -> View.TEXT_ALIGNMENT_VIEW_START
                }
            )
        }
    }
}
