/*
 * Binds TrackerBoundService as another process would, sends one event through its AIDL stub and
 * collects what arrives at the Messenger in MessengerHolder, once with the service's permission
 * granted and once with it denied. The holder is shared static state, so each test sets it before
 * binding and clears it afterwards.
 */
package ru.telvolin.analytics.sdk2

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk2.tracker.service.ITrackerService
import ru.telvolin.analytics.sdk2.tracker.service.TrackerBoundService

/** Another process binds the tracker service; its events reach the main process's messenger only with the service's permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackerBoundServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val permission = "${app.packageName}.permission.TRACKER_SERVICE_PERMISSION"
    private val received = mutableListOf<Message>()

    @After
    fun clear() { MessengerHolder.messenger = null }

    private fun bindAndSend(): List<Message> {
        // Message.obtain copies each message, because the looper recycles the original once the
        // handler returns.
        MessengerHolder.messenger = Messenger(Handler(Looper.getMainLooper()) { received += Message.obtain(it); true })
        val intent = Intent(app, TrackerBoundService::class.java)
        val tracker = ITrackerService.Stub.asInterface(Robolectric.setupService(TrackerBoundService::class.java).onBind(intent))
        tracker.sendEvent("main:remote", "app_open", "Open", mapOf("id" to 7))
        // Delivery is posted to the main looper, and idling it runs the handler before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return received
    }

    @Test
    fun aBoundCallersEventReachesTheMessenger() {
        shadowOf(app).grantPermissions(permission)
        val message = bindAndSend().single()
        assertEquals(100, message.what)
        assertEquals("app_open", message.data.getString("KEY_EVENT_NAME"))
        // The Int parameter 7 arrives in the bundle as the string "7".
        assertEquals("7", message.data.getString("id"))
    }

    @Test
    fun withoutThePermissionNothingIsForwarded() {
        shadowOf(app).denyPermissions(permission)
        assertTrue(bindAndSend().isEmpty())
    }
}
