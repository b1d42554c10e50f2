/*
 * Builds the invoice details view binding from an inflated fragment view by looking up each
 * required child in a fixed order and wrapping the two included layouts in their own bindings.
 * Each lookup is nested inside the previous one's null check, so the first absent view stops the
 * chain while missingId still names it for the exception. One shared instance is exposed through
 * the companion.
 */
package app.actions2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdkit.welritec.paylibnative.ui.common.view.WelritecButton
import com.sdkit.welritec.paylibnative.ui.widgets.paymentways.PaymentWaysView
import databinding.PaylibNativeFragmentInvoiceDetailsBinding
import databinding.PurchaseDetailsBinding
import databinding.PurchaseStatusBinding
import io.ktor.utils.io.x_2

class InvoiceDetailsBinder : (View) -> PaylibNativeFragmentInvoiceDetailsBinding {

    override fun invoke(fragmentView: View): PaylibNativeFragmentInvoiceDetailsBinding {
        // Id of the view that is checked last; reported when it is missing
        var missingId = R.id.include_purchase_status
        val includePurchaseStatus = x_2.m(fragmentView, R.id.include_purchase_status)
        if (includePurchaseStatus != null) {
            val statusBanner = PurchaseStatusBinding.bind(includePurchaseStatus)
            missingId = R.id.product_details
            val productDetails = x_2.m(fragmentView, R.id.product_details)
            if (productDetails != null) {
                val productDetailsBinding = PurchaseDetailsBinding.bind(productDetails)
                missingId = R.id.success_banner
                val successBanner = x_2.m(fragmentView, R.id.success_banner)
                if (successBanner != null) {
                    // Unlike the other included layout, the success banner is wrapped by a direct
                    // constructor call, so its root must be a FrameLayout, or the cast throws
                    // ClassCastException instead of the missing-view error.
                    val successBannerBinding = PurchaseStatusBinding(successBanner as FrameLayout, 1)
                    missingId = R.id.offer_info_label
                    val offerInfoLabel = x_2.m(fragmentView, R.id.offer_info_label) as TextView?
                    if (offerInfoLabel != null) {
                        missingId = R.id.pay_button
                        val payButton = x_2.m(fragmentView, R.id.pay_button) as WelritecButton?
                        if (payButton != null) {
                            missingId = R.id.payment_button_container
                            val paymentButtonContainer = x_2.m(fragmentView, R.id.payment_button_container) as FrameLayout?
                            if (paymentButtonContainer != null) {
                                missingId = R.id.payments_ways_background
                                val payWaysBackground = x_2.m(fragmentView, R.id.payments_ways_background) as PaymentWaysView?
                                if (payWaysBackground != null) {
                                    // The fragment view itself is the root and must be a
                                    // ConstraintLayout; it is passed to the binding twice, once as
                                    // root and again in a later slot.
                                    val root = fragmentView as ConstraintLayout
                                    missingId = R.id.top_shadow
                                    val topShadow = x_2.m(fragmentView, R.id.top_shadow)
                                    if (topShadow != null) {
                                        return PaylibNativeFragmentInvoiceDetailsBinding(root, statusBanner, productDetailsBinding, successBannerBinding, offerInfoLabel, payButton, paymentButtonContainer, payWaysBackground, root, topShadow)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id assigned to
        // missingId into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + fragmentView.resources.getResourceName(missingId))
    }

    companion object {
        @JvmField
        val BINDER = InvoiceDetailsBinder()
    }
}
