/*
 * Enqueues the connection-back worker through the WorkManager that the app's start configured. It
 * polls until the work finishes, then checks that the work succeeded and posted exactly one
 * notification with that title.
 */
package market.ruplay.store.platform.workers

import android.app.NotificationManager
import android.content.Context
import market.ruplay.store.UiProbe
import org.robolectric.RuntimeEnvironment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connection-back notice: WorkManager (as the app's start configures it) runs the worker, which posts its notification. */
@RunWith(RobolectricTestRunner::class)
class ShowConnectionIsBackWorkerTest {
    @Test
    fun postsTheConnectionBackNotification() {
        val context = RuntimeEnvironment.getApplication()
        val request = OneTimeWorkRequestBuilder<ShowConnectionIsBackWorker>().build()
        // result.get blocks until the enqueue is stored, so the status lookup below finds the
        // request.
        WorkManager.getInstance(context).enqueue(request).result.get()
        var state = WorkInfo.State.ENQUEUED
        // Each poll keeps the latest state, so the assertion sees the state that ended the wait,
        // or the last one seen if the wait timed out.
        UiProbe.until { WorkManager.getInstance(context).getWorkInfoById(request.id).get().state.also { state = it }.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The start's own update check may post its notice beside this one
        val titles = shadowOf(context.getSystemService(NotificationManager::class.java)).getAllNotifications().map { it.extras.getString("android.title") }
        assertEquals(1, titles.count { it == "Connection is back" })
    }
}
