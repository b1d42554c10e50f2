package app.webpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject

/** The web payment screen: the payment form of the invoice's link. */
class AppsApiClient : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            (requireArguments().getSerializable("viewObject") as WebPaymentViewObject?)?.url?.let { loadUrl(it) }
        }
}
