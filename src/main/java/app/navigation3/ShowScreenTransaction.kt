/*
 * Adds a screen chosen by id to a fragment transaction with the router's animations. It passes the
 * given bundle, or a value from v_2 when the bundle is null, then calls g(false) on the
 * transaction as a BackStackRecord.
 */
package app.navigation3

import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentTransaction
import app.cards.CardsScreen
import app.openbank.AppSerializer
import io.ktor.utils.io.v_2
import payment.screen.PaymentScreen

class ShowScreenTransaction(
    private val router: WelritecRouter,
    private val bundle: Bundle?,
    private val screenId: Int
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        router.setTransactionAnimations(transaction)
        // 0 selects PaymentScreen and 1 selects CardsScreen. Every other id selects AppSerializer.
        val screenClass = when (screenId) {
            0 -> PaymentScreen::class.java
            1 -> CardsScreen::class.java
            else -> AppSerializer::class.java
        }
        transaction.e(screenClass, bundle ?: v_2.e())
        (transaction as BackStackRecord).g(false)
    }
}
