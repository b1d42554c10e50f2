/*
 * Drives the account flows (registration, e-mail verification, login, password reset, captcha)
 * through the app's repository actions and view models. They run against a per-test StandInServer
 * whose AccountData the tests read for codes, captcha answers and tokens. The repository is wired
 * as the app wires it, and the HTTP client reads the repository back lazily. Each action runs in
 * Arrow's either block through act, giving a Left of TaskState on failure; view-model intents are
 * awaited until their jobs complete before state or side effects are read. The last test checks
 * the login navigation graph itself.
 */
package auth

import app.config.AppConstants
import market.ruplay.store.UiProbe
import resetpassword.ResetPasswordLauncher
import resetpassword.ResetPasswordViewModel
import app.navigation2.FieldResult
import app.navigation2.PushCommand
import app.register.MainViewModel
import app.register.startupLauncher
import updates.RepoInfoProvider
import app.navigation2.PopToCommand
import login.navigation.LoginDestination
import metrica.MetricaEventSender
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import app.models.CaptchaRequest
import app.models.LoginRequest
import app.models.RegisterRequest
import app.models.Server
import app.models.TaskState
import app.models.UserProfile
import app.models.VerifyEmailRequest
import app.repository.SyncRepository
import app.repository.reconcileAction
import app.repository.refreshSyncAction
import app.repository.saveToken
import app.repository.sync
import app.repository.syncTimestampAction
import app.settings.AppSettings
import arrow.core.Either
import arrow.core.continuations.EffectScope
import arrow.core.continuations.either
import backend.AccountData
import backend.StandInServer
import backend.installAccountRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import network.appHttpClient
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import serialization2.Index
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.auth.flow.AuthViewModel
import app.auth.flow.VerificationStep
import app.navigation2.NavCommand
import kotlinx.coroutines.Job
import login.navigation.CaptchaRoute
import login.navigation.SignInRoute
import login.navigation.handleNavigationSideEffect
import login.navigation.registerLoginGraph
import org.orbitmvi.orbit.ContainerHost

