/*
 * Tests PushTokenRegistrar against a StandInServer with install routes, using the app's own HTTP
 * client. Each test instance starts its own server and shelf, and the server is stopped after each
 * test. register answers an Either: Right(Unit) on success, or Left holding the error.
 */
package app.push

import app.config.AppConstants
import app.models.Server
import app.settings.AppSettings
import arrow.core.Either
import backend.StandInServer
import backend.installInstallRoutes
import kotlinx.coroutines.runBlocking
import network.appHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Push-token registration against the backend stand-in, through the app's HTTP client. */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrarTest {
    private val server = StandInServer().start()
    private val shelf = server.installInstallRoutes()
    private val registrar = PushTokenRegistrar(
        appHttpClient(AppSettings(RuntimeEnvironment.getApplication())) { error("no token renewal here") },
        AppConstants(server.baseUrl.trimEnd('/')),
    )

    @After fun stop() = server.stop()

    @Test
    fun registersTheToken() = runBlocking {
        assertEquals(Either.Right(Unit), registrar.register("fcm-token-1"))
        // The shelf records the registered tokens, and one call leaves a one-element list.
        assertEquals(listOf("fcm-token-1"), shelf.pushTokens)
    }

    @Test
    fun aRejectedTokenIsAServerError() = runBlocking {
        // The server refuses an empty token with 400. register reports this as a Left holding a
        // Server error with the response.
        val result = registrar.register("")
        assertEquals(400, ((result as Either.Left).value as Server).response.code)
    }
}
