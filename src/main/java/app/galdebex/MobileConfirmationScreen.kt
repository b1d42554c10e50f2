/*
 * Builds the SMS confirmation form in code over an activity-scoped view model. Both buttons are
 * disabled while the state is loading, and the resend timer text shows only when the state carries
 * one.
 */
package app.galdebex

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.invoice.model.ActionParams
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.ExtraParams
import com.sdkit.welritec.paylibpayment.api.network.entity.invoice.UserAction
import kotlinx.coroutines.launch

/** The SMS code of a mobile payment: the code field, its button, and asking for another code. */
internal class MobileConfirmationScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity())[MobileConfirmationViewModel::class.java]
        // Arguments are read only on first creation; on recreation the config already set on the
        // activity-scoped view model is kept.
        if (savedInstanceState == null) viewModel.smsConfig = requireArguments().getSerializable("params") as ExtraParams
        val code = EditText(requireContext()).apply { hint = "Код из SMS"; inputType = InputType.TYPE_CLASS_NUMBER }
        val resendText = TextView(requireContext())
        val confirm = Button(requireContext()).apply { text = "Подтвердить"; setOnClickListener { viewModel.submitCode(code.text.toString()) } }
        // The resend request runs in the view's lifecycle scope and is cancelled with the view.
        val resend = Button(requireContext()).apply { text = "Отправить код ещё раз"; setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { ResendTimerRequest(viewModel)() } } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                confirm.isEnabled = !it.isLoading
                resend.isEnabled = !it.isLoading
                // Any resend text other than MessageWithTimer shows as empty.
                resendText.text = (it.resendText as? MessageWithTimer)?.text.orEmpty()
            }
        }
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(code); addView(confirm); addView(resendText); addView(resend) }
    }

    companion object {
        /**
         * Requires exactly one user choice, and it must be a UserAction. Null choices throw
         * NullPointerException, zero or several choices throw from single, and another type fails
         * the cast.
         */
        fun create(params: ActionParams) =
            MobileConfirmationScreen().apply { arguments = bundleOf("params" to (params.userChoices!!.single() as UserAction).extraParams) }
    }
}
