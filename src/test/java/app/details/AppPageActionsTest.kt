package app.details

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import app.models.LoginRequest
import app.models.TaskState
import app.repository.SyncRepository
import app.repository.refreshSyncAction
import app.settings.preferences
import app.ui3.getAppComponent
import arrow.core.continuations.either
import backend.AccountData
import backend.BrowseCatalogue
import backend.StandInServer
import backend.installAccountRoutes
import backend.installBrowseRoutes
import backend.installDetailsRoutes
import backend.installRepoRoutes
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The app page's actions in the running program (opened by a market:// link), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppPageActionsTest {
    companion object {
        private val server = StandInServer()
        private val accounts = AccountData()
        /**
         * Set in start and shared by all tests, so changes one test makes to reviews or apps stay
         * for the tests that follow.
         */
        private lateinit var catalogue: BrowseCatalogue

        @JvmStatic @BeforeClass fun start() {
            server.installAccountRoutes(accounts)
            // The catalogue returned by the browse routes is also handed to the details and repo
            // routes, and the tests read its reviews and apps afterwards.
            catalogue = server.installBrowseRoutes().also { server.installDetailsRoutes(it); server.installRepoRoutes(it) }
            // The system property points the program at this server; it is set in BeforeClass, so
            // it is in place before any test opens a page.
            server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private val context = RuntimeEnvironment.getApplication()

    // One DataStore per JVM stands behind the settings: each test starts signed out
    init { runBlocking { context.preferences.edit { it.clear() } } }

    /**
     * Resumes the frame clock paused in open and runs all queued UI tasks, so that no frame or
     * delayed task spills into the next test.
     */
    @After fun flush() { ShadowChoreographer.setPaused(false); ShadowChoreographer.setFrameDelay(Duration.ZERO); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    /** Signs in as the app's login does (the stand-in's account [email], verified or not). */
    private fun signIn(email: String, nickname: String, verified: Boolean = true) {
        accounts.users[email] = AccountData.User(email, nickname, "secret1", verified)
        val repo = context.getAppComponent().routerProvider.get() as SyncRepository
        // Runs the app's own sync login inside an either block; getOrNull()!! fails with a null
        // pointer error if the login ends in a TaskState error instead of Unit.
        runBlocking { either<TaskState, Unit> { refreshSyncAction(this, repo, LoginRequest(email, "secret1")) } }.getOrNull()!!
    }

    private lateinit var page: RootActivity

    private fun open(packageName: String) {
        // With the choreographer paused and a 16 ms frame delay, Compose frames come only as step
        // advances the main looper.
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        page = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))).setup().get()
    }

    /**
     * Each step pushes pending Compose snapshot changes, advances the main looper by 20 ms, and
     * sleeps 10 ms so work on other threads can progress.
     */
    private fun step() { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

    /** The window shown on top: a dialog, else the page's. */
    private fun window(): View = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView ?: page.window.decorView

    private fun texts() = UiProbe.texts(window())

    private fun waitFor(done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 60_000 // the machine is shared: the first page of a JVM can take long
        // Polls the texts until the predicate holds or 60 seconds pass; the assertion that follows
        // then fails with the last texts seen as its message.
        while (!done(texts()) && System.currentTimeMillis() < end) step()
        assertTrue(texts().toString(), done(texts()))
        return texts()
    }

    private fun waitFor(text: String) = waitFor { text in it }

    private fun nodes(label: String): List<SemanticsNode> {
        // A node matches when it, or any node below it, shows exactly the label.
        fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any(::has)
        // Collects every clickable node whose subtree shows the label, parents before children, so
        // a clickable container and its clickable child can both match.
        fun all(n: SemanticsNode): List<SemanticsNode> = (if (n.config.getOrNull(SemanticsActions.OnClick) != null && has(n)) listOf(n) else emptyList()) + n.children.flatMap(::all)
        // Finds the Compose roots in the view tree without descending into a root once it is
        // found.
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Searches each root's unmerged semantics tree, where the children's texts stay on their
        // own nodes.
        return roots(window()).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Clicks the last control showing [label] (the fifth of five stars). */
    private fun click(label: String, last: Boolean = false) {
        // first() or last() throws NoSuchElementException when no clickable control shows the
        // label.
        val found = nodes(label).let { if (last) it.last() else it.first() }
        found.config[SemanticsActions.OnClick].action!!.invoke(); step()
    }

    private fun type(text: String) {
        // Types into the first node with a SetText action, found in a depth-first walk of the top
        // window's semantics root.
        fun field(n: SemanticsNode): SemanticsNode? = if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull(::field)
        field(UiProbe.root(window()))!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)); step()
    }

    /**
     * Idles the main looper after finish so that the pending lifecycle work runs before the
     * assertions that follow.
     */
    private fun close() { page.finish(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test fun aReviewIsWrittenThenEditedThroughTheForm() {
        signIn("ann@example.org", "Ann")
        open("org.example.notes")
        waitFor("☆2")
        click("☆2")
        // Clicking the second empty star opens the form; 0/1000 is its counter for an empty text.
        waitFor { "★" in it && "Notes" in it && "0/1000" in it }
        type("Handy")
        click("Отправить")
        waitFor("★★\nHandy")
        click("Изменить отзыв")
        // Handy has 5 characters, hence the counter reads 5/1000.
        waitFor("5/1000") // the form opens on the review's text
        click("☆", last = true)
        type("Great now")
        click("Отправить")
        waitFor("★★★★★\nGreat now")
        close()
        val own = catalogue.reviews.single { it.appId == "a1" }
        assertEquals(Triple("Ann", 5, "Great now"), Triple(own.user, own.rate, own.text))
        // One add request and one edit request show that the second send edited the review instead
        // of adding another.
        assertEquals(1, server.received.count { it.startsWith("POST /private/review/add") })
        assertTrue(server.received.toString(), "POST /private/review/edit/${own.id}" in server.received)
    }

    @Test fun aReactionClickedAgainIsGoneAndAnotherReplacesIt() {
        signIn("bob@example.org", "Bob")
        open("org.example.chess")
        val r1 = catalogue.reviews.single { it.id == "r1" }
        waitFor("△ 0")
        // A like with a count of 0 becomes ▲ 1 on the first click, and clicking it again takes the
        // like back.
        click("△ 0")
        waitFor("▲ 1")
        assertEquals(mapOf("Bob" to "LIKE"), r1.reactions.toMap())
        click("▲ 1")
        waitFor("△ 0")
        assertEquals(emptyMap<String, String>(), r1.reactions.toMap())
        click("△ 0")
        waitFor("▲ 1")
        // A dislike while the like is set swaps the reaction: the like count returns to 0 and the
        // dislike count rises to 1.
        click("▽ 0")
        waitFor { "▼ 1" in it && "△ 0" in it }
        close()
        assertEquals(mapOf("Bob" to "DISLIKE"), r1.reactions.toMap())
    }

    @Test fun signedOutRatingOrReactingAsksToSignInAndRatingOpensIt() {
        // The reactions are copied before the clicks, so the end of the test can show that the
        // signed-out clicks changed nothing.
        val reactions = catalogue.reviews.single { it.id == "r1" }.reactions.toMap()
        open("org.example.chess")
        waitFor("△ 0")
        click("△ 0")
        waitFor("Войдите, чтобы оценить отзыв")
        // Cancel closes the dialog, so window() falls back to the page's window.
        click("Cancel")
        waitFor("☆4")
        click("☆4")
        waitFor("Войдите, чтобы оценить отзыв")
        // Sign in leads to the login screen, and its forgot-password text is the sign that the
        // screen opened.
        click("Sign in")
        waitFor("Forgot the password?")
        close()
        assertEquals(reactions, catalogue.reviews.single { it.id == "r1" }.reactions.toMap())
        // The event's place attribute records that the rating prompt started the sign-in.
        assertTrue(YandexMetrica.events.any { it.name == "user_login_registration_click" && it.attributes == mapOf("place" to "MARK") })
    }

    @Test fun anUnverifiedEmailIsSentToItsVerification() {
        signIn("cat@example.org", "Cat", verified = false)
        open("org.example.chess")
        waitFor("☆4")
        click("☆4")
        // A signed-in but unverified user gets the verification prompt instead of the sign-in
        // prompt.
        waitFor("Подтвердите почту, чтобы оценить отзыв")
        click("Confirm e-mail")
        waitFor { "Code from the e-mail" in it && "cat@example.org" in it }
        close()
    }

    @Test fun anUnverifiedEmailBuyingFromThePriceButtonIsAskedToVerify() {
        // Adds a paid app priced 149; the finally block removes it because the catalogue lives for
        // the whole class.
        catalogue.apps += BrowseCatalogue.App("a9", "org.example.paid", "Atlas", "Maps", "Geo", 1, emptyList(), emptyList(), 149f)
        try {
            signIn("eve@example.org", "Eve", verified = false)
            open("org.example.paid")
            waitFor("Купить за 149 ₽")
            click("Купить за 149 ₽")
            waitFor("Confirm your e-mail to buy this app")
            click("Confirm e-mail")
            waitFor { "Code from the e-mail" in it && "eve@example.org" in it }
            close()
        } finally { catalogue.apps.removeAll { it.id == "a9" } }
    }

    @Test fun theDescriptionAndWhatsNewOpen() {
        signIn("dan@example.org", "Dan") // signed out the page reads the store's index, which holds no description
        open("org.example.notes")
        waitFor("Описание")
        click("Описание")
        waitFor { listOf("Write notes.", "Что нового", "Version 3").all(it::contains) }
        // Back returns from the description to the page before what's new is opened.
        page.onBackPressedDispatcher.onBackPressed()
        waitFor("Что нового")
        click("Что нового")
        waitFor { listOf("Write notes.", "1.3", "Version 3").all(it::contains) }
        close()
    }

    @Test fun anInstalledAppIsOpenedAndDeleted() {
        val main = ComponentName("org.example.notes", "org.example.notes.Main")
        // Registers the package with a launcher activity in Robolectric's package manager, so the
        // page offers both Open and delete.
        shadowOf(context.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = main.packageName; versionName = "1.3"; longVersionCode = 3
                applicationInfo = ApplicationInfo().apply { packageName = main.packageName }
            })
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        open("org.example.notes")
        waitFor { "Open" in it && "Удалить" in it }
        click("Open")
        var started: Intent? = null
        val end = System.currentTimeMillis() + 60_000
        // nextStartedActivity removes one intent per call, so the last non-null intent is kept
        // while stepping until the launcher activity starts or 60 seconds pass.
        while (started?.component != main && System.currentTimeMillis() < end) { step(); started = shadowOf(context).nextStartedActivity ?: started }
        assertEquals(main, started?.component)
        assertTrue(YandexMetrica.events.any { it.name == "app_open_clicked" && it.attributes == mapOf("package_name" to main.packageName) })
        click("Удалить")
        val installer = shadowOf(context.packageManager.packageInstaller)
        // Deleting counts as done once the package installer holds a status receiver for the
        // uninstall; this loop shares the deadline set earlier.
        while (installer.getLastUninstalledStatusReceiver(main.packageName) == null && System.currentTimeMillis() < end) step()
        close()
        assertTrue(installer.getLastUninstalledStatusReceiver(main.packageName) != null)
    }
}
