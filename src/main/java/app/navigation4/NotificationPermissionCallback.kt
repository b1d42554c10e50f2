/*
 * Handles the answer to the notification permission request. If it is granted, the activity
 * creates its notification channels. If it is denied, a main-dispatcher coroutine in the
 * activity's lifecycle scope records the refusal through settingsInitCoroutine.
 */
package app.navigation4

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import market.ruplay.store.views.root.RootActivity

class NotificationPermissionCallback(
    private val activity: RootActivity
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(success: Boolean) {
        if (success) {
            activity.createNotificationChannels()
        } else {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                settingsInitCoroutine(activity)
            }
        }
    }
}