/** The account rules under RootLoginTest's jobs (field checks, stale codes and tokens, captchas), through the app's use cases and repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Server-side records the tests read back: verification codes, captcha answers, reset tokens,
     * users and issued access tokens.
     */
    private val data = AccountData()
    /**
     * A fresh server for each test instance, started at construction and stopped in stop.
     */
    private val server = StandInServer().apply { installAccountRoutes(data) }.start()
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val repo: SyncRepository = kotlin.run {
        // Set before the client is built, so its requests reach this instance's server.
        System.setProperty("store.backend.url", server.baseUrl)
        lateinit var repo: SyncRepository
        // The client gets a lambda returning repo, evaluated only when called, so it can be
        // created before the repository it refers to.
        val client = appHttpClient(settings) { repo }
        val constants = AppConstants.DEFAULT
        val net = NetworkContext(client, constants, settings, appJson)
        repo = SyncRepository(net, Index(client, settings, net, appJson, constants), settings)
        repo
    }

    @After fun stop() = server.stop()

    /**
     * Runs a suspending action inside either: a raised TaskState becomes Left, a normal return
     * becomes Right.
     */
    private fun <T> act(block: suspend EffectScope<TaskState>.() -> T): Either<TaskState, T> = runBlocking { either(block) }
    /**
     * Fetches a captcha and pairs its id with the answer the server recorded for it; getOrNull()!!
     * fails the test if the fetch failed.
     */
    private fun captcha() = act { CaptchaLoader(repo.remoteDataSource).fetchCaptcha(this) }.getOrNull()!!.let { CaptchaRequest(it.id, data.captchas[it.id]!!) }
    /**
     * Reads the e-mail, nickname and verified flag straight from the stored settings.
     */
    private fun profile() = runBlocking { UserProfile(settings.userEmail.flow.first(), settings.userNickname.flow.first(), settings.hasVerifiedEmail.flow.first()) }
    private fun tokens() = runBlocking { settings.bearerTokens.flow.first() }
    /**
     * Registers with a fixed password and the nickname Ann, then verifies with the recorded code,
     * leaving a verified account.
     */
    private fun registered(email: String) {
        act { reconcileAction(this, repo, RegisterRequest(email, "secret1", "Ann")) }.getOrNull()!!
        act { sync(repo, VerifyEmailRequest(email, data.codes[email]!!, captcha())) }.getOrNull()!!
    }

    @Test
    fun registerResendAndVerify() {
        act { reconcileAction(this, repo, RegisterRequest("ann@example.org", "secret1", "Ann")) }.getOrNull()!!
        assertEquals(UserProfile("ann@example.org", "Ann", false), profile())
        val first = data.codes["ann@example.org"]
        // Resending issues a new code, and the first code is rejected afterwards with a Server
        // failure.
        assertTrue(act { syncTimestampAction(this, repo) }.isRight())
        val code = data.codes["ann@example.org"]!!
        assertNotEquals(first, code)
        assertTrue(act { sync(repo, VerifyEmailRequest("ann@example.org", first!!, captcha())) }.leftOrNull() is Server)
        act { sync(repo, VerifyEmailRequest("ann@example.org", code, captcha())) }.getOrNull()!!
        assertEquals(UserProfile("ann@example.org", "Ann", true), profile())
    }

    @Test
    fun logInAndItsErrors() {
        registered("bob@example.org")
        val wrong = act { refreshSyncAction(this, repo, LoginRequest("bob@example.org", "nope")) }.leftOrNull() as Server
        // A wrong password yields 401, with the server's message carried through.
        assertEquals(401 to "Wrong e-mail or password", wrong.response.code to wrong.message)
        val empty = act { refreshSyncAction(this, repo, LoginRequest("bob@example.org", "")) }.leftOrNull() as Server
        // A blank password comes back as a field error on password.
        assertEquals(listOf("password" to "must not be blank"), empty.response.fieldErrors)
        // Spaces around the e-mail are trimmed: the login succeeds and the issued token maps to
        // the bare address.
        assertTrue(act { refreshSyncAction(this, repo, LoginRequest(" bob@example.org ", "secret1")) }.isRight())
        assertEquals(data.accessTokens[tokens().token], "bob@example.org")
        assertEquals(UserProfile("bob@example.org", "Ann", true), profile())
    }

    @Test
    fun aGatewayPageOnLogInIsAServerFailure() {
        // A separate server that answers login with an HTML 502 page.
        val gateway = StandInServer().apply { route("POST", "/public/login") { StandInServer.Response(502, "<html>Bad Gateway</html>", "text/html") } }.start()
        System.setProperty("store.backend.url", gateway.baseUrl)
        try {
            val failure = act { refreshSyncAction(this, repo, LoginRequest("bob@example.org", "secret1")) }.leftOrNull() as Server
            // A body that is not JSON leaves the message empty while the status code is kept.
            assertEquals(502 to "", failure.response.code to failure.message)
        } finally {
            System.setProperty("store.backend.url", server.baseUrl)
            gateway.stop()
        }
    }

    @Test
    fun restorePasswordThenLogIn() {
        registered("cat@example.org")
        // RequestPasswordTokenCoroutine emits into the flow, and first takes its result.
        val sent = runBlocking { flow { RequestPasswordTokenCoroutine(repo.remoteDataSource, "cat@example.org", captcha()).run(this) }.first() }
        assertTrue(sent.isRight())
        // Exactly one reset token exists: the one just issued.
        val token = data.resetTokens.keys.single()
        // A wrong token fails; the right one changes the stored password and signs in, as the
        // access-token lookup shows.
        assertTrue(act { saveToken(repo, "bad", "newpass", captcha(), "cat@example.org") }.leftOrNull() is Server)
        assertTrue(act { saveToken(repo, token, "newpass", captcha(), "cat@example.org") }.isRight())
        assertEquals("newpass", data.users["cat@example.org"]!!.password)
        assertEquals("cat@example.org", data.accessTokens[tokens().token])
    }

    @Test
    fun verificationAttemptsCountAndStartOverAfterFiveMinutes() = runBlocking {
        // Three attempts stamped 360 s ago, past the five-minute window: the first refreshCache
        // starts the count again at 0, the second raises it to 1.
        settings.verificationAttempts.writeEncoded(app.models.VerificationAttempts(3, System.currentTimeMillis() - 360_000, 0))
        repo.refreshCache()
        assertEquals(0, settings.verificationAttempts.flow.first().count)
        repo.refreshCache()
        assertEquals(1, settings.verificationAttempts.flow.first().count)
    }

    @Test
    fun registerFromTheRegisterViewModel() {
        val vm = MainViewModel(RuntimeEnvironment.getApplication(), RepoInfoProvider(repo, 0), AppConstants.DEFAULT, MetricaEventSender)
        // Sets all four fields in one reduce, then runs startupLauncher on them; settle waits for
        // the intent's job to finish.
        fun submit(password: String, repeat: String) = vm.intent {
            reduce { state.copy(email = FieldResult.of("gus@example.org", ""), nickname = FieldResult.of("Gus", ""), password = FieldResult.of(password, ""), passwordRepeat = FieldResult.of(repeat, "")) }
            startupLauncher(this, vm)
        }.also { it.settle() }
        // A repeat that differs fails on the repeat field.
        submit("secret1", "secret2")
        assertEquals("The passwords do not match", vm.container.stateFlow.value.passwordRepeat.error)
        // A blank password fails on the password field even though the repeat matches.
        submit(" ", " ")
        assertEquals("Enter a password", vm.container.stateFlow.value.password.error)
        submit("secret1", "secret1")
        // After a valid submit, the first side effect pushes the e-mail verification route for the
        // address.
        val effect = runBlocking { vm.container.sideEffectFlow.first() } as PushCommand
        assertEquals("feature_login_verifyEmail/gus@example.org", effect.route)
        assertEquals(UserProfile("gus@example.org", "Gus", false), profile())
        // Registering the same e-mail again ends in a Server failure in state rather than a field
        // error.
        submit("secret1", "secret1")
        assertEquals("This e-mail is already registered", (vm.container.stateFlow.value.failure as Server).message)
    }

    @Test
    fun resetPasswordFormChecksItsFieldsThenAsksForTheCaptcha() {
        // The view model is built for one address, which reappears in the captcha route together
        // with the new password.
        val vm = ResetPasswordViewModel(RuntimeEnvironment.getApplication(), "cat@example.org")
        fun submit(token: String, password: String, repeat: String) = vm.intent {
            reduce { state.copy(token = FieldResult.of(token, ""), password = FieldResult.of(password, ""), passwordRepeat = FieldResult.of(repeat, "")) }
            ResetPasswordLauncher(vm)(this)
        }.also { it.settle() }
        submit("t1", "newpass", "other")
        assertEquals("The passwords are different", vm.container.stateFlow.value.passwordRepeat.error)
        submit("", "newpass", "newpass")
        assertEquals("Fill in this field", vm.container.stateFlow.value.token.error)
        submit("t1", "newpass", "newpass")
        val effect = runBlocking { vm.container.sideEffectFlow.first() } as PushCommand
        // The route carries the mode, the e-mail joined to the new password with a colon, and the
        // token.
        assertEquals("feature_login_captcha/ResetPassword/cat@example.org:newpass/t1", effect.route)
    }

    /**
     * Polls until the intent's job completes, so any state read afterwards is final.
     */
    private fun Job.settle() = UiProbe.until { isCompleted }
    /**
     * Runs an action, waits for its job, then returns the first side effect.
     */
    private fun <H : ContainerHost<*, NavCommand>> H.effect(act: H.() -> Job) = act().settle().let { runBlocking { container.sideEffectFlow.first() } }
    /**
     * Loads a captcha, then enters the answer the server recorded for its id.
     */
    private fun AuthViewModel.solveCaptcha() { loadCaptcha().settle(); onLoginChange(data.captchas[container.stateFlow.value.captcha!!.id]!!).settle() }

    @Test
    fun resendTheCodeThenVerifyTheEmailOnTheCaptchaScreen() {
        act { reconcileAction(this, repo, RegisterRequest("hal@example.org", "secret1", "Hal")) }.getOrNull()!!
        val first = data.codes["hal@example.org"]
        // Resending from AuthViewModel issues a new code and pushes the verify screen again.
        assertEquals("feature_login_verifyEmail/hal@example.org", (AuthViewModel(repo).effect { resendCode() } as PushCommand).route)
        val code = data.codes["hal@example.org"]!!
        assertNotEquals(first, code)
        // Spaces around the typed code are accepted: the expected route holds the code without
        // them.
        val verify = AuthViewModel(repo).apply { onLoginChange(" $code ").settle() }
        assertEquals(CaptchaRoute.buildRoute(VerificationStep.EmailVerification, "hal@example.org", code), (verify.effect { emitNavigation("hal@example.org") } as PushCommand).route)
        // A wrong captcha answer fails with a Server error and loads a new captcha, so the captcha
        // shown changes.
        val captcha = AuthViewModel(repo).apply { loadCaptcha().settle(); onLoginChange("wrong").settle() }
        val shown = captcha.container.stateFlow.value.captcha
        captcha.submit(VerificationStep.EmailVerification, "hal@example.org", code).settle()
        assertEquals("Wrong captcha", (captcha.container.stateFlow.value.error as Server).message)
        assertNotEquals(shown, captcha.container.stateFlow.value.captcha)
        captcha.solveCaptcha()
        // Once solved, the submit pops back to LoginDestination and the e-mail counts as verified.
        assertEquals(LoginDestination, (captcha.effect { submit(VerificationStep.EmailVerification, "hal@example.org", code) } as PopToCommand).destination)
        assertEquals(UserProfile("hal@example.org", "Hal", true), profile())
    }

    @Test
    fun theLoginGraphOpensOnTheRegisterLinkAndClosesWhenSignedIn() {
        // Only a Compose navigator is registered, which is enough for composable destinations.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        nav.graph = nav.createGraph(startDestination = "home") {
            composable("home") {}
            // The login graph is nested under LoginDestination's route and opens on SignInRoute.
            registerLoginGraph(LoginDestination.route, nav) {}
        }
        nav.navigate(LoginDestination.route)
        assertEquals(SignInRoute.route, nav.currentDestination?.route)
        nav.handleNavigationSideEffect(PushCommand(CaptchaRoute.buildRoute(VerificationStep.ResetPassword, "a@b.c:pw", "t1")))
        // The captcha route's arguments come back split into email and mode.
        assertEquals("a@b.c:pw" to "ResetPassword", nav.currentBackStackEntry!!.arguments!!.let { it.getString("email") to it.getString("mode") })
        // Popping to LoginDestination leaves the nested graph and returns to home.
        nav.handleNavigationSideEffect(PopToCommand(LoginDestination))
        assertEquals("home", nav.currentDestination?.route)
        // The register deep link belongs to the login graph; handling it lands on SignInRoute.
        assertTrue(nav.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/register"))))
        assertEquals(SignInRoute.route, nav.currentDestination?.route)
    }
}
