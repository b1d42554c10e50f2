/*
 * Drives the in-app payment activity as another app's buy intent would start it, against a local
 * payment server. start stores tokens and an email, then builds the exported activity from an
 * intent carrying the app, product and package extras. observe first registers a result listener
 * with the billing service, so results sent to bound apps can be checked. The paid path follows
 * the activity into the payment screen it starts and pays the invoice on the server side. It then
 * checks that the activity result and the listener carry the same PaymentResult.
 */
package market.ruplay.store.feature.payment.inappbilling.ui

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing.auth.ResultStatus
import app.models.BearerTokens
import app.settings.AppSettings
import backend.PaymentServerData
import backend.StandInServer
import backend.installPaymentRoutes
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import market.ruplay.store.core.billing.model.PaymentResult
import market.ruplay.store.feature.payment.inappbilling.bindBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Another app starts the store's payment of one of its products. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InAppPaymentActivityTest {
    private val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
    }
    private val server = StandInServer().apply { installPaymentRoutes(data) }.start()
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    /** The calling app's buy intent, started as the system starts the activity the manifest names. */
    private fun start(tokens: BearerTokens): InAppPaymentActivity {
        // The property is set before the activity is built, so its requests go to this server.
        System.setProperty("store.backend.url", server.baseUrl)
        val settings = AppSettings(app)
        runBlocking { settings.bearerTokens.writeEncoded(tokens); settings.userEmail.writeValue("user@example.com") }
        val intent = Intent().setClassName(app.packageName, InAppPaymentActivity::class.java.name)
            .putExtra("appId", "app-7").putExtra("productId", "coins").putExtra("packageName", "com.example.game")
        // Another app can start the activity only if the manifest exports it.
        assertTrue(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.exported)
        return Robolectric.buildActivity(InAppPaymentActivity::class.java, intent).setup().get()
    }

    /**
     * Collects the texts of plain views depth first; nothing else adds text, so Compose text is
     * not seen here, and the sign-in test uses UiProbe instead.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        // Idles the main looper before each check and gives up with an error after 60 seconds.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    /** The calling app's payment-result observer, registered with the billing service. */
    private fun observe(): MutableList<PaymentResult> {
        val results = mutableListOf<PaymentResult>()
        val binder = bindBilling("com.example.game")
        val observer = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("market.ruplay.store.core.billing.ipc.IOnPaymentResultListener")
                // A nonzero leading int marks a present result, which is then read; a zero is
                // skipped.
                if (data.readInt() != 0) results += PaymentResult.CREATOR.createFromParcel(data)
                return true
            }
        }
        val request = Parcel.obtain()
        request.writeInterfaceToken("market.ruplay.store.core.billing.ipc.IBillingServer")
        request.writeStrongBinder(observer)
        // Sends transaction 1 with the observer as its only argument; it is one-way, so the
        // returned list fills later as results arrive.
        binder.transact(1, request, null, IBinder.FLAG_ONEWAY)
        return results
    }

    @Test
    fun theInvoiceIsShownAndThePaidPurchaseGoesBackToTheApp() {
        val results = observe()
        val activity = start(BearerTokens("user-token", "refresh"))
        // Robolectric only records the intent for the payment screen the activity starts, so the
        // next line builds that screen from the recorded intent.
        await { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(WelritecNativeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "99 ₽" in texts(screen.window.decorView) }
        // Waiting 700 ms more and idling again lets delayed work run, so the checks that follow
        // are not passing only because they ran too early.
        Thread.sleep(700); shadowOf(Looper.getMainLooper()).idle()
        // Until the invoice is paid, the purchase stays CREATED, the activity stays open and no
        // result reaches the observer.
        assertEquals(listOf("CREATED", false, 0), listOf(data.purchases.single().state, activity.isFinishing, results.size))
        // Paying on the server side is what ends the flow.
        data.pay(data.purchases.single().invoiceId)
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra("paymentResult", PaymentResult::class.java)
        assertEquals(PaymentResult("coins", ResultStatus.Success), result)
        await { results.isNotEmpty() }
        // The observer receives exactly the result the activity returned, and receives it once.
        assertEquals(listOf(result), results)
    }

    @Test
    fun aSignedOutUserIsAskedToSignInAndNoPurchaseIsMade() {
        // Empty tokens mean no signed-in user: the activity shows the sign-in prompt, starts no
        // payment screen, and the server gets no purchase.
        val activity = start(BearerTokens.EMPTY)
        UiProbe.until { UiProbe.texts(activity.window.decorView).any { it.startsWith("Для проведения оплаты необходимо авторизоваться") } }
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals(false, activity.isFinishing)
        assertEquals(emptyList<PaymentServerData.Purchase>(), data.purchases)
    }
}
