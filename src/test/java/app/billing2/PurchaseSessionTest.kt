/*
 * Robolectric tests that run PurchaseSession end to end against a StandInServer carrying payment
 * routes over PaymentServerData. PaymentTestApp hands the Index built in setUp to whatever asks
 * for the generated component. Each test starts a purchase through session.imageLoader, builds the
 * activity the SDK started and pumps the main looper until the expected text shows. It then checks
 * the finish code in stateSource and the server's invoices, purchases and card balance.
 */
package app.billing2

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConstants
import app.models.BearerTokens
import app.settings.AppSettings
import auth.NetworkContext
import backend.PaymentServerData
import backend.StandInServer
import backend.installPaymentRoutes
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import network.appHttpClient
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization2.Index

/** The store's own graph, as far as the payment session looks it up. */
class PaymentTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Assigned in setUp before any test runs; reading it earlier throws.
     */
    lateinit var index: Index
    /**
     * Each call returns a fresh object whose tokenDataSource gives the current index.
     */
    override fun generatedComponent(): Any = object : ServiceKey, GeneratedComponent { override fun tokenDataSource() = index }
}

/** An app's product bought through the payments SDK the store starts: an app the server refuses, a saved card that pays or is declined (paying on the screens: InAppPaymentActivityTest, BuyPaidAppTest). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = PaymentTestApp::class)
class PurchaseSessionTest {
    /**
     * The server knows only app-7, which has one coins product priced at 9900; app-9 has no entry.
     */
    private val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
    }
    /**
     * JUnit builds a new instance for each test, so every test gets its own started server and
     * data.
     */
    private val server = StandInServer().apply { installPaymentRoutes(data) }.start()
    private val app = RuntimeEnvironment.getApplication() as PaymentTestApp
    private val settings = AppSettings(app)

    @Before fun setUp() {
        System.setProperty("payment.server.url", server.baseUrl)
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("user-token", "refresh")) }
        // Any attempt to renew the token fails the test with this message.
        val client = appHttpClient(settings) { error("no renewal in this test") }
        // The base URL's trailing slash is dropped before it becomes the constants' base.
        val constants = AppConstants(server.baseUrl.trimEnd('/'))
        app.index = Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants)
    }

    @After fun stop() { server.stop(); System.clearProperty("payment.server.url") }

    /** The payment screens the SDK opened, running until [done] holds. */
    private fun screens(done: (List<String>) -> Boolean): WelritecNativeActivity {
        // Consumes the next activity intent the app started, so the purchase must begin before
        // this call.
        val screen = Robolectric.buildActivity(WelritecNativeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { done(texts(screen.window.decorView)) }
        return screen
    }

    /**
     * Depth-first list of every TextView's text under the view, in layout order.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun await(condition: () -> Boolean) {
        // Polls every 50 ms for up to 30 seconds, idling the main looper before each check so that
        // posted UI work runs.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    @Test
    fun anAppThePaymentServerDoesNotAllowGetsNoInvoice() {
        val session = PurchaseSession(app, "app-9", "coins")
        session.imageLoader.purchaseProduct("coins", null, 1, null)
        screens { session.stateSource.value != null }
        // The server refuses app-9, so the session finishes with UNHANDLED_FORM_ERROR and no
        // purchase is stored.
        assertEquals(FinishCode.UNHANDLED_FORM_ERROR, session.stateSource.value)
        assertTrue(data.purchases.isEmpty())
    }

    /** Starts buying one coin pack and presses the button of the saved card [card] on the payment screens. */
    private fun payByCard(session: PurchaseSession, card: PaymentServerData.Card): WelritecNativeActivity {
        data.cards += card
        session.imageLoader.purchaseProduct("coins", null, 1, null)
        val screen = screens { texts -> texts.any { it.startsWith("Оплатить картой") } }
        fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
        // The button label shows the masked PAN with bullets, so "2200 **** 4242" becomes "2200
        // •••• 4242". single fails unless exactly one view matches.
        views(screen.window.decorView).single { (it as? TextView)?.text == "Оплатить картой MIR ${card.maskedPan.replace('*', '•')}" }.performClick()
        return screen
    }

    @Test
    fun aCardThatHoldsTheAmountPaysTheInvoice() {
        val session = PurchaseSession(app, "app-7", "coins")
        val card = PaymentServerData.Card(7, "2200 **** 4242", 50000)
        payByCard(session, card)
        await { session.stateSource.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, session.stateSource.value)
        assertEquals("success", data.invoices.values.single().status)
        assertEquals("PAID", data.purchases.single().state)
        // The card starts at 50000 and pays 9900, which leaves 40100.
        assertEquals(50000 - 9900, card.balance)
    }

    @Test
    fun aDeclinedCardLeavesTheInvoiceUnpaid() {
        val session = PurchaseSession(app, "app-7", "coins")
        val screen = payByCard(session, PaymentServerData.Card(8, "2200 **** 0001", 100))
        await { "Недостаточно средств" in texts(screen.window.decorView) }
        // A declined card leaves no finish code, and both the invoice and the purchase stay in
        // their first states.
        assertNull(session.stateSource.value)
        assertEquals("new", data.invoices.values.single().status)
        assertEquals("CREATED", data.purchases.single().state)
    }
}
