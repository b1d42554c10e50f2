/*
 * Builds the result view in code: a vertical column of text lines read once from the parent
 * fragment's model, so later changes in its flows do not redraw it.
 */
package app.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.fragmenthandler.WelritecNativeFragment

/** The payment's end: the invoice it was for and whether the payment server holds it paid. */
class ResultScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = (requireParentFragment() as WelritecNativeFragment).model
        // errorFlow's value wins over stateFlow's; if both are null, the column stays empty.
        val invoice = model.errorFlow.value ?: model.stateFlow.value
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOfNotNull(invoice?.title, invoice?.visibleAmount).forEach { addView(TextView(context).apply { text = it }) }
        }
    }
}
