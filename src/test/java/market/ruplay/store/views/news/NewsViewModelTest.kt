package market.ruplay.store.views.news

import app.config.AppConstants
import app.repository.RemoteStorageHolder
import backend.StandInServer
import backend.installBrowseRoutes
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import store.news.ApiContext

/** The news list screen's view model loads the news from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    private val server = StandInServer().apply { installBrowseRoutes() }.start()

    @After fun stop() = server.stop()

    @Test fun loadsTheNews() {
        val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
        val vm = NewsViewModel(RemoteStorageHolder(ApiContext(client, AppConstants(server.baseUrl.trimEnd('/')))))
        val state = vm.container.stateFlow
        repeat(500) { if (state.value.isLoading) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(listOf("New in the store"), state.value.news.map { (it as app.models.NewsItem).title })
        assertEquals(null, state.value.failure)
    }
}
