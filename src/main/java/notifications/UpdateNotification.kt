/*
 * Posts the updates notification. It ensures the channel exists and builds a tap intent to the
 * updates page, marked as an app push. It shows the notification under a fixed tag and id, then
 * reports the shown push to analytics.
 */
package notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.analytics.events.AppPushShown
import intents.PendingIntentFlags
import market.ruplay.store.R
import metrica.MetricaEventSender

/**
 * "Updates are available" (the form app/ui4/SearchUi.showUpdatesNotification has too): one
 * notification that replaces the last, opening the updates tab.
 */
fun showUpdateNotification(count: Int, context: Context) {
    val channelId = context.getString(R.string.notification_channel_updates_id)
    // Creating a channel that already exists only updates its name, so this can run on every call.
    NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(context.getString(R.string.notification_channel_updates)).build()
    )
    val url = "https://store.example/installs/" + "Updates"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("isAppPush", true)
    val notification = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_updates_notification)
        .setContentTitle(context.getString(R.string.updates_notification_title))
        .setContentText(context.resources.getQuantityString(R.plurals.updates_notification_text, count, count))
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.immutable or PendingIntent.FLAG_UPDATE_CURRENT))
        .build()
    NotificationManagerCompat.from(context).notify("app.platform.notifications.HasUpdateNotification", 1, notification)
    MetricaEventSender.send(AppPushShown(url))
}
