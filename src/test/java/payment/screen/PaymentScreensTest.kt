package payment.screen

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment.WelritecToken

/** The payment screens' tests' setup: app-7 sells a coin pack on the payment server stand-in; [stepClock]: waits step the main looper's clock with the wall clock (a check that waits between its requests). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
abstract class PaymentScreensTest(private val stepClock: Boolean = false) {
    protected val data = PaymentServerData().apply {
        apps["app-7"] = "com.example.game"
        products += PaymentServerData.Product("app-7", "coins", "100 coins", 9900)
        tokens["app-token"] = "app-7"
    }
    protected val ways = PaymentWaysData(data)
    private val server = StandInServer().apply { installPaymentWaysRoutes(ways); installPaymentRoutes(data) }.start()
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected lateinit var controller: ActivityController<WelritecNativeActivity>

    // The screens close as the system would close them: their checks of the payment end with them
    @After fun stop() { if (::controller.isInitialized && !controller.get().isDestroyed) controller.pause().stop().destroy(); server.stop(); System.clearProperty("payment.server.url"); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    private fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    protected fun WelritecNativeActivity.shown() = views(window.decorView).filter { it is TextView && it.isShown }.map { it as TextView }
    protected fun WelritecNativeActivity.texts() = shown().map { it.text.toString() }
    protected fun WelritecNativeActivity.view(text: String) = shown().last { it.text == text }
    protected fun WelritecNativeActivity.click(text: String) = view(text).performClick()
    protected fun WelritecNativeActivity.edit() = views(window.decorView).last { it is EditText && it.isShown } as EditText

    protected fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).run { if (stepClock) idleFor(Duration.ofMillis(50)) else idle() }; if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    /** Starts buying one coin pack with the SDK's settings [config]; answers the SDK and its screens as they open. */
    protected fun open(config: String = "{}"): Pair<WelritecNative, WelritecNativeActivity> {
        System.setProperty("payment.server.url", server.baseUrl)
        val sdk = WelritecNative.create(app, ActionSource { WelritecToken("app-token") }, DeeplinkOpener(app, 0), ConfigSource { config }) { "app-7" }
        sdk.purchaseProduct("coins", null, 1, null)
        controller = Robolectric.buildActivity(WelritecNativeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return sdk to controller.get()
    }

    /** As [open], once the invoice's screen shows. */
    protected fun start(config: String = "{}") = open(config).also { (_, screen) -> await { "99 ₽" in screen.texts() } }

    /** Waits, without running the screens' tasks, until [condition] holds on the payment server's side. */
    protected fun awaitServer(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!synchronized(data) { condition() }) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(20) }
    }
}
