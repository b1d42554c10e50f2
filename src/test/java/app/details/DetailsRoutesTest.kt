/*
 * Drives the app page and the routes it opens (reviews, the author's apps, similar apps, another
 * app's page, the store's updates, the screenshot viewer) through the root NavHost inside a
 * Robolectric RootHost. One StandInServer per class plays the backend, and its URL goes to the app
 * through the store.backend.url property. Each test instance signs in before its activity is built
 * and pauses the choreographer, so frames happen only when frame() advances the main looper.
 * waitFor and click read and press views through UiProbe, polling frame by frame until the
 * expected text shows.
 */
package app.details

import ads.PairedContentLambda
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.models.BearerTokens
import app.navigation4.AppDestination
import app.settings.AppSettings
import backend.BrowseCatalogue
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installDetailsRoutes
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import java.util.Base64
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import market.ruplay.store.views.root.RootHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app page's routes from the root NavHost, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailsRoutesTest {
    companion object {
        private val server = StandInServer()
        private lateinit var catalogue: BrowseCatalogue

        @JvmStatic @BeforeClass fun start() {
            // installBrowseRoutes returns the catalogue the tests later read and change; the
            // details routes are installed on that same catalogue, so both kinds of route serve
            // one data set.
            catalogue = server.installBrowseRoutes().also { server.installDetailsRoutes(it) }
            // A 4×4 RGB image encoded as PNG in memory, so screenshot requests get a real picture
            // that can be decoded.
            val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            server.route("GET", "/media/notes/{name}") { StandInServer.Response(200, png, "image/png") }
            // The URL is published after start and before any test builds its activity.
            server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    /**
     * A three-part dot-separated token in which only the middle part carries data: URL-safe Base64
     * of a JSON payload for an active user "tester". The reaction assertion later expects that
     * same nickname.
     */
    private val token = "h." + Base64.getUrlEncoder().encodeToString("""{"user":{"status":"ACTIVE","nickname":"tester"}}""".toByteArray()) + ".s"

    // Signed in (signed out, the page reads the store's index). Frames run only as the test steps the clock:
    // a spinner's endless animation would keep an idle looper busy forever
    init {
        // This runs before the activity initializer below because Kotlin runs initializers in
        // textual order, so RootHost starts already signed in with a verified email.
        AppSettings(RuntimeEnvironment.getApplication()).let { runBlocking { it.bearerTokens.writeEncoded(BearerTokens(token, "r")); it.hasVerifiedEmail.writeValue(true) } }
        ShadowChoreographer.setPaused(true)
    }
    private val activity = Robolectric.buildActivity(RootHost::class.java).setup()
    private val host = activity.get()

    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() {
        // Destroys the activity first, then unpauses frames and drains every delayed UI task, so
        // no queued Compose work leaks into the next test.
        activity.pause().stop().destroy(); ShadowChoreographer.setPaused(false); ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /**
     * One frame step: pending snapshot writes are applied so recomposition is scheduled, then 16
     * ms of looper time (about one 60 Hz frame) lets the paused choreographer deliver a frame.
     */
    private fun frame() { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
    private lateinit var nav: NavHostController

    private fun texts() = UiProbe.texts(host.window.decorView)

    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 60_000 // the machine is shared: the first page of a JVM can take long
        // Each round steps one frame and sleeps 10 ms of real time so network work on other
        // threads can finish; on failure the assertion message lists every visible text.
        while (text !in texts() && System.currentTimeMillis() < end) { frame(); Thread.sleep(10) }
        assertTrue(texts().toString(), text in texts())
    }

    /**
     * The frame after the click composes the state change before the next probe reads the views.
     */
    private fun click(label: String) { UiProbe.click(host.window.decorView, label); frame() }

    /** The root NavHost opened on [route]. */
    private fun open(route: String) {
        // setContent replaces any earlier content, so each open() starts a fresh NavHost with a
        // new controller. nav is assigned during composition, which means it is usable only after
        // the next frame.
        host.setContent {
            val sheets = rememberBottomSheetNavigator()
            nav = rememberNavController(sheets)
            // A fixed window size config built from 800 and 400 keeps the layout independent of
            // the test device's screen.
            app.theme.ProvideAppTheme(app.theme.WindowSizeConfig(app.theme.WindowWidthClass.of(800f), app.theme.WindowWidthClass.of(400f))) {
                PairedContentLambda(sheets, nav).Content()
            }
        }
        // This first frame composes the NavHost and assigns nav; navigating before it would read
        // an uninitialised lateinit.
        frame()
        nav.navigate(route)
    }

    /** The root NavHost opened on the app page of [packageName], once it has loaded. */
    private fun openApp(packageName: String, name: String) {
        open(AppDestination.createRoute(packageName))
        // Both texts must appear: first the section heading, then the app's name from the backend,
        // so the page counts as loaded only once its data has arrived.
        waitFor("Похожие приложения")
        waitFor(name)
    }

    @Test fun theAppPageOpensItsReviewsWhereALikeCounts() {
        openApp("org.example.chess", "Chess")
        click("Отзывы")
        waitFor("Good")
        // The route is compared as the NavHost's pattern, placeholder included, not the filled-in
        // path.
        assertEquals("reviews/{applicationId}", nav.currentDestination?.route)
        // the page, with reactions of its own, is drawn until its exit animation ends
        val end = System.currentTimeMillis() + 60_000
        while ("Похожие приложения" in texts() && System.currentTimeMillis() < end) { frame(); Thread.sleep(10) }
        // "△ 0" is a review's unpressed reaction with a count of 0. Once the like reaches the
        // server the label becomes "▲ 1", and the catalogue records the reaction under the token's
        // nickname.
        click("△ 0")
        waitFor("▲ 1")
        assertEquals(mapOf("tester" to "LIKE"), catalogue.reviews.single { it.id == "r1" }.reactions)
    }

    @Test fun theAuthorOpensTheAuthorsApps() {
        openApp("org.example.chess", "Chess")
        click("Board Games")
        waitFor("Cards")
        assertEquals("authorApps", nav.currentDestination?.route)
        // Only the author's apps are listed: Chess and Cards appear, while Notes, which the
        // catalogue also holds, does not.
        assertTrue(texts().containsAll(listOf("Chess", "Cards")) && "Notes" !in texts())
    }

    @Test fun similarAppsAndAnotherAppOpenFromTheAppPage() {
        openApp("org.example.chess", "Chess")
        click("Похожие приложения")
        waitFor("Cards")
        assertEquals("similarApps/{packageName}", nav.currentDestination?.route)
        assertTrue("Notes" !in texts())
        // the page lists them too: one opens its own page
        openApp("org.example.chess", "Chess")
        waitFor("Cards")
        click("Cards")
        waitFor("Card games.")
        // The back stack entry's argument proves the app opened Cards' own page rather than just
        // drawing its text.
        assertEquals("org.example.cards", nav.currentBackStackEntry?.arguments?.getString("packageName"))
    }

    @Test fun theStoresUpdatesShowItsWhatsNew() {
        // An update for the running program itself: a catalogue app whose package is the host's
        // own package name, at version code 40.
        catalogue.apps += BrowseCatalogue.App("a9", host.packageName, "RuMarket", "The store", "RuPlay", 40, emptyList(), emptyList())
        open(app.navigation4.RuMarketUpdatesDestination.instance.route)
        waitFor("Version 40")
        assertTrue(texts().toString(), "1.40" in texts())
    }

    @Test fun aScreenshotOpensThePhotosViewerOnIt() {
        openApp("org.example.notes", "Notes")
        click("Скриншот 2")
        val end = System.currentTimeMillis() + 60_000
        // This loop steps frames without sleeping; its deadline is shared with the cache wait
        // below.
        while (nav.currentDestination?.route != "photosViewer" && System.currentTimeMillis() < end) frame()
        val args = nav.currentBackStackEntry!!.arguments!!.getParcelable<market.ruplay.store.views.PhotosViewerArgs>("photos")!!
        // Photos are full URLs; cutting everything up to "/media/" keeps the check independent of
        // the server's port.
        assertEquals(listOf("notes/1.png", "notes/2.png"), args.photos.map { it.substringAfter("/media/") })
        // "Скриншот 2" is the second screenshot, so the zero-based start index is 1.
        assertEquals(1, args.startIndex)
        // the viewer's page loads the second picture under its own cache key (the stand-in serves it)
        val key = coil.memory.MemoryCache.Key(args.photos[1] + "_photoViewer")
        while (coil.Coil.imageLoader(host).memoryCache?.get(key) == null && System.currentTimeMillis() < end) { frame(); Thread.sleep(10) }
        assertTrue(server.received.toString(), coil.Coil.imageLoader(host).memoryCache?.get(key) != null)
    }
}
