package market.ruplay.store.views.compilations

import app.config.AppConstants
import app.install.PlatformWorkerHelper
import app.models.Standard
import backend.StandInServer
import backend.installBrowseRoutes
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import market.ruplay.store.UiProbe
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.compilations.CompilationApi

/** The compilations screen's view model lists the compilations the backend stand-in holds, with their icons' URLs and backgrounds. */
@RunWith(RobolectricTestRunner::class)
class CompilationsScreenViewModelTest {
    /**
     * The server starts while the field is initialised, so every test instance, one per test under
     * JUnit, talks to a fresh backend.
     */
    private val server = StandInServer().apply { installBrowseRoutes() }.start()

    @After fun stop() = server.stop()

    @Test fun listsCompilations() {
        // A trailing slash is trimmed from the server's base URL before it becomes the constants'
        // base.
        val constants = AppConstants(server.baseUrl.trimEnd('/'))
        val api = CompilationApi(HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }, constants)
        val vm = CompilationsScreenViewModel(api, PlatformWorkerHelper(RuntimeEnvironment.getApplication()), null)
        val state = vm.container.stateFlow
        // The state is polled until loading ends, so the list below is read only after the load
        // has finished.
        UiProbe.until { !state.value.isLoading }
        val list = state.value.compilations
        assertEquals(listOf("Игры" to 2, "Финансы" to 1), list.map { it.name to it.appCount })
        // The expected URL is built from the same constants' media URL, so the check does not
        // depend on the server's port.
        assertEquals(constants.mediaUrl() + "icons/c1.png", list.first().miniIcon)
        assertEquals(Standard.INSTANCE, list.first().bgType)
    }
}
