/*
 * Holds typed references to the payment success screen's views, with the order details as a nested
 * binding built from its own root.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R

/** The payment success screen's views (layout paylib_native_fragment_payment_success). */
class PaymentSuccessBinding(
    val containerOverlay: ConstraintLayout,
    val buttonFinish: TextView,
    val imageBankLogo: ImageView,
    val includeOrderInfo: PurchaseDetailsBinding,
    val orderNumberHeaderText: TextView,
    val progressBrandInfo: View,
)

/** The purchase's details on a payment screen (layout paylib_native_purchase_details). */
class PurchaseDetailsBinding(val root: View, val image: ImageView, val title: TextView, val amount: TextView) {
    companion object {
        /**
         * Looks each child up by id under root; requireViewById throws IllegalArgumentException
         * when an id is missing there.
         */
        fun bind(root: View) = PurchaseDetailsBinding(root, root.requireViewById<ImageView>(R.id.paylib_native_purchase_details_image),
            root.requireViewById<TextView>(R.id.paylib_native_purchase_details_title), root.requireViewById<TextView>(R.id.paylib_native_purchase_details_amount))
    }
}
