package login

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import app.settings.AppSettings
import backend.AccountData
import backend.StandInServer
import backend.installAccountRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.navigation.SignInRoute
import login.navigation.VerifyEmailRoute
import org.junit.Assert.assertTrue
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The account from the running program: More's sign-in entry opens the login graph; signing in returns to More, signed in; its verify entry verifies the e-mail. */
@RunWith(RobolectricTestRunner::class)
class RootLoginTest {
    private val data = AccountData().apply { users["lee@example.org"] = AccountData.User("lee@example.org", "Lee", "secret1") }
    private val server = StandInServer().apply { installAccountRoutes(data) }.start().also { System.setProperty("store.backend.url", it.baseUrl) }

    @After fun stop() { server.stop(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    @Test
    fun signInFromMoreThenVerifyTheEmail() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        fun until(done: () -> Boolean) = repeat(500) { if (!done()) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(10) } }
        fun node(text: String) = generateSequence(listOf(activity.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        fun click(text: String) { until { node(text) != null }; node(text)!!.config[SemanticsActions.OnClick].action!!() }
        fun type(text: String, value: String) { until { node(text) != null }; node(text)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
        val route = { activity.navController?.currentDestination?.route }
        click("More")
        click("Sign in")
        until { route() == SignInRoute.route && node("E-mail") != null && node("Register") != null }
        type("E-mail", "lee@example.org")
        type("Password", "secret1")
        click("Sign in")
        until { route() == "more" && node("lee@example.org") != null }
        assertEquals("lee@example.org", data.accessTokens[runBlocking { AppSettings(activity).bearerTokens.flow.first() }.token])
        click("Verify the e-mail")
        until { route() == VerifyEmailRoute.route && node("Code from the e-mail") != null }
        val fields = { generateSequence(listOf(activity.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        fields().first().config[SemanticsActions.SetText].action!!(AnnotatedString(data.codes["lee@example.org"]!!))
        until { fields().all { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.length == 1 } }
        click("Send")
        until { route() == "more" && node("Verify the e-mail") == null }
        assertEquals("more", route())
        assertTrue(data.users["lee@example.org"]!!.verified)
    }
}
