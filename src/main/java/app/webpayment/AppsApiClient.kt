/*
 * A dialog fragment that builds its layout in code and drives it from PaymentViewModel. The view
 * model is created lazily from the viewObject argument's url and the activity-scoped
 * InvoiceViewModel's payment model. onViewCreated then starts three collectors in the fragment's
 * lifecycleScope, for view state, resets and messages. The dialog itself comes from
 * WebPaymentDialog, which is given this fragment.
 */
package app.webpayment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.invoice.InvoiceViewModel
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.LoggerFactory
import kotlin.reflect.KProperty

/** The web payment screen: the invoice's web form in a WebView, its view model's state shown above it; back steps back a page, then closes. */
class AppsApiClient : DialogFragment() {
    class Content(@JvmField val webView: WebView)
    class Binding(@JvmField val message: TextView, @JvmField val content: Content)

    lateinit var binding: Binding
    @JvmField val logger = LoggerFactory().createLogger("WebPaymentFragment")
    /**
     * First access needs the arguments set and an attached activity, since requireArguments and
     * requireActivity throw otherwise; the factory runs only when this fragment has no
     * PaymentViewModel yet.
     */
    val viewModel by lazy {
        // No viewObject, or one without a url, passes null, and the view model then looks up the
        // invoice's own link.
        val url = (requireArguments().getSerializable("viewObject") as WebPaymentViewObject?)?.url
        val model = ViewModelProvider(requireActivity())[InvoiceViewModel::class.java].model
        ViewModelProvider(this, viewModelFactory { initializer { PaymentViewModel(model, url, LoggerFactory()) } })[PaymentViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = WebPaymentDialog(this, requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is made here, before onViewCreated starts the collectors that write to it;
        // the message sits above the web view.
        binding = Binding(TextView(requireContext()), Content(WebView(requireContext())))
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(binding.message); addView(binding.content.webView) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch(block = WebPaymentViewStateCollector(this, null) as suspend CoroutineScope.() -> Unit)
        // One effect collector class serves both flows; its second argument tells them apart.
        lifecycleScope.launch { viewModel.resetFlow.collect(WebPaymentEffectCollector(this@AppsApiClient, 0) as FlowCollector<Unit>) }
        lifecycleScope.launch { viewModel.messageFlow.collect(WebPaymentEffectCollector(this@AppsApiClient, 1) as FlowCollector<String>) }
    }

    fun renderViewState(state: WebPaymentViewState) {
        // Only a LoadingState carries a message; any other state, or a LoadingState with a null
        // message, empties the text.
        binding.message.text = (state.webPaymentState as? LoadingState)?.userMessage
    }

    companion object {
        /** The screen's properties as the view-state collector names them. */
        @JvmField val `$$delegatedProperties` = arrayOf<KProperty<*>>(AppsApiClient::binding)
    }
}
