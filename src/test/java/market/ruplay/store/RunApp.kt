package market.ruplay.store

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.AccountData
import backend.AnalyticsCollector
import backend.PaymentServerData
import backend.StandInServer
import backend.installAccountRoutes
import backend.installAnalyticsRoutes
import backend.installBrowseRoutes
import backend.installCompilationRoutes
import backend.installInstallRoutes
import backend.installPaymentRoutes
import backend.installPaymentWaysRoutes
import backend.PaymentWaysData
import backend.installRepoRoutes
import backend.installSearchRoutes
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/** The start command: the manifest's Application, then its launcher activity; prints the screen's texts and saves a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun launch() {
        // The backend stand-in on this machine; the app's base URLs are pointed at it.
        val backend = StandInServer().apply {
            installAccountRoutes(AccountData())
            installBrowseRoutes().also { installCompilationRoutes(it); installRepoRoutes(it); installSearchRoutes(it); installInstallRoutes(catalogue = it) }
            PaymentServerData().also { installPaymentWaysRoutes(PaymentWaysData(it)); installPaymentRoutes(it) }
            installAnalyticsRoutes(AnalyticsCollector())
        }.start()
        System.setProperty("store.backend.url", backend.baseUrl)
        System.setProperty("analytics.collector.url", backend.baseUrl)
        println("backend stand-in: ${backend.baseUrl}")
        val context = RuntimeEnvironment.getApplication()
        println("application: ${context.javaClass.name}")
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return fail("The manifest names no launcher activity yet: market.ruplay.store.views.root.RootActivity is not in the build (issue: the program's start)")
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("SCREEN TEXT: ${UiProbe.texts(root)}")
        UiProbe.screenshot(root, File(System.getProperty("app.screenshot", "target/screenshots/RunApp.png")))
    }
}

object UiProbe {
    private fun composeRoots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v)
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else emptyList()

    /** The first Compose root's semantics tree under [view]. */
    fun root(view: View): SemanticsNode = composeRoots(view).first().semanticsOwner.unmergedRootSemanticsNode

    fun find(n: SemanticsNode, hit: (SemanticsNode) -> Boolean): SemanticsNode? = if (hit(n)) n else n.children.firstNotNullOfOrNull { find(it, hit) }

    /** The first clickable node that shows [label] itself or in its children. */
    fun clickable(view: View, label: String): SemanticsNode? {
        fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any(::has)
        return find(root(view)) { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it) }
    }

    fun click(view: View, label: String) = clickable(view, label)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** Tries [done] up to [tries] times, sending snapshot changes and running the main looper ([ms] further on) between. */
    fun until(tries: Int = 500, ms: Long = 0, done: () -> Boolean) = repeat(tries) {
        if (!done()) { Snapshot.sendApplyNotifications(); if (ms > 0) ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    fun awaitTexts(view: View, done: (List<String>) -> Boolean): List<String> { until(300, 20) { done(texts(view)) }; return texts(view) }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        composeRoots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun screenshot(view: View, file: File): File {
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bmp.width}x${bmp.height})")
        return file
    }
}
