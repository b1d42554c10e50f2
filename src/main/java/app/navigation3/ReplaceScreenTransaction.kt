/*
 * Replaces whatever is in welritec_native_container with a screen picked by an integer id and
 * commits, after applying the router's shared animations.
 */
package app.navigation3

import androidx.fragment.app.FragmentTransaction
import app.manualupdate.ManualUpdateScreen
import app.result.ResultScreen
import app.ui.screen.MainScreen
import androidx.core.os.bundleOf
import app.R

internal class ReplaceScreenTransaction(
    private val router: WelritecRouter,
    private val screenId: Int
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        // Custom animations apply only to operations added after them, so they are set before the
        // replace.
        router.setTransactionAnimations(transaction)
        // Id 0 maps to MainScreen and 1 to ManualUpdateScreen. Any other value, negatives
        // included, maps to ResultScreen. The router passes 0 from showPaymentWays and 1 from
        // showDefaultScreen.
        val screenClass = when (screenId) {
            0 -> MainScreen::class.java
            1 -> ManualUpdateScreen::class.java
            else -> ResultScreen::class.java
        }
        // the result screen is opened without arguments
        val arguments = when (screenId) {
            // Ids 0 and 1 get empty arguments; every other id gets null.
            0, 1 -> bundleOf()
            else -> null
        }
        transaction.replace(R.id.welritec_native_container, screenClass, arguments)
        transaction.commit()
    }
}
