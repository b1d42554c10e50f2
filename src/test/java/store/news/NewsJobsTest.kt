/*
 * Loads the news list and one news item through NewsLoader and NewsDetailsFetcher, using a Ktor
 * OkHttp client against the local browse routes. A ResultCollector that throws on Failure turns
 * any failed step into an exception that the test can catch and inspect.
 */
package store.news

import app.config.AppConstants
import app.models.PageRequest
import app.models.Server
import app.models.ServerError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.collector.ResultCollector
import backend.StandInServer
import backend.installBrowseRoutes
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A news item through the app's fetcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    private val server = StandInServer().apply { installBrowseRoutes() }.start()
    /**
     * AppConstants gets the server base with trailing slashes removed; list and detail image paths
     * are built from its image and media bases.
     */
    private val context = ApiContext(HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }, AppConstants(server.baseUrl.trimEnd('/')))
    private class Stop(val failure: Failure) : RuntimeException()
    /**
     * Success gives back its data, while Failure is thrown inside Stop, which ends the load so
     * that assertThrows can read the failure.
     */
    private val collector = object : ResultCollector {
        override fun <T> collect(result: Result<T>): T = when (result) {
            is Success -> result.data
            is Failure -> throw Stop(result)
        }
    }

    @After fun stop() = server.stop()

    @Test fun listsNews() {
        // load is called on the collector inside with(loader), because it is an extension in the
        // loader's scope.
        val items = runBlocking { with(NewsLoader(context, PageRequest(0, 20))) { collector.load() } }
        assertEquals(listOf("n1"), items.map { it.id })
        assertEquals(context.constants.imageBaseUrl() + "news/n1.png", items.single().images.single().path)
    }

    @Test fun opensNewsItem() {
        val item = runBlocking { NewsDetailsFetcher(context, "n1").fetch(collector) }
        assertEquals("New in the store", item.title)
        assertEquals(context.constants.mediaBaseUrl() + "news/n1.png", item.images.single().path)
        assertEquals("a2", item.appId)
    }

    @Test fun gatewayErrorPageIsAServerFailure() {
        // A second server whose only route answers GET /news with status 502 and an HTML body.
        val gateway = StandInServer().apply { route("GET", "/news") { StandInServer.Response(502, "<html>Bad Gateway</html>", "text/html") } }.start()
        try {
            val loader = NewsLoader(ApiContext(context.client, AppConstants(gateway.baseUrl.trimEnd('/'))), PageRequest(0, 20))
            val stop = assertThrows(Stop::class.java) { runBlocking { with(loader) { collector.load() } } }
            assertEquals(Server(ServerError(502)), stop.failure.error)
        } finally {
            // Stopped in finally so that a failed assert does not leave this server running.
            gateway.stop()
        }
    }
}
