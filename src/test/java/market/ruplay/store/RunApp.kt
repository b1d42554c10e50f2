/*
 * Launches the app as a device would, with the manifest's Application and then its launcher
 * activity, against a local server whose routes the test installs. It then waits until the home
 * screen shows the name of every compilation on that server. UiProbe is the helper the UI tests
 * share. It finds the Compose roots under a view and lays them out, and reads their semantics
 * trees for texts and clickable nodes. It also pumps the main looper until a condition holds and
 * draws the window to a PNG. The server URL goes into system properties before the launcher
 * activity is built.
 */
package market.ruplay.store

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.AccountData
import backend.AnalyticsCollector
import backend.BrowseCatalogue
import backend.PaymentServerData
import backend.StandInServer
import backend.installAccountRoutes
import backend.installAnalyticsRoutes
import backend.installBrowseRoutes
import backend.installDetailsRoutes
import backend.installCompilationRoutes
import backend.installInstallRoutes
import backend.installPaymentRoutes
import backend.installPaymentWaysRoutes
import backend.PaymentWaysData
import backend.installRepoRoutes
import backend.installSearchRoutes
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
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
        val catalogue = BrowseCatalogue()
        // One catalogue feeds the browse, compilation, details, repo, search and install routes,
        // and one payment data object feeds both payment routes, so each group answers from shared
        // state.
        val backend = StandInServer().apply {
            installAccountRoutes(AccountData())
            installBrowseRoutes(catalogue).also { installCompilationRoutes(it); installDetailsRoutes(it); installRepoRoutes(it); installSearchRoutes(it); installInstallRoutes(catalogue = it) }
            PaymentServerData().also { installPaymentWaysRoutes(PaymentWaysData(it)); installPaymentRoutes(it) }
            installAnalyticsRoutes(AnalyticsCollector())
        }.start()
        System.setProperty("store.backend.url", backend.baseUrl)
        System.setProperty("analytics.collector.url", backend.baseUrl)
        println("backend stand-in: ${backend.baseUrl}")
        val context = RuntimeEnvironment.getApplication()
        println("application: ${context.javaClass.name}")
        // The launcher activity comes from the manifest through the package manager rather than
        // being named here; when there is none, the test fails at once.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return fail("The manifest names no launcher activity")
        // The intent names its class only as a string, so the class is loaded by reflection and
        // narrowed to Activity before Robolectric can build it.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val root = activity.window.decorView
        // The home is drawn once the showcases of the backend's compilations are.
        val showcases = catalogue.compilations.map { it.name }
        // Polls for up to the default 30 seconds, advancing the main looper 20 ms between tries so
        // delayed posts run, until every compilation name is among the screen's texts.
        UiProbe.until(20) { UiProbe.texts(root).containsAll(showcases) }
        println("SCREEN TEXT: ${UiProbe.texts(root)}")
        // The app.screenshot system property can set the output path; otherwise the file goes
        // under target/screenshots.
        UiProbe.screenshot(root, File(System.getProperty("app.screenshot", "target/screenshots/RunApp.png")))
        assertTrue("The home's showcases $showcases were not drawn", UiProbe.texts(root).containsAll(showcases))
    }
}

/**
 * Every read goes through composeRoots, so each lookup first lays out the current tree and sees
 * items added since the last frame.
 */
@OptIn(ExperimentalComposeUiApi::class)
object UiProbe {
    /** The Compose roots under [v], laid out: a window Robolectric adds is not app-visible unless graphics are native, so it is never
     * drawn, and Compose lays out a changed part of its tree (a lazy list's new items) only when drawn; measuring here does that frame's work. */
    fun composeRoots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v.also { it.measureAndLayoutForTest() })
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else emptyList()

    /** The first Compose root's semantics tree under [view]. */
    fun root(view: View): SemanticsNode = composeRoots(view).first().semanticsOwner.unmergedRootSemanticsNode

    /**
     * Searches depth first and tests a node before its children, so the first match in that order
     * wins; the result is null when nothing matches.
     */
    fun find(n: SemanticsNode, hit: (SemanticsNode) -> Boolean): SemanticsNode? = if (hit(n)) n else n.children.firstNotNullOfOrNull { find(it, hit) }

    /** The first clickable node that shows [label] itself or in its children. */
    fun clickable(view: View, label: String): SemanticsNode? {
        // A node counts as showing the label when its own Text entries contain it exactly, or any
        // descendant's do. Because find checks parents first, the outermost clickable node above
        // the text is returned.
        fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any(::has)
        return find(root(view)) { it.config.getOrNull(SemanticsActions.OnClick) != null && has(it) }
    }

    /**
     * Throws when no clickable node shows the label or when its click action has no lambda;
     * otherwise it returns the action's Boolean result.
     */
    fun click(view: View, label: String) = clickable(view, label)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** Tries [done] for up to [seconds], sending snapshot changes and running the main looper ([ms] further on) between. */
    fun until(ms: Long = 0, seconds: Long = 30, done: () -> Boolean) {
        // The deadline is in nanoseconds: 30 seconds gives 30 × 1,000,000,000 = 3×10¹⁰ past now.
        val end = System.nanoTime() + seconds * 1_000_000_000
        // done is checked first, so a condition that already holds costs no round. Each round
        // sends pending snapshot writes so Compose recomposes. It then runs the main looper,
        // moving the clock ms ahead when ms is positive and otherwise running only what is due
        // now. Finally it sleeps 10 ms so background threads progress.
        while (!done() && System.nanoTime() < end) { Snapshot.sendApplyNotifications(); if (ms > 0) ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS) else ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    /**
     * Texts are read once inside the polling and again for the return value, so the list returned
     * is taken after the condition held or the time ran out.
     */
    fun awaitTexts(view: View, done: (List<String>) -> Boolean): List<String> { until(20) { done(texts(view)) }; return texts(view) }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            // Collects every Text entry of each node in tree order, parents before children,
            // keeping duplicates.
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        composeRoots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun screenshot(view: View, file: File): File {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        // Missing parent directories are created before the output stream opens.
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bmp.width}x${bmp.height})")
        return file
    }
}
