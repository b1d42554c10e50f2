/*
 * Starting RootActivity must create four notification channels and request the notification
 * permission. The test waits for the request, then checks the channels' ids and names. It answers
 * the request with a denial and waits until AppSettings records the refusal. Delayed UI tasks are
 * flushed after the test, so none carry over into the next one.
 */
package market.ruplay.store.views.root

import android.app.NotificationManager
import android.content.pm.PackageManager
import app.settings.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RootNotificationsTest {
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    @Test
    fun theStartMakesTheChannelsAsksForThePermissionAndRecordsARefusal() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // The request is polled for rather than read straight after setup.
        UiProbe.until { shadow.lastRequestedPermission != null }
        // Id and name pairs are compared as a set, so the order of the channels does not matter.
        val channels = activity.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id to it.name.toString() }
        assertEquals(setOf("downloads" to "Downloads", "updates" to "Updates", "installs" to "Installs", "other" to "Other"), channels.toSet())
        val request = shadow.lastRequestedPermission!!
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        // The denial goes through the activity's own callback, with the request's code and
        // permissions, as the system would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = AppSettings(activity)
        // The setting is polled until it turns true. The assert below then states the expected
        // result.
        UiProbe.until { runBlocking { settings.hasRejectedNotificationsPermission.flow.first() } }
        assertTrue(runBlocking { settings.hasRejectedNotificationsPermission.flow.first() })
    }
}
