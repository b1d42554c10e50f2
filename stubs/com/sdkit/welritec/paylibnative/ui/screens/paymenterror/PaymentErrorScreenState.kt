// Stand-in for the payments SDK's payment error screen (com.sdkit.welritec, not served): the state
// the store's screens route to it, and the screen showing it. Its button leaves as the state's
// routing says: code 1 (Closed) closes the payment screens, others go back; a state with a result
// code (the payment's end, success included) ends the payment screens with it.
package com.sdkit.welritec.paylibnative.ui.screens.paymenterror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sdkit.welritec.paylibnative.ui.routing.RoutingState
import com.sdkit.welritec.paylibnative.api.WelritecNative
import com.sdkit.welritec.paylibnative.ui.common.ScreenParams
import app.R

/** What the error screen says. */
sealed class PaymentErrorAction(val title: String) : java.io.Serializable {
    /** The SMS code can no longer be used: back to the purchase to ask another. */
    object ShowPurchaseScreen : PaymentErrorAction("Код недействителен, запросите новый")
    class Message(text: String, val titleRes: Int = -1, val traceId: String? = null) : PaymentErrorAction(text) {
        /** The title is the string [titleRes] (-1: none); [traceId] names the server's request. */
        constructor(titleRes: Int, traceId: String?, details: String?) : this(details.orEmpty(), titleRes, traceId)
    }
}

data class PaymentErrorScreenState(val title: String?, val errorState: RoutingState, val merchantName: String?) : java.io.Serializable {
    var message: PaymentErrorAction? = null
    var resultCode: ScreenParams.ResultScreenParams? = null

    constructor(errorMessage: PaymentErrorAction, routingState: RoutingState, resultCode: ScreenParams.ResultScreenParams?) :
        this(errorMessage.title, routingState, null) { message = errorMessage; this.resultCode = resultCode }
    /** As the store's screens give it (a title resource, the message, a close button): the screen shows the message. */
    constructor(title: PaymentErrorState?, message: String, errorState: RoutingState, showClose: Boolean, merchantName: String?) : this(message, errorState, merchantName)
}

/** The title of an error screen. */
sealed class PaymentErrorState : java.io.Serializable {
    class Resource(val id: Int) : PaymentErrorState()
}

class PaymentErrorFragment : Fragment() {
    val state get() = requireArguments().getSerializable("state") as PaymentErrorScreenState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            val res = (state.message as? PaymentErrorAction.Message)?.titleRes ?: -1
            val success = state.resultCode == ScreenParams.SUCCESSFUL_PAYMENT
            addView(TextView(context).apply { text = if (res != -1) getString(res) else if (success) getString(R.string.sdkit_welritec_native_payment_success_payment_in_progress) else state.title })
            addView(Button(context).apply {
                text = "Закрыть"
                setOnClickListener {
                    val code = state.resultCode
                    if (code != null) WelritecNative.current?.engine()?.store?.state?.let { if (it.value == null) it.value = code.finishCode }
                    if (state.errorState.code == 1 || code != null) requireActivity().finish() else parentFragmentManager.popBackStack()
                }
            })
        }

    companion object {
        fun create(state: PaymentErrorScreenState) = PaymentErrorFragment().apply { arguments = bundleOf("state" to state) }
    }
}
