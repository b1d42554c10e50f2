/*
 * Builds a PaymentSuccessBinding by hand from an already inflated payment-success layout. It looks
 * up each required child view by ID and fails at once when one is absent. The root must itself be
 * a ConstraintLayout. The order-info child is passed to PurchaseDetailsBinding.bind, so its nested
 * views are resolved and checked the same way.
 */
package app.paymentsuccess

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.PaymentSuccessBinding
import app.databinding.PurchaseDetailsBinding

internal object PaymentSuccessBinder {
    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout. Throws
     * NullPointerException, with the missing view's resource name in the message, when any of the
     * five looked-up views is absent. A partial binding is never returned.
     */
    fun bind(rootView: View): PaymentSuccessBinding {
        // The view with the text_message ID is stored as orderNumberHeaderText, so screen code
        // reaches that view under this name.
        return PaymentSuccessBinding(
            containerOverlay = rootView as ConstraintLayout,
            buttonFinish = rootView.findViewById<TextView>(R.id.sdkit_welritec_native_payment_success_container_button_finish) ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.sdkit_welritec_native_payment_success_container_button_finish)}"
            ),
            imageBankLogo = rootView.findViewById<ImageView>(R.id.sdkit_welritec_native_payment_success_container_image_bank_logo) ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.sdkit_welritec_native_payment_success_container_image_bank_logo)}"
            ),
            includeOrderInfo = PurchaseDetailsBinding.bind(rootView.findViewById<View>(R.id.sdkit_welritec_native_payment_success_container_include_order_info) ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.sdkit_welritec_native_payment_success_container_include_order_info)}"
            )),
            orderNumberHeaderText = rootView.findViewById<TextView>(R.id.sdkit_welritec_native_payment_success_container_text_message) ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.sdkit_welritec_native_payment_success_container_text_message)}"
            ),
            progressBrandInfo = rootView.findViewById<View>(R.id.sdkit_welritec_native_payment_success_container_progress_brand_info) ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.sdkit_welritec_native_payment_success_container_progress_brand_info)}"
            ),
        )
    }
}
