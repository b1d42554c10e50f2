package store.compilations

import app.config.AppConstants
import app.models.Standard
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compilations list (categories) through the app's fetcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompilationJobsTest {
    private val server = StandInServer().apply { installBrowseRoutes() }.start()
    private val constants = AppConstants(server.baseUrl.trimEnd('/'))
    private val api = CompilationApi(HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }, constants)
    private val collector = object : ResultCollector {
        override fun <T> collect(result: Result<T>): T = when (result) {
            is Success -> result.data
            is Failure -> throw AssertionError(result.error.toString())
        }
    }

    @After fun stop() = server.stop()

    @Test fun listsCompilations() {
        val list = runBlocking { with(CompilationListFetch(api)) { collector.fetch() } }
        assertEquals(listOf("Игры" to 2, "Финансы" to 1), list.map { it.name to it.appCount })
        assertEquals(constants.mediaUrl() + "icons/c1.png", list.first().miniIcon)
        assertEquals(Standard.INSTANCE, list.first().bgType)
    }
}
