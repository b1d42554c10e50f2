/*
 * Builds HomeViewModel through the app's Hilt graph and ComponentProvider, against a class-wide
 * StandInServer whose catalogue some tests change and restore. await polls the view model's state
 * flow through UiProbe until a condition holds and returns that state. Offline cases point
 * store.backend.url at a port where nothing listens and always restore the real URL in finally, so
 * later tests reach the server again.
 */
package app.home

import androidx.lifecycle.SavedStateHandle
import app.di.providers.AppComponent2
import app.di.providers.ComponentProvider
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.MainScreenState
import app.models.AppWithStatus
import app.models.FileDownloadingProgress
import app.models.InstallState
import app.models.InstallStep
import app.models.LoadItem
import app.models.AppsShowcase
import app.models.BannerShowcase
import app.models.CompilationsShowcase
import backend.StandInServer
import backend.installBrowseRoutes
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import di.ViewModelComponent
import market.ruplay.store.UiProbe
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The home screen's view model as the app's graph builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    companion object {
        private val server = StandInServer()
        private lateinit var catalogue: backend.BrowseCatalogue

        @JvmStatic @BeforeClass fun start() {
            catalogue = server.installBrowseRoutes(); server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private val graph = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), AppEntryPoint::class.java) as AppComponent2
    /**
     * The view model comes from the same provider path the app uses; 4 and 1 are passed as they
     * stand.
     */
    private val vm = ComponentProvider(graph, ViewModelComponent(graph, Any(), SavedStateHandle()), 4, 1).get() as HomeViewModel

    private fun await(model: HomeViewModel = vm, done: (MainScreenState) -> Boolean): MainScreenState {
        val state = model.container.stateFlow
        UiProbe.until { done(state.value) }
        return state.value
    }

    @Test fun aFreshStartWithoutNetworkShowsTheShowcasesStoredInTheDatabase() {
        vm.refreshShowcases(false)
        await { it.showcases.isNotEmpty() && !it.isRefreshingInternet }
        System.setProperty("store.backend.url", "http://127.0.0.1:9") // nothing listens there
        try {
            // A second graph built by hand while the backend is unreachable, so its view model can
            // only show what the first load stored in the database.
            val restarted = AppComponent2(dagger.hilt.android.internal.modules.ApplicationContextModule(RuntimeEnvironment.getApplication()), app.di.modules.ScopeModule(), app.di.modules.ComponentModule(), app.di.modules.ComponentModule())
            val fresh = ComponentProvider(restarted, ViewModelComponent(restarted, Any(), SavedStateHandle()), 4, 1).get() as HomeViewModel
            fresh.refreshShowcases(false)
            // Both conditions must hold: the network failure is recorded, and showcases are still
            // present from storage.
            val state = await(fresh) { it.failureLoadingShowcases != null && it.showcases.isNotEmpty() }
            // Each showcase is one of three kinds, and its name is read from whichever kind it is;
            // the list keeps the stored order.
            assertEquals(listOf("Выбор редакции", "Категории", "Игры", "Финансы"), state.showcases.map { (it as? BannerShowcase)?.name ?: (it as? CompilationsShowcase)?.name ?: (it as AppsShowcase).name })
            assertEquals("Notes", (state.showcases[0] as BannerShowcase).app.name)
        } finally { System.setProperty("store.backend.url", server.baseUrl) }
    }

    @Test fun aLoadReplacesTheStoredShowcases() {
        // Dropping compilation 1 should leave three showcases; finally puts it back at the same
        // index for later tests.
        val dropped = catalogue.compilations.removeAt(1)
        try {
            vm.refreshShowcases(false)
            // Waiting for exactly 3 ensures the fresh load has replaced the stored showcases, not
            // just shown them.
            val state = await { it.showcases.isNotEmpty() && !it.isRefreshingInternet && it.showcases.size == 3 }
            assertEquals(listOf("Игры"), state.showcases.filterIsInstance<AppsShowcase>().map { it.name })
        } finally { catalogue.compilations.add(1, dropped) }
    }

    @Test fun aRemovedBannerStaysOutOfLaterLoads() {
        vm.refreshShowcases(false)
        val banner = await { it.showcases.isNotEmpty() }.showcases[0] as LoadItem
        vm.removeBanner(banner)
        // The second load is a swipe refresh, waited out through isRefreshingSwipe, and the
        // removed banner must not come back with it.
        vm.refreshShowcases(true)
        val state = await { banner !in it.showcases && !it.isRefreshingSwipe }
        assertTrue(state.showcases.isNotEmpty() && banner !in state.showcases)
    }

    @Test fun aFailedNewsRefreshKeepsTheNewsLoadedBefore() {
        vm.refreshNews()
        val news = await { it.news.isNotEmpty() }.news
        System.setProperty("store.backend.url", "http://127.0.0.1:9") // nothing listens there
        // After the failing refresh, 300 ms of real time plus an idle main looper give it time to
        // finish; the news list must still equal what was loaded before.
        try { vm.refreshNews(); Thread.sleep(300); ShadowLooper.idleMainLooper(); assertEquals(news, vm.container.stateFlow.value.news) } finally { System.setProperty("store.backend.url", server.baseUrl) }
    }

    @Test fun buyingWithoutLoginAsksForLoginAndOpensNoPurchase() {
        vm.refreshShowcases(false)
        val app = (await { it.showcases.isNotEmpty() }.showcases[0] as BannerShowcase).app
        vm.buyApplication(AppWithStatus(app, InstallState.NonInstalled, InstallStep.NoAction, null, null, null, null, FileDownloadingProgress()))
        assertTrue(await { it.showLoginRequiredForBuyingApp }.showLoginRequiredForBuyingApp)
        // currentApp stays null, so no purchase was started for the app.
        assertEquals(null, vm.currentApp)
    }
}
