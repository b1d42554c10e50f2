package app.navigation3

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentTransaction
import app.manualupdate.ManualUpdateScreen
import app.result.ResultScreen
import app.ui.screen.MainScreen
import io.ktor.utils.io.v_2

class ReplaceScreenTransaction(
    private val router: WelritecRouter,
    private val screenId: Int
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        router.setTransactionAnimations(transaction)
        val screenClass = when (screenId) {
            0 -> MainScreen::class.java
            1 -> ManualUpdateScreen::class.java
            else -> ResultScreen::class.java
        }
        // the result screen is opened without arguments
        val arguments = when (screenId) {
            // Ids 0 and 1 get v_2.e() arguments; every other id gets null.
            0, 1 -> v_2.e()
            else -> null
        }
        transaction.e(screenClass, arguments)
        (transaction as BackStackRecord).g(false)
    }
}
