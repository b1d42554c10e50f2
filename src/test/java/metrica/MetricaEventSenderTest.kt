/*
 * Checks that events sent through MetricaEventSender, either by invoking the object or by calling
 * send, land in YandexMetrica.events with their names and payloads. It also checks that building
 * the app page's view model reports the page's package once. Each test clears the event list
 * first, because the list is shared by every test.
 */
package metrica

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.events.AppPageShown
import app.analytics.events.BannerClicked
import app.details.AppDetailsViewModel
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** App events reach AppMetrica through MetricaEventSender with their names and payloads. */
@RunWith(RobolectricTestRunner::class)
class MetricaEventSenderTest {
    @Test
    fun appEventsReachMetricaWithTheirNames() {
        YandexMetrica.events.clear()
        // Invoking the object records an event just as send does; the assert shows both, in call
        // order.
        MetricaEventSender(AppPageShown("com.example.app"))
        MetricaEventSender.send(BannerClicked("com.example.app", "install"))
        assertEquals(listOf("app_page_shown", "banner_clicked"), YandexMetrica.events.map { it.name })
        // AppPageShown's payload is an attribute map, compared whole. BannerClicked's payload is a
        // JSON string, so only a fragment of it is checked.
        assertEquals(mapOf("package_name" to "com.example.app"), YandexMetrica.events[0].attributes)
        assertEquals(true, YandexMetrica.events[1].json!!.contains("\"com.example.app\": \"install\""))
    }

    /** The app page's view model as its route builds it, over the app's graph. */
    @Test
    fun openingAnAppPageReportsItsPackage() {
        YandexMetrica.events.clear()
        val store = ViewModelStore()
        // The view model is built through a provider over its own store, so clearing that store
        // clears the view model.
        val page = ViewModelProvider(store, viewModelFactory { initializer { AppDetailsViewModel.create("org.example.chess", RuntimeEnvironment.getApplication()) } })[AppDetailsViewModel::class.java]
        // The container's state flow is read, and then the main looper is idled so the pending
        // work runs before the check.
        page.container.stateFlow
        ShadowLooper.idleMainLooper()
        store.clear()
        // Only app_page_shown events are compared, so other events the page sends do not affect
        // the result.
        assertEquals(listOf("org.example.chess"), YandexMetrica.events.filter { it.name == "app_page_shown" }.map { it.attributes!!["package_name"] })
    }
}
