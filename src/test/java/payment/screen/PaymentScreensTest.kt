/*
 * Sets up the payment screens' tests: one StandInServer serves a catalogue listing app-7 at 99 and
 * a payment server pricing it at 9900, and each test reaches WelritecNativeActivity in one of two
 * ways. Either the store's own price button makes the SDK (pressBuy), or the SDK is built by hand
 * with given settings. signIn has to run before the page or the SDK asks for anything, and open
 * stores the screens' controller for the helpers and for stop. await steps the main looper until a
 * condition holds on the screens. awaitServer only polls the server's data under its lock. stop
 * tears down, in order, the screens, every opened page and the server, then unpauses the
 * Choreographer.
 */
package payment.screen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.billing2.DeferredAction
import app.di.providers.AppComponent2
import app.links.DeeplinkOpener
import app.models.BearerTokens
import app.settings.AppSettings
import backend.BrowseCatalogue
import backend.PaymentServerData
import backend.PaymentWaysData
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installPaymentRoutes
import backend.installPaymentWaysRoutes
import com.sdkit.welritec.paylibnative.api.ConfigSource
import com.sdkit.welritec.paylibnative.api.WelritecNative
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import java.time.Duration
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import payment2.PaymentRepository

/** Stores the sign-in of an active user with a verified e-mail, as signing in leaves it. */
fun signIn(app: Application) = AppSettings(app).let { settings ->
    runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("h." + java.util.Base64.getUrlEncoder().encodeToString("""{"user":{"status":"ACTIVE"}}""".toByteArray()) + ".s", "refresh")); settings.hasVerifiedEmail.writeValue(true) }
}

/**
 * Signed in, opens the page of the paid app [packageName] in the running program (RootActivity on its market link), presses its price
 * button "Купить за [price]" and answers the payment screens' intent it started; the page joins [opened]. The page's spinner animates
 * without end: the caller pauses the Choreographer, and frames run as the clock is stepped here.
 */
fun pressBuy(app: Application, packageName: String, price: String, opened: MutableList<ActivityController<*>>): Intent {
    // The token's middle part is the URL-safe Base64 of a user JSON with status ACTIVE, and
    // hasVerifiedEmail is set too; both are written before the page opens, so the page starts
    // signed in.
    signIn(app)
    shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS) // allowed before: the page asks nothing
    // The market link in an ACTION_VIEW intent makes RootActivity open the details of packageName.
    // The controller joins opened before setup, so stop destroys it even if setup or a wait below
    // throws.
    val page = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))).also { opened += it }.setup().get()
    UiProbe.until(16, 60) { "Купить за $price" in UiProbe.texts(page.window.decorView) } // the machine is shared: a JVM's first page can take long
    // If the wait ended without the button, this fails with the texts the page does show, so a
    // missing or differently priced button is visible in the message.
    check("Купить за $price" in UiProbe.texts(page.window.decorView)) { "no price button; the page shows ${UiProbe.texts(page.window.decorView)}" }
    UiProbe.click(page.window.decorView, "Купить за $price")
    var started: Intent? = null
    // nextStartedActivity hands out one started intent per call, so intents for other activities
    // are consumed and skipped until WelritecNativeActivity's turns up; once found, the elvis
    // keeps it and no more intents are read.
    UiProbe.until(16) { started = started ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == WelritecNativeActivity::class.java.name }; started != null }
    return checkNotNull(started) { "no payment screens" }
}

/** The payment screens' tests' setup: the paid app app-7 sells for 99 ₽ on the catalogue and payment server stand-in; [stepClock]: waits step the main looper's clock with the wall clock (a check that waits between its requests). */
@RunWith(RobolectricTestRunner::class)
abstract class PaymentScreensTest(private val stepClock: Boolean = false) {
    /**
     * The payment server's record of app-7 at 9900. Tests read and change this object (cards,
     * invoices, invoiceWays) and lock on it when checking server state.
     */
    protected val data = PaymentServerData().apply { paidApps["app-7"] = PaymentServerData.PaidApp("app-7", "Game", 9900) }
    /**
     * The payment ways are built over the same data, so SMS codes they issue and invoices they
     * settle show up in data.
     */
    protected val ways = PaymentWaysData(data)
    /**
     * The same server answers the catalogue, payment ways and payment routes. The catalogue entry
     * ties app-7 to package com.example.game at price 99, the button pressBuy looks for as 99 ₽.
     */
    private val server = StandInServer().apply {
        installBrowseRoutes(BrowseCatalogue().apply { apps += BrowseCatalogue.App("app-7", "com.example.game", "Game", "A game", "Games", 1, emptyList(), emptyList(), 99f) })
        installPaymentWaysRoutes(ways); installPaymentRoutes(data)
    }.start()
    protected val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set only by open; stop checks isInitialized because a test may fail before open gets that
     * far.
     */
    protected lateinit var controller: ActivityController<WelritecNativeActivity>
    private val opened = mutableListOf<ActivityController<*>>()

