package metrica

import app.analytics.events.AppPageShown
import app.analytics.events.BannerClicked
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Test

/** App events reach AppMetrica through MetricaEventSender with their names and payloads. */
class MetricaEventSenderTest {
    @Test
    fun appEventsReachMetricaWithTheirNames() {
        YandexMetrica.events.clear()
        MetricaEventSender(AppPageShown("com.example.app"))
        MetricaEventSender.send(BannerClicked("com.example.app", "install"))
        assertEquals(listOf("app_page_shown", "banner_clicked"), YandexMetrica.events.map { it.name })
        assertEquals(mapOf("package_name" to "com.example.app"), YandexMetrica.events[0].attributes)
        assertEquals(true, YandexMetrica.events[1].json!!.contains("\"com.example.app\": \"install\""))
    }
}
