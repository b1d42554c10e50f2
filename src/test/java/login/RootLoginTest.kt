package login

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import market.ruplay.store.UiProbe
import app.settings.AppSettings
import backend.AccountData
import backend.StandInServer
import backend.installAccountRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import login.navigation.SignInRoute
import login.navigation.RegisterRoute
import login.navigation.RecoveryRoute
import login.navigation.CaptchaRoute
import login.navigation.EmailConfirmationRoute
import login.navigation.VerifyEmailRoute
import login.navigation.ResendCodeRoute
import app.di.providers.AppComponent2
import app.models.RegisterRequest
import app.models.TaskState
import app.repository.SyncRepository
import app.repository.reconcileAction
import app.repository.syncTimestampAction
import arrow.core.continuations.EffectScope
import arrow.core.continuations.either
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The account from the running program: More's sign-in entry opens the login graph; signing in or registering (with the e-mail's code) returns to More, signed in. */
@RunWith(RobolectricTestRunner::class)
class RootLoginTest {
    /**
     * One verified account with a known password; tests sign in with it or register others beside
     * it.
     */
    private val data = AccountData().apply { users["lee@example.org"] = AccountData.User("lee@example.org", "Lee", "secret1", true) }
    private val server = StandInServer().apply { installAccountRoutes(data) }.start().also { System.setProperty("store.backend.url", it.baseUrl) }
    private val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