    // The screens close as the system would close them: their checks of the payment end with them
    @After fun stop() {
        // Only screens not already destroyed are closed, because a test may destroy them itself.
        if (::controller.isInitialized && !controller.get().isDestroyed) controller.pause().stop().destroy()
        // Each page is destroyed inside runCatching, so one failing destroy doesn't keep the
        // server running. The Choreographer is unpaused in case a failure left it paused in open,
        // and all queued UI tasks, delayed ones too, run before the next test.
        opened.forEach { runCatching { it.destroy() } }; server.stop(); ShadowChoreographer.setPaused(false); ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /**
     * Flattens the tree to its leaves only: a ViewGroup contributes its children, never itself, so
     * a TextView or EditText is found at any depth.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    /**
     * isShown is true only if the view and all its ancestors are visible, so screens hidden behind
     * others drop out.
     */
    protected fun WelritecNativeActivity.shown() = views(window.decorView).filter { it is TextView && it.isShown }.map { it as TextView }
    protected fun WelritecNativeActivity.texts() = shown().map { it.text.toString() }
    /**
     * When several shown views carry the same text, the last in tree order is taken; if none
     * matches, last throws NoSuchElementException.
     */
    protected fun WelritecNativeActivity.view(text: String) = shown().last { it.text == text }
    protected fun WelritecNativeActivity.click(text: String) = view(text).performClick()
    /**
     * The cast can't fail, as the filter only passes EditTexts.
     */
    protected fun WelritecNativeActivity.edit() = views(window.decorView).last { it is EditText && it.isShown } as EditText

    protected fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Each round of up to 30 s runs the main looper's due tasks and then checks the condition.
        // With stepClock the looper's clock first moves 50 ms, so timed tasks come due. The 50 ms
        // sleep gives background work such as requests to the server time to progress.
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).run { if (stepClock) idleFor(Duration.ofMillis(50)) else idle() }; if (condition()) return; Thread.sleep(50) }
        error("timed out")
    }

    /**
     * Buys app-7 from its price button and answers the program's payments SDK (PaymentRepository's, whose end state the program reads) and
     * its screens as they open. The SDK's settings [config], which the store never gives (its ThemeConfigProvider is fixed), need the SDK
     * built by hand as PaymentRepository builds it, with them instead.
     */
    protected fun open(config: String? = null): Pair<WelritecNative, WelritecNativeActivity> {
        // Points the program's backend at this test's server before anything is opened.
        System.setProperty("store.backend.url", server.baseUrl)
        // The app's entry point, cast to AppComponent2, yields the PaymentRepository that holds
        // the SDK the price button creates.
        val payments = (EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java) as AppComponent2).lazyContextProvider.get() as PaymentRepository
        // Without config, the store's price button makes the SDK and the screens' intent. With
        // config, the SDK is built as PaymentRepository builds it but with config as its settings,
        // then app-7 is bought through it and the intent it started is taken.
        val (sdk, screens) = if (config == null) {
            // The page's spinner animates without end, so frames are held back while pressBuy
            // steps the clock.
            ShadowChoreographer.setPaused(true)
            val screens = pressBuy(app, "com.example.game", "99 ₽", opened)
            opened.single().pause().stop() // the page, under the payment screens: its spinner stops with it
            ShadowChoreographer.setPaused(false); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // the frame asked while paused
            // lazyService holds the SDK only once the price button has made it; !! fails the test
            // otherwise.
            payments.lazyService.value!! to screens // the SDK the price button made
        } else WelritecNative.create(app, DeferredAction(payments, 1), DeeplinkOpener(app, 1), ConfigSource { config }) { null }
            .let { signIn(app); it.purchaseApplication("app-7", null); it to shadowOf(app).nextStartedActivity }
        // setup takes the captured intent through create, start and resume, as the system would
        // start the screens.
        controller = Robolectric.buildActivity(WelritecNativeActivity::class.java, screens).setup()
        return sdk to controller.get()
    }

    /** As [open], once the invoice's screen shows. */
    protected fun start(config: String? = null) = open(config).also { (_, screen) -> await { "99 ₽" in screen.texts() } }

    /** Waits, without running the screens' tasks, until [condition] holds on the payment server's side. */
    protected fun awaitServer(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Polls every 20 ms for up to 15 s. condition runs holding data's monitor, the object a
        // test can lock to hold the server back. Unlike await, the main looper isn't run, so the
        // screens' queued tasks stay pending.
        while (!synchronized(data) { condition() }) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(20) }
    }
}
