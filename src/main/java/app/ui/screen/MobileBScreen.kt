/*
 * Asks for a phone number and enables the continue button only while toPhoneNumber accepts the
 * text. An error shows for non-blank text that is rejected. On press, the normalized number
 * becomes the Mobile payment method, the selector switches to the mobile widget, and the payment
 * screen replaces this one in the shared container.
 */
package app.ui.screen

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fragmenthandler.WelritecNativeFragment
import payment.screen.PaymentScreen
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import payment.Mobile
import payment.screen.PaymentViewModel
import welritec.paymentways.Widget

/** The phone number a mobile payment is charged to: a number of the +7 plan (8 or +7 and ten digits); then the SMS code is sent. */
class MobileBScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity() as WelritecNativeActivity
        val error = TextView(activity)
        val phone = EditText(activity).apply { hint = "+7 900 000-00-00"; inputType = InputType.TYPE_CLASS_PHONE }
        val next = Button(activity).apply { text = "Продолжить"; isEnabled = false }
        phone.doAfterTextChanged {
            // Checked on every edit, so the button always matches the current text; blank text
            // leaves the button off without an error.
            next.isEnabled = toPhoneNumber(it.toString()) != null
            error.text = if (next.isEnabled || it.isNullOrBlank()) "" else "Неверный формат номера"
        }
        next.setOnClickListener {
            val model = (requireParentFragment() as WelritecNativeFragment).model
            // The !! holds because the button is enabled only while this same text passes
            // toPhoneNumber.
            model.resources.selectedPaymentMethod.set(Mobile(toPhoneNumber(phone.text.toString())!!))
            activity.selector.selectWay(Widget.MOBILE)
            val router = ViewModelProvider(activity)[PaymentViewModel::class.java].router
            router.childFragmentManager { it.replace(app.R.id.welritec_native_container, PaymentScreen()).addToBackStack(null).commit() }
        }
        return LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(phone); addView(error); addView(next) }
    }

    /**
     * Spaces, parentheses and hyphens are stripped first, then the whole string must be 8 or +7
     * followed by exactly ten digits. For example, "8 (900) 123-45-67" gives +79001234567, and an
     * eleventh digit gives null.
     */
    companion object {
        /** +7XXXXXXXXXX, or null when [text] is not a number of the +7 plan. */
        fun toPhoneNumber(text: String): String? =
            Regex("(?:\\+7|8)([0-9]{10})").matchEntire(text.replace(Regex("[\\s()-]"), ""))?.let { "+7" + it.groupValues[1] }
    }
}
