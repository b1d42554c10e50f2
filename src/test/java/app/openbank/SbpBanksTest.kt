package app.openbank

import android.app.Application
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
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
import com.sdkit.welritec.paylibnative.api.WelritecNative
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment.WelritecToken

/** SBP on the payment screens: the bank list of installed bank apps, and the chosen bank's app opening the payment's link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SbpBanksTest {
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
    private fun WelritecNativeActivity.click(text: String) = views(window.decorView).last { (it as? TextView)?.text == text && it.isShown }.performClick()
    private fun await(condition: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    /** Buys a coin pack with [installed] bank apps on the device and picks SBP; answers the screen. */
    private fun chooseSbp(vararg installed: String): WelritecNativeActivity {
        installed.forEach { shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it }) }
        System.setProperty("payment.server.url", server.baseUrl)
        WelritecNative.create(app, ActionSource { WelritecToken("app-token") }, DeeplinkOpener(app, 0), ConfigSource { "{}" }) { "app-7" }
            .purchaseProduct("coins", null, 1, null)
        val screen = Robolectric.buildActivity(WelritecNativeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { "99 ₽" in screen.texts() }
        screen.click("SBP")
        return screen
    }

    @Test
    fun sbpListsTheInstalledBanksAndTheChosenBankOpensThePaymentLink() {
        val screen = chooseSbp("ru.sberbankmobile")
        await { "Выберите банк" in screen.texts() }
        assertFalse("Т-Банк" in screen.texts())
        screen.click("Сбербанк")
        await { shadowOf(app).peekNextStartedActivity() != null }
        val invoice = data.invoices.values.single()
        assertEquals(Uri.parse("bank100000000111://sbp.example/pay/${invoice.invoiceId}"), shadowOf(app).nextStartedActivity.data)
        assertEquals("new", invoice.status)
        data.pay(invoice.invoiceId)
        await { "Оплата принята, платёж обрабатывается" in screen.texts() }
    }

    @Test
    fun withNoBankAppInstalledTheListSaysSoAndOpensNothing() {
        val screen = chooseSbp()
        await { "Нет приложений банков для оплаты через СБП" in screen.texts() }
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("new", data.invoices.values.single().status)
    }
}
