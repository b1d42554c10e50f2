/*
 * Records that the notification permission was rejected by writing true to that setting. The
 * activity's settings are hard-cast to AppSettings, so this throws if they are not AppSettings.
 */
package app.navigation4

import app.settings.AppSettings
import market.ruplay.store.views.root.RootActivity

suspend fun settingsInitCoroutine(
    activity: RootActivity
) {
    val settings = activity.settings as AppSettings

    settings.hasRejectedNotificationsPermission.writeValue(true)
}
