package app.manualupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.fragmenthandler.WelritecNativeFragment

/** Shown while the invoice is paid in the bank's app: the invoice, waiting for the payment server to report it paid. */
class ManualUpdateScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val invoice = (requireParentFragment() as WelritecNativeFragment).model.stateFlow.value
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOfNotNull(invoice?.title, invoice?.visibleAmount, "Ожидаем подтверждения оплаты").forEach { addView(TextView(context).apply { text = it }) }
        }
    }
}
