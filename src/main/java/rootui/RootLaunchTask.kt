/*
 * Run with the activity at start. It reads the stored refusal flag once and, when it isn't set,
 * asks for the permission on the main thread.
 */
package rootui

import app.navigation4.notificationPermissionCoroutine
import app.settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import market.ruplay.store.views.root.RootActivity

/**
 * RootActivity's start work: asks for the notification permission, unless the user refused it
 * before (the refusal is recorded by settingsInitCoroutine).
 */
class RootLaunchTask(private val activity: RootActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the activity's settings are not AppSettings.
        val settings = activity.settings as AppSettings
        // first() takes only the current value and stops watching.
        if (!settings.hasRejectedNotificationsPermission.flow.first()) {
            withContext(Dispatchers.Main) { notificationPermissionCoroutine(activity) }
        }
    }
}