    /**
     * Stops this test's server, then runs the delayed UI tasks so that none carry over into the
     * next test.
     */
    @After fun stop() { server.stop(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    private fun until(done: () -> Boolean) = UiProbe.until(20, done = done)
    private fun roots() = UiProbe.composeRoots(activity.window.decorView)
    private fun nodes() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    /**
     * A node matches when any of its texts equals the label exactly; the first node in the tree's
     * order wins.
     */
    private fun node(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    /**
     * The node is looked up again after the wait, not kept from it, and its click action is
     * invoked directly.
     */
    private fun click(text: String) { until { node(text) != null }; node(text)!!.config[SemanticsActions.OnClick].action!!() }
    private fun type(text: String, value: String) { until { node(text) != null }; node(text)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value)) }
    private fun route() = activity.navController?.currentDestination?.route
    private fun tokens() = runBlocking { AppSettings(activity).bearerTokens.flow.first() }
    private fun signedIn(email: String) = data.accessTokens[tokens().token] == email
    private fun <T> graph(block: suspend EffectScope<TaskState>.(SyncRepository) -> T) = runBlocking {
        // The block runs in an either scope with the program's SyncRepository taken from the Hilt
        // component; getOrNull()!! turns a TaskState error into a thrown exception.
        either<TaskState, T> { block((EntryPointAccessors.fromApplication(activity, AppEntryPoint::class.java) as AppComponent2).routerProvider.get() as SyncRepository) } }.getOrNull()!!

    private fun openSignIn() {
        click("More")
        click("Sign in")
        // The wait also needs More's Settings gone, so it ends only once the sign-in screen has
        // replaced More.
        until { route() == SignInRoute.route && node("Forgot the password?") != null && node("Settings") == null }
    }

    @Test
    fun signInFromMoreShowsAWrongPasswordThenReturnsSignedIn() {
        openSignIn()
        type("E-mail", "lee@example.org")
        type("Password", "wrong")
        // The first attempt uses a wrong password, so the error must show before the correct one
        // is tried.
        click("Sign in")
        until { node("Wrong e-mail or password") != null }
        type("Password", "secret1")
        click("Sign in")
        until { route() == "more" && node("lee@example.org") != null }
        assertTrue(signedIn("lee@example.org"))
    }

    private fun register(email: String) {
        openSignIn()
        click("Register")
        // The Forgot the password? link being gone tells the register screen apart from the
        // sign-in screen it opened from.
        until { route() == RegisterRoute.route && node("Nickname") != null && node("Forgot the password?") == null }
        type("E-mail", email)
        type("Nickname", "Max")
        type("Password", "secret1")
        type("Repeat the password", "secret1")
        click("Register")
        until { route() == VerifyEmailRoute.route && node("Code from the e-mail") != null }
    }

    @Test
    fun registerThenVerifyTheEmailWithItsCode() {
        register("max@example.org")
        val fields = { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        fields().first().config[SemanticsActions.SetText].action!!(AnnotatedString(data.codes["max@example.org"]!!))
        // Passes once every field holds exactly one character.
        until { fields().all { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.length == 1 } }
        click("Send")
        until { route() == "more" && node("max@example.org") != null }
        assertTrue(data.users["max@example.org"]!!.verified)
        assertTrue(signedIn("max@example.org"))
        assertEquals(null, node("Verify the e-mail"))
    }

    @Test
    fun backspaceInAnEmptyCodeFieldMovesBackToTheFieldBefore() {
        register("kim@example.org")
        val fields = { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.toList() }
        val focused = { fields().map { it.config.getOrNull(SemanticsProperties.Focused) == true } }
        fields()[2].config[SemanticsActions.RequestFocus].action!!()
        until { focused()[2] }
        // A delete key's press and release are sent as key events to the first Compose root, aimed
        // at the focused third field.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { roots().first().sendKeyEvent(androidx.compose.ui.input.key.KeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DEL))) }
        until { focused()[1] }
        // Focus moves to the second field only; the list shows six code fields.
        assertEquals(listOf(false, true, false, false, false, false), focused())
    }

    private fun solveCaptcha(gone: String) {
        // Waits for the captcha route, the previous screen's field gone, and Send enabled, that
        // is, with no Disabled property in its config.
        until { route() == CaptchaRoute.route && node(gone) == null && node("Send")?.config?.contains(SemanticsProperties.Disabled) == false }
        type("Letters in the picture", data.captchas.values.single())
        click("Send")
    }

    @Test
    fun restoreThePasswordThenReturnSignedIn() {
        openSignIn()
        click("Forgot the password?")
        until { route() == RecoveryRoute.route && node("Forgot the password?") == null }
        type("E-mail", "lee@example.org")
        click("Send")
        solveCaptcha("E-mail")
        until { route() == EmailConfirmationRoute.route && node("New password") != null }
        type("Code from the e-mail", data.resetTokens.keys.single())
        type("New password", "newpass1")
        type("Repeat the password", "newpass1")
        click("Send")
        // The new password's submission asks for a second captcha before it completes.
        solveCaptcha("New password")
        until { route() == "more" && node("lee@example.org") != null }
        assertEquals("newpass1", data.users["lee@example.org"]!!.password)
        assertTrue(signedIn("lee@example.org"))
    }

    @Test
    fun theResendScreenSendsANewCode() {
        register("ned@example.org")
        // Kept to compare with the code after the resend.
        val first = data.codes["ned@example.org"]
        click("Sign in")
        click("I have a code")
        until { route() == ResendCodeRoute.route && node("Nickname") == null }
        click("Send the code again")
        until { route() == VerifyEmailRoute.route }
        assertNotEquals(first, data.codes["ned@example.org"])
    }

    @Test
    fun logOutFromMoreThenPrivateCallsGoUnsigned() {
        // Registers through the repository without the screens; the code then issued is kept to
        // detect a later resend.
        graph { reconcileAction(this, it, RegisterRequest("jay@example.org", "secret1", "Jay")) }
        val code = data.codes["jay@example.org"]
        click("More")
        click("Log out")
        click("Yes, log out")
        until { node("Sign in") != null }
        assertEquals("" to "", tokens().let { it.token to it.refreshToken })
        assertEquals(null, node("jay@example.org"))
        runCatching { graph { syncTimestampAction(this, it) } } // a private call (the code's resend), refused unsigned
        // An unchanged code shows that the resend never went through while signed out.
        assertEquals(code, data.codes["jay@example.org"])
    }

    @Test
    fun anExpiredTokenIsRenewedOnTheNextPrivateCall() {
        graph { reconcileAction(this, it, RegisterRequest("oli@example.org", "secret1", "Oli")) }
        val (old, first) = tokens() to data.codes["oli@example.org"]
        // Only the access side is expired; the code request behind Verify the e-mail must renew
        // it, so the stored tokens change and still map to the same user.
        data.expireAccess("oli@example.org")
        click("More")
        click("Verify the e-mail")
        until { route() == VerifyEmailRoute.route && data.codes["oli@example.org"] != first }
        assertNotEquals(old, tokens())
        assertTrue(signedIn("oli@example.org"))
    }

    @Test
    fun whenRenewalGivesNoTokensTheUserIsLoggedOut() {
        graph { reconcileAction(this, it, RegisterRequest("pat@example.org", "secret1", "Pat")) }
        // With everything expired, the renewal gets no tokens back.
        data.expireAll("pat@example.org")
        click("More")
        click("Verify the e-mail") // its code request is a private call: the renewal fails and the user is logged out
        until { node("Sign in") != null }
        // The log-out keeps the program on More.
        assertEquals("more", route())
        assertEquals("" to "", tokens().let { it.token to it.refreshToken })
    }
}
