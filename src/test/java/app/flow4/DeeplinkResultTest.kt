package app.flow4

import android.os.Looper
import java.time.Duration
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.api.WelritecNative
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import payment.screen.PaymentScreensTest

/** Back from the bank's app after an SBP payment, the deeplink result screen follows the invoice on the payment server. */
class DeeplinkResultTest : PaymentScreensTest(stepClock = true) {
    /** Pays for the paid app by SBP, goes to the bank's app and comes back; answers the SDK and the screen following the payment. */
    private fun payBySbpAndComeBack(): Pair<WelritecNative, WelritecNativeActivity> {
        val (sdk, screen) = start()
        // Registers the bank's package as installed before SBP is chosen; the next step waits for
        // that bank to be listed.
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "ru.sberbankmobile" })
        screen.view("SBP").performClick()
        await { "Сбербанк" in screen.texts() }
        screen.view("Сбербанк").performClick()
        // An activity recorded as started by the shadow application marks the jump to the bank's
        // app.
        await { shadowOf(app).peekNextStartedActivity() != null }
        // Walks the activity through leaving and coming back, which is what makes the screen start
        // checking the payment.
        controller.pause().stop().restart().start().resume()
        await { "Проверяем оплату" in screen.texts() }
        return sdk to screen
    }

    @Test
    fun thePaymentFollowedAfterTheBankAppEndsOnSuccessOnceTheBankPays() {
        val (sdk, screen) = payBySbpAndComeBack()
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(true, "Проверяем оплату" in screen.texts())
        // pay sets the only invoice to "success" and marks its purchases PAID, which the polling
        // screen then picks up.
        data.pay(data.invoices.values.single().invoiceId)
        await { "Оплата принята, платёж обрабатывается" in screen.texts() }
        screen.view("Закрыть").performClick()
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
    }

    @Test
    fun anInvoiceThatExpiresUnpaidEndsOnTheTimeoutError() {
        // Must be set before the flow starts, because newInvoice reads the lifetime when it
        // computes the invoice's expiration date.
        data.invoiceLifetimeMillis = 5000
        val (sdk, screen) = payBySbpAndComeBack()
        await { "Не удалось провести оплату" in screen.texts() }
        screen.view("Закрыть").performClick()
        assertEquals(FinishCode.PAYMENT_TIMEOUT, sdk.engine().store.state.value)
        assertEquals("new", data.invoices.values.single().status)
    }

    @Test
    fun anInvoiceTheServerRefusesShowsTheServersMessage() {
        val (_, screen) = payBySbpAndComeBack()
        synchronized(data) { data.refusedInvoices[data.invoices.keys.single()] = "Счёт временно недоступен" }
        await { "Счёт временно недоступен" in screen.texts() }
    }
}
