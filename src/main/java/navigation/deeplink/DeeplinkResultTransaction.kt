/*
 * A fragment-transaction step the router applies. It sets the router's animations, swaps the
 * payment result screen into the native container with the bottom-sheet flag in its arguments, and
 * commits without a back-stack entry.
 */
package navigation.deeplink

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import app.R
import app.flow4.DeeplinkResultFragment
import app.navigation3.WelritecRouter

/** Opens the screen that waits for the payment's result after the bank's app or the SMS code. */
internal class DeeplinkResultTransaction(private val router: WelritecRouter, private val isBottomSheetVisible: Boolean) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        router.setTransactionAnimations(transaction)
        transaction.replace(R.id.welritec_native_container, DeeplinkResultFragment::class.java, bundleOf("isBottomSheetVisible" to isBottomSheetVisible))
        transaction.commit()
    }
}
