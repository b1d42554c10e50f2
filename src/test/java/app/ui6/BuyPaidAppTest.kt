/*
 * Buys a paid app through the real payment screens under Robolectric, with browse and payment
 * routes served by a StandInServer whose PaymentServerData the tests read and change. pressBuy
 * opens the app page, presses the price button and builds the payment activity from the intent
 * that press starts. await then steps the paused choreographer in 16 ms slices, flushing Compose
 * snapshots, until its condition holds. Each test sets the invoice's payment ways or lifetime,
 * opens the screen and checks the texts shown and the purchase's state; ways restores the defaults
 * afterwards.
 */
package app.ui6

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import backend.BrowseCatalogue
import backend.PaymentServerData
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installPaymentRoutes
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import payment.screen.pressBuy
import java.time.Duration

/** A paid app bought from its page in the running program: the price button, the sign-in gate, the payment screens. */
@RunWith(RobolectricTestRunner::class)
class BuyPaidAppTest {
    companion object {
        private val server = StandInServer()
        private val payments = PaymentServerData()

        @JvmStatic @BeforeClass fun start() {
            // App a9 is priced at 149, which the page shows as the button label that pressBuy
            // looks for.
            server.installBrowseRoutes(BrowseCatalogue().apply { apps += BrowseCatalogue.App("a9", "org.example.paid", "Atlas", "Maps", "Geo", 1, emptyList(), emptyList(), 149f) })
            server.installPaymentRoutes(payments.apply { paidApps["a9"] = PaymentServerData.PaidApp("a9", "Atlas", 14900) })
            server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    // The page's spinner animates without end: frames run only as the test steps the looper's clock
    @Before fun frames() { ShadowChoreographer.setPaused(true) }

    /**
     * Every activity the tests build is collected here so flush can tear them all down, even when
     * a test fails midway.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    // Compose's frame clock and snapshot notifier are shared by all tests: close the screens, leave no task queued
    @After fun flush() { opened.forEach { runCatching { it.pause().stop().destroy() } }; ShadowChoreographer.setPaused(false); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to a minute. Each round sends pending snapshot notifications so Compose sees
     * state changes, advances the main looper's clock by one 16 ms frame, then checks done. On
     * timeout, seen's value goes into the error to show what was on screen.
     */
    private fun await(seen: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000 // the machine is shared: a JVM's first page can take long
        while (System.currentTimeMillis() < end) { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); if (done()) return; Thread.sleep(10) }
        error("timed out; seen: ${seen()}")
    }

    /**
     * Depth-first walk that collects the text of every TextView in view order; other leaf views
     * add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Signed in, opens the paid app's page, presses its price button and opens the payment screens it starts. */
    private fun pressBuy(): WelritecNativeActivity =
        Robolectric.buildActivity(WelritecNativeActivity::class.java, pressBuy(app, "org.example.paid", "149 ₽", opened)).also { opened += it }.setup().get()

    /**
     * Restores the values the tests change: all four ways and a lifetime of one hour.
     */
    @After fun ways() { payments.invoiceWays = listOf("card", "sbp", "new", "mobile"); payments.invoiceLifetimeMillis = 3_600_000L }

    /**
     * Before pay the purchase stays CREATED; after pay the screen shows the accepted message and
     * the state is PAID.
     */
    @Test fun signedInTheBuyButtonOpensTheInvoicesPaymentWaysAndItIsPaidOnlyWhenTheServerSaysSo() {
        val screen = pressBuy()
        await { "149 ₽" in texts(screen.window.decorView) }
        assertEquals(listOf("Закрыть", "Atlas", "149 ₽", "CARD", "SBP", "NEW", "MOBILE"), texts(screen.window.decorView))
        val purchase = payments.appPurchases.last()
        // Lets real time and looper time pass so the screen's pending work runs; the purchase must
        // still be CREATED because only pay changes it here.
        Thread.sleep(700); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals("CREATED", purchase.state)
        payments.pay(purchase.invoiceId)
        await { "Оплата принята, платёж обрабатывается" in texts(screen.window.decorView) }
        assertEquals("PAID", purchase.state)
    }

    @Test fun anInvoicePaidOnlyThroughTheWebFormOpensItsFormAndEndsOnSuccessOnceTheFormIsPaid() {
        payments.invoiceWays = listOf("new")
        val screen = pressBuy()
        // Walks the view tree level by level: each step maps a list of views to all their children
        // and stops once a level is empty; the first WebView found is the form.
        fun form() = generateSequence(listOf<View>(screen.window.decorView)) { vs -> vs.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.webkit.WebView>().firstOrNull()
        await { form() != null }
        val purchase = payments.appPurchases.last()
        // The form URL is the server's base followed by the invoice id's form path; the
        // concatenation relies on baseUrl ending with a slash.
        assertEquals("${server.baseUrl}smartpay/v1/invoices/${purchase.invoiceId}/form", shadowOf(form()).lastLoadedUrl)
        payments.pay(purchase.invoiceId)
        await { "Оплата принята, платёж обрабатывается" in texts(screen.window.decorView) }
    }

    @Test fun anExpiredInvoiceShowsItsErrorAndStaysUnpaid() {
        // A negative lifetime makes the invoice already expired when it is created.
        payments.invoiceLifetimeMillis = -60_000L
        val screen = pressBuy()
        await({ texts(screen.window.decorView) }) { "Время оплаты счёта истекло" in texts(screen.window.decorView) }
        assertEquals("CREATED", payments.appPurchases.last().state)
    }

    @Test fun anInvoicePaidOnlyByCardWithNoSavedCardOffersNoWayAndShowsTheError() {
        // With card as the only way and no saved card, no usable way is left.
        payments.invoiceWays = listOf("card")
        val screen = pressBuy()
        await({ texts(screen.window.decorView) }) { "Не удалось провести оплату" in texts(screen.window.decorView) }
        assertEquals("CREATED", payments.appPurchases.last().state)
    }
}
