/*
 * A callback applied to a FragmentTransaction: it sets the router's animations, then puts the
 * payment error screen built from state into the payment container.
 */
package app.navigation3

import androidx.fragment.app.FragmentTransaction
import app.R
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState

/** Opens the payment error screen over the current one (its button may go back to it). */
internal class PaymentErrorTransaction(private val router: WelritecRouter, private val state: PaymentErrorScreenState) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        router.setTransactionAnimations(transaction)
        // addToBackStack(null) keeps the replaced screen, so popping the back stack returns to it.
        transaction.replace(R.id.welritec_native_container, PaymentErrorFragment.create(state)).addToBackStack(null).commit()
    }
}
