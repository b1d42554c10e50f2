/*
 * Delivers push intents to PushService as the messaging library would. A message with a title,
 * body and deeplink must post a notification whose tap opens the deep-link activity with that
 * link. A new token must reach the local server. The server starts with each test instance, and
 * its URL is set as a system property before any delivery.
 */
package market.ruplay.store.platform.services

import android.app.NotificationManager
import android.content.Intent
import backend.StandInServer
import backend.installInstallRoutes
import com.google.firebase.messaging.FirebaseMessagingService
import market.ruplay.store.platform.notifications.DeepLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages as the platform delivers them to the manifest's PushService: a notification opening the link, a new token registered. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private val server = StandInServer().start().also { System.setProperty("store.backend.url", it.baseUrl) }
    /**
     * The install routes' state collects registered push tokens, which the token test reads.
     */
    private val shelf = server.installInstallRoutes()

    @After fun stop() = server.stop()

    /**
     * Creates the service and then runs one start command, the path the platform takes, with start
     * id 1.
     */
    private fun deliver(intent: Intent) = Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)

    @Test(timeout = 30_000)
    fun aMessagePostsANotificationOpeningItsLink() {
        deliver(Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("title", "Sale").putExtra("body", "Chess -50%").putExtra("deeplink", "https://shop.example/app/chess"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single fails unless exactly one posted notification has the title Sale.
        val posted = shadowOf(manager).allNotifications.single { it.extras.getString(android.app.Notification.EXTRA_TITLE) == "Sale" }
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(DeepLinkActivity::class.java.name, opens.component?.className)
        assertEquals("https://shop.example/app/chess", opens.dataString)
    }

    @Test(timeout = 30_000)
    fun aNewTokenIsRegisteredWithTheBackend() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-7"))
        // Waits until the server holds the token; if registration never arrives, the test's
        // 30-second timeout ends it.
        while ("fcm-token-7" !in shelf.pushTokens) Thread.sleep(20)
    }
}
