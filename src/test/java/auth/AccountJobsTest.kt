package auth

import app.config.AppConstants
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

/** The account jobs through the app's use cases and repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val data = AccountData()
    private val server = StandInServer().apply { installAccountRoutes(data) }.start()
    private val settings = AppSettings(RuntimeEnvironment.getApplication())
    private val repo: SyncRepository = kotlin.run {
        System.setProperty("store.backend.url", server.baseUrl)
        lateinit var repo: SyncRepository
        val client = appHttpClient(settings) { repo }
        val constants = AppConstants.DEFAULT
        val net = NetworkContext(client, constants, settings, appJson)
        repo = SyncRepository(net, Index(client, settings, net, appJson, constants), settings)
        repo
    }

    @After fun stop() = server.stop()

    private fun <T> act(block: suspend EffectScope<TaskState>.() -> T): Either<TaskState, T> = runBlocking { either(block) }
    private fun captcha() = act { CaptchaLoader(repo.remoteDataSource).fetchCaptcha(this) }.getOrNull()!!.let { CaptchaRequest(it.id, data.captchas[it.id]!!) }
    private fun profile() = runBlocking { UserProfile(settings.userEmail.flow.first(), settings.userNickname.flow.first(), settings.hasVerifiedEmail.flow.first()) }
    private fun tokens() = runBlocking { settings.bearerTokens.flow.first() }
    private fun registered(email: String) {
        act { reconcileAction(this, repo, RegisterRequest(email, "secret1", "Ann")) }.getOrNull()!!
        act { sync(repo, VerifyEmailRequest(email, data.codes[email]!!, captcha())) }.getOrNull()!!
    }

    @Test
    fun registerResendAndVerify() {
        act { reconcileAction(this, repo, RegisterRequest("ann@example.org", "secret1", "Ann")) }.getOrNull()!!
        assertEquals(UserProfile("ann@example.org", "Ann", false), profile())
        val first = data.codes["ann@example.org"]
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
        assertEquals(401 to "Wrong e-mail or password", wrong.response.code to wrong.message)
        val empty = act { refreshSyncAction(this, repo, LoginRequest("bob@example.org", "")) }.leftOrNull() as Server
        assertEquals(listOf("password" to "must not be blank"), empty.response.fieldErrors)
        assertTrue(act { refreshSyncAction(this, repo, LoginRequest(" bob@example.org ", "secret1")) }.isRight())
        assertEquals(data.accessTokens[tokens().token], "bob@example.org")
        assertEquals(UserProfile("bob@example.org", "Ann", true), profile())
    }

    @Test
    fun restorePasswordThenLogIn() {
        registered("cat@example.org")
        val sent = runBlocking { flow { RequestPasswordTokenCoroutine(repo.remoteDataSource, "cat@example.org", captcha()).run(this) }.first() }
        assertTrue(sent.isRight())
        val token = data.resetTokens.keys.single()
        assertTrue(act { saveToken(repo, "bad", "newpass", captcha(), "cat@example.org") }.leftOrNull() is Server)
        assertTrue(act { saveToken(repo, token, "newpass", captcha(), "cat@example.org") }.isRight())
        assertEquals("newpass", data.users["cat@example.org"]!!.password)
        assertEquals("cat@example.org", data.accessTokens[tokens().token])
    }

    @Test
    fun expiredTokenIsRenewedOn401() {
        act { reconcileAction(this, repo, RegisterRequest("dan@example.org", "secret1", "Dan")) }.getOrNull()!!
        val old = tokens()
        data.expireAccess("dan@example.org")
        assertTrue(act { syncTimestampAction(this, repo) }.isRight())
        assertNotEquals(old, tokens())
        assertEquals("dan@example.org", data.accessTokens[tokens().token])
    }

    @Test
    fun failedRenewalLogsOut() {
        act { reconcileAction(this, repo, RegisterRequest("eve@example.org", "secret1", "Eve")) }.getOrNull()!!
        data.expireAll("eve@example.org")
        act { syncTimestampAction(this, repo) }
        assertEquals("" to "", tokens().let { it.token to it.refreshToken })
        assertEquals(UserProfile.EMPTY, profile())
    }
}
