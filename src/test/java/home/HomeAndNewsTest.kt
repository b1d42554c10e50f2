package home

import android.content.Intent
import android.net.Uri
import app.navigation4.AppDestination
import app.navigation4.NewsDestination
import app.navigation4.NewsDetailsDestination
import backend.BrowseCatalogue
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installCompilationRoutes
import app.navigation4.CompilationDetailsDestination
import app.di.providers.AppComponent2
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import market.ruplay.store.platform.db.AppDatabase
import login.navigation.SignInRoute
import market.ruplay.store.UiProbe
import market.ruplay.store.platform.services.DownloadingService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Main tab and the news, from the launcher's RootActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class HomeAndNewsTest {
    companion object {
        private val server = StandInServer()
        private lateinit var catalogue: BrowseCatalogue
        /**
         * The compilation routes are installed on the catalogue that the browse routes return, so
         * both serve the same apps; the property is set once the server is running.
         */
        @JvmStatic @BeforeClass fun start() { catalogue = server.installBrowseRoutes(); server.installCompilationRoutes(catalogue); server.start(); System.setProperty("store.backend.url", server.baseUrl) }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    /**
     * Built with an ACTION_MAIN intent, as from the launcher; setup() runs the activity through
     * create, start and resume, so the first composition is under way when get() returns.
     */
    private val activity by lazy { Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get() }
    /**
     * Non-null asserted, so reading it before the activity has created its navigation throws
     * instead of letting a route comparison pass against null.
     */
    private val nav get() = activity.navController!!

    /**
     * Polls done, then evaluates it once more and returns that, so callers assert on the state
     * after the wait rather than on the wait itself.
     */
    private fun waitFor(done: () -> Boolean): Boolean { UiProbe.until(20, done = done); return done() }

    /**
     * Fails with the texts it saw when the wanted text never appears; it returns them so a test
     * can check other labels in the same snapshot.
     */
    private fun await(text: String): List<String> =
        UiProbe.awaitTexts(activity.window.decorView) { text in it }.also { assertTrue("$text not in $it", text in it) }

    /**
     * Idling the main looper after the click runs the queued navigation, so the route assertions
     * that follow see the new destination.
     */
    private fun click(label: String) {
        UiProbe.click(activity.window.decorView, label)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theMainTabShowsTheBackendsShowcasesAndAnAppOpensItsPage() {
        // One app title is the sign that the home has loaded; the showcase and category titles are
        // then checked in that same snapshot.
        val texts = await("Chess")
        assertTrue(texts.toString(), texts.containsAll(listOf("Выбор редакции", "Notes", "Игры", "Финансы")))
        click("Chess")
        assertEquals(AppDestination.instance.route, nav.currentDestination?.route)
        // The app page receives the chosen app as its packageName argument.
        assertEquals("org.example.chess", nav.currentBackStackEntry!!.arguments!!.getString("packageName"))
    }

    @Test
    fun theMainTabShowsTheBackendsNewsAndAnItemOpensIt() {
        await("New in the store")
        click("New in the store")
        assertEquals(NewsDetailsDestination.instance.route, nav.currentDestination?.route)
    }

    /** Opens compilation c1 from the home's categories, and waits for its list's cards and action buttons. */
    private fun openCompilation() {
        await("Chess") // the home's load saves the compilations
        click("Игры") // the categories' compilation is drawn before the showcase of the same name
        // Requiring a card title and an install button, and also the home's showcase title gone,
        // makes the wait pass only once the compilation screen has replaced the home and drawn its
        // list.
        assertTrue(waitFor { UiProbe.texts(activity.window.decorView).let { "Cards" in it && "Установить" in it && "Выбор редакции" !in it } })
    }

    @Test
    fun aCompilationsPagedAppsDrawTheirCardsAndACardOpensTheAppPage() {
        openCompilation()
        assertEquals(CompilationDetailsDestination.instance.route, nav.currentDestination?.route)
        // the mediator keeps the first page in the database
        val db = ((EntryPointAccessors.fromApplication(activity.application, AppEntryPoint::class.java) as AppComponent2).cacheFactory.get() as AppDatabase).openHelper.readableDatabase
        // The cursor is read by its count, one moveToNext per row, so the list keeps the stored
        // order: chess first, then cards.
        val refs = db.query("SELECT packageName FROM apps_compilations_ref WHERE compilationId = ?", arrayOf("c1")).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(listOf("org.example.chess", "org.example.cards"), refs)
        // The remote key row for c1 holds 1 as its next key after the first page's load.
        assertEquals(1, db.query("SELECT nextKey FROM compilation_apps_remote_key WHERE id = ?", arrayOf("c1")).use { it.moveToFirst(); it.getInt(0) })
        click("Cards")
        assertEquals(AppDestination.instance.route, nav.currentDestination?.route)
        assertEquals("org.example.cards", nav.currentBackStackEntry!!.arguments!!.getString("packageName"))
    }

    @Test
    fun signedOutBuyingAPaidAppOnTheHomeAsksForSignInAndTheDialogOpensIt() {
        // The priced app is added to the class-wide catalogue, and the finally block removes it by
        // id, because the catalogue is shared by every test in the class.
        catalogue.apps += BrowseCatalogue.App("a9", "org.example.paid", "Paid", "A paid app", "Example Soft", 1, emptyList(), listOf("c1"), price = 99f)
        try {
            await("Купить за 99 ₽")
            click("Купить за 99 ₽")
            // This is a lambda, not a value: the dialog may not exist yet, so each call looks up
            // the latest one afresh.
            val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
            assertTrue(waitFor { dialog()?.let { "Sign in to buy this app" in UiProbe.texts(it) } == true })
            UiProbe.click(dialog()!!, "Sign in")
            // The wait's result is ignored; the assertion below reports a route that never
            // changed.
            waitFor { nav.currentDestination?.route == SignInRoute.route }
            assertEquals(SignInRoute.route, nav.currentDestination?.route)
        } finally { catalogue.apps.removeAll { it.id == "a9" } }
    }

    @Test
    fun aCompilationsListInstallsAnApp() {
        openCompilation()
        click("Установить")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // started keeps the first match across polls, because nextStartedService takes intents off
        // the queue; the sequence ends at the first null, so a poll with nothing queued just tries
        // again.
        waitFor { started = started ?: generateSequence { app.nextStartedService }.firstOrNull { it.component?.className == DownloadingService::class.java.name }; started != null }
        assertTrue(started != null)
    }

    @Test
    fun anUnreachableBackendShowsTheLoadFailureWithRetry() {
        System.setProperty("store.backend.url", "http://127.0.0.1:9") // nothing listens there
        try { assertTrue("Retry" in await("The showcases could not be loaded")) } finally { System.setProperty("store.backend.url", server.baseUrl) }
    }

    @Test
    fun theNewsListOpensAnItemsDetails() {
        nav.navigate(NewsDestination.instance.route) // no screen of the program opens the news list: it is reached by its route
        await("Редакция Northwind\nNew in the store")
        click("Редакция Northwind\nNew in the store")
        await("Chess is here")
        assertEquals(NewsDetailsDestination.instance.route, nav.currentDestination?.route)
        await("Chess")
    }

    @Test
    fun aLinkToAnUnknownNewsItemShowsTheFailure() {
        nav.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/news/n404")))
        await("The news could not be loaded")
        assertEquals(NewsDetailsDestination.instance.route, nav.currentDestination?.route)
    }
}
