/*
 * Opens the deep-link activity with a view intent marked as a push. It checks that the activity
 * passes the link to the root activity in a fresh task and finishes itself. It also checks that
 * the analytics library recorded a push-click event.
 */
package market.ruplay.store.platform.notifications

import android.content.Intent
import android.net.Uri
import com.yandex.metrica.YandexMetrica
import market.ruplay.store.views.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    @Test
    fun aPushLinkIsReportedAndOpensRootActivityWithIt() {
        val link = Uri.parse("https://apps.example/settings")
        val intent = Intent(Intent.ACTION_VIEW, link).putExtra("isAppPush", true)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RootActivity::class.java.name, started.component?.className)
        assertEquals(link, started.data)
        // The flags must be exactly these two, so any other flag on the forwarded intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        assertTrue(activity.isFinishing)
        // The recorded events go into the failure message, so a missing event shows what was
        // reported instead.
        assertTrue(YandexMetrica.events.toString(), YandexMetrica.events.any { it.name == "app_push_clicked_2" })
    }
}
