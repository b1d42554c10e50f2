package app.cards

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import app.links.DeeplinkOpener
import backend.PaymentServerData
import backend.StandInServer
import backend.installPaymentRoutes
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

/** The card list of the invoice's screen: the card picked there is the one the card way pays with. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CardsScreenTest {
    private val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
        tokens["app-token"] = "app-7"
        cards += PaymentServerData.Card(9, "2200 **** 1111", 50000)
        cards += PaymentServerData.Card(3, "2200 **** 3333", 50000)
    }
    private val server = StandInServer().apply { installPaymentRoutes(data) }.start()
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() { server.stop(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    private fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    private fun WelritecNativeActivity.shown() = views(window.decorView).filter { it is TextView && it.isShown }.map { it as TextView }
    private fun WelritecNativeActivity.view(text: String) = shown().last { it.text == text }

    private fun await(condition: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    @Test
    fun theSecondCardPickedInTheListPaysTheInvoice() {
        System.setProperty("payment.server.url", server.baseUrl)
        val sdk = WelritecNative.create(app, ActionSource { WelritecToken("app-token") }, DeeplinkOpener(app, 0), ConfigSource { "{}" }) { "app-7" }
        sdk.purchaseProduct("coins", null, 1, null)
        val screen = Robolectric.buildActivity(WelritecNativeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { screen.shown().any { it.text == "Выбрать карту" } }
        screen.view("Выбрать карту").performClick()
        await { screen.shown().filterIsInstance<RadioButton>().size == 2 }
        val (first, second) = screen.shown().filterIsInstance<RadioButton>()
        assertEquals(listOf(true, false), listOf(first.isChecked, second.isChecked))
        second.performClick()
        await { screen.shown().any { it.text == "CARD" } }
        screen.view("CARD").performClick()
        await { sdk.engine().store.state.value != null }
        assertEquals(FinishCode.SUCCESSFUL_PAYMENT, sdk.engine().store.state.value)
        assertEquals(listOf(50000, 50000 - 9900), data.cards.map { it.balance })
    }
}
