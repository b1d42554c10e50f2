/*
 * Tests SBP payment on the payment screens that PaymentScreensTest sets up. chooseSbp registers
 * the given package names as installed in the shadow package manager, starts the purchase and taps
 * SBP. The tests then read the screen's texts, the next started activity and the invoices held in
 * data.
 */
package app.openbank

import android.content.pm.PackageInfo
import android.net.Uri
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import payment.screen.PaymentScreensTest

/** SBP on the payment screens: the bank list of installed bank apps, and the chosen bank's app opening the payment's link. */
class SbpBanksTest : PaymentScreensTest() {
    /** Buys the paid app with [installed] bank apps on the device and picks SBP; answers the screen. */
    private fun chooseSbp(vararg installed: String): WelritecNativeActivity {
        // Only a package name is set on each PackageInfo. All installs are made before start() is
        // called.
        installed.forEach { shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it }) }
        val (_, screen) = start()
        screen.click("SBP")
        return screen
    }

    @Test
    fun sbpListsTheInstalledBanksAndTheChosenBankOpensThePaymentLink() {
        val screen = chooseSbp("ru.sberbankmobile")
        await { "Выберите банк" in screen.texts() }
        // The second bank has no app installed, so only the installed bank appears in the list.
        assertFalse("Т-Банк" in screen.texts())
        screen.click("Сбербанк")
        await { shadowOf(app).peekNextStartedActivity() != null }
        val invoice = data.invoices.values.single()
        // The started activity's link carries the invoice's id. The invoice is still new, so
        // opening the bank app does not pay it.
        assertEquals(Uri.parse("bank100000000111://sbp.example/pay/${invoice.invoiceId}"), shadowOf(app).nextStartedActivity.data)
        assertEquals("new", invoice.status)
        // Marking the invoice paid on the server moves the screen on to its
        // accepted-and-processing message.
        data.pay(invoice.invoiceId)
        await { "Оплата принята, платёж обрабатывается" in screen.texts() }
    }

    @Test
    fun withNoBankAppInstalledTheListSaysSoAndOpensNothing() {
        val screen = chooseSbp()
        await { "Нет приложений банков для оплаты через СБП" in screen.texts() }
        // With no bank app present, no activity is started and the invoice stays unpaid.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("new", data.invoices.values.single().status)
    }
}
