/*
 * Writes four fixed animation fields on a fragment transaction, reusing the exit value for both
 * pop animations, then calls e with InvoiceScreen and g(false), which needs a BackStackRecord.
 */
package app.navigation3

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentTransaction
import app.invoice.InvoiceScreen
import io.ktor.utils.io.v_2

object AnimatedTransactionConfig : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.mEnterAnim = 2130772016
        transaction.mExitAnim = 2130772017
        transaction.mPopEnterAnim = 2130772017
        transaction.mPopExitAnim = 2130772017

        transaction.e(InvoiceScreen::class.java, v_2.e())
        (transaction as BackStackRecord).g(false)
    }
}
