/*
 * Below API 33 no runtime permission is needed, so channels are created directly. Otherwise
 * POST_NOTIFICATIONS is requested through the activity's launcher.
 */
package app.navigation4

import android.os.Build
import market.ruplay.store.views.root.RootActivity

fun notificationPermissionCoroutine(activity: RootActivity) {
    return if (Build.VERSION.SDK_INT < 33) {
        activity.createNotificationChannels()
    } else {
        activity.requestPermission.launch("android.permission.POST_NOTIFICATIONS")
    }
}
