package market.ruplay.store.views.compilations

import app.config.AppConstants
import app.install.PlatformWorkerHelper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import store.compilations.CompilationApi

/** The compilations screen's view model lists the compilations the backend stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class CompilationsScreenViewModelTest {
    private val server = StandInServer().apply { installBrowseRoutes() }.start()

    @After fun stop() = server.stop()

    @Test fun listsCompilations() {
        val api = CompilationApi(HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }, AppConstants(server.baseUrl.trimEnd('/')))
        val vm = CompilationsScreenViewModel(api, PlatformWorkerHelper(RuntimeEnvironment.getApplication()), null)
        val state = vm.container.stateFlow
        repeat(500) { if (state.value.isLoading) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(listOf("Игры", "Финансы"), state.value.compilations.map { it.name })
    }
}
