package app.flow4

import android.app.Application
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.links.DeeplinkOpener
import backend.PaymentServerData
import backend.PaymentWaysData
import backend.StandInServer
import backend.installPaymentRoutes
import backend.installPaymentWaysRoutes
import com.sdkit.welritec.paylibnative.api.ActionSource
import com.sdkit.welritec.paylibnative.api.ConfigSource
import com.sdkit.welritec.paylibnative.api.FinishCode
import com.sdkit.welritec.paylibnative.api.WelritecNative
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment.WelritecToken

/** Back from the bank's app after an SBP payment, the deeplink result screen follows the invoice on the payment server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DeeplinkResultTest {
    private val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
        tokens["app-token"] = "app-7"
    }
    private val server = StandInServer().apply { installPaymentWaysRoutes(PaymentWaysData(data)); installPaymentRoutes(data) }.start()
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() { server.stop(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    private fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    private fun WelritecNativeActivity.texts() = views(window.decorView).mapNotNull { (it as? TextView)?.takeIf { t -> t.isShown }?.text?.toString() }
    private fun WelritecNativeActivity.view(text: String) = views(window.decorView).last { (it as? TextView)?.text == text && it.isShown } as TextView

    /** Steps the main looper's clock with the wall clock (the check waits between its requests). */
    private fun await(condition: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    /** Pays a coin pack by SBP, goes to the bank's app and comes back; answers the SDK and the screen following the payment. */
    private fun payBySbpAndComeBack(): Pair<WelritecNative, WelritecNativeActivity> {
        System.setProperty("payment.server.url", server.baseUrl)
        val sdk = WelritecNative.create(app, ActionSource { WelritecToken("app-token") }, DeeplinkOpener(app, 0), ConfigSource { "{}" }) { "app-7" }
        sdk.purchaseProduct("coins", null, 1, null)
        val controller = Robolectric.buildActivity(WelritecNativeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = controller.get()
        await { "SBP" in screen.texts() }
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "ru.sberbankmobile" })
        screen.view("SBP").performClick()
        await { "Сбербанк" in screen.texts() }
        screen.view("Сбербанк").performClick()
        await { shadowOf(app).peekNextStartedActivity() != null }
        controller.pause().stop().restart().start().resume()
        await { "Проверяем оплату" in screen.texts() }
        return sdk to screen
    }

    @Test
    fun thePaymentFollowedAfterTheBankAppEndsOnSuccessOnceTheBankPays() {
        val (sdk, screen) = payBySbpAndComeBack()
        Thread.sleep(600); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(true, "Проверяем оплату" in screen.texts())
        data.pay(data.invoices.values.single().invoiceId)
        await { "Оплата принята, платёж обрабатывается" in screen.texts() }
        screen.view("Закрыть").performClick()
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
    }

    @Test
    fun anInvoiceThatExpiresUnpaidEndsOnTheTimeoutError() {
        data.invoiceLifetimeMillis = 5000
        val (sdk, screen) = payBySbpAndComeBack()
        await { "Не удалось провести оплату" in screen.texts() }
        screen.view("Закрыть").performClick()
        assertEquals(FinishCode.PAYMENT_TIMEOUT, sdk.engine().store.state.value)
        assertEquals("new", data.invoices.values.single().status)
    }
}
