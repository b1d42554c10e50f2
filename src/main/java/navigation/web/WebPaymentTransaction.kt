/*
 * A fragment-transaction step the router applies. It sets the router's animations, puts the
 * AppsApiClient fragment with its view object into the native container, and commits.
 */
package navigation.web

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import app.R
import app.navigation3.WelritecRouter
import app.webpayment.AppsApiClient
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject

/** Opens the web payment form; with back enabled, back returns to the screen before it. */
internal class WebPaymentTransaction(
    private val router: WelritecRouter,
    private val viewObject: WebPaymentViewObject?,
    private val isBackEnabled: Boolean,
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        router.setTransactionAnimations(transaction)
        transaction.replace(R.id.welritec_native_container, AppsApiClient::class.java, bundleOf("viewObject" to viewObject))
        // Without this entry the replace is final, so back cannot restore the replaced fragment.
        if (isBackEnabled) transaction.addToBackStack(null)
        transaction.commit()
    }
}
