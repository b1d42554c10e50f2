/*
 * Builds an ongoing download notification. It first registers the downloads channel; registering
 * one that already exists adds no duplicate. It then sets the app name, a percent bar, a cancel
 * action, and a tap that views the app's page.
 */
package app.ui4

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.models.FileDownloadingProgress
import intents.PendingIntentFlags
import market.ruplay.store.R

/**
 * The download's progress notification (the form MiscUtils.createDownloadNotification has too): the
 * downloads channel, the app's name, a bar in percent, a cancel action; a tap opens the app's page.
 */
fun buildDownloadNotification(
    context: Context,
    appName: String,
    packageName: String,
    progress: FileDownloadingProgress,
    cancelIntent: PendingIntent?,
): Notification {
    val channelId = context.getString(R.string.notification_channel_downloads_id)
    NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(context.getString(R.string.notification_channel_downloads)).build()
    )
    // ACTION_VIEW lets any app that handles the link open the page.
    val page = Intent(Intent.ACTION_VIEW, Uri.parse("https://catalog.example/app/$packageName"))
    // The bar turns indeterminate exactly at 100: 40 shows a 40% bar, while 100 shows an animated
    // one. The request code is elapsedRealtime truncated to Int, so each build usually gets its
    // own PendingIntent. setOngoing keeps the notification from being swiped away.
    return NotificationCompat.Builder(context, channelId)
        .setContentTitle(appName)
        .setContentText(context.getString(R.string.downloading_install_files))
        .setProgress(100, progress.percent, progress.percent == 100)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .addAction(0, context.getString(R.string.download_cancel), cancelIntent)
        .setContentIntent(PendingIntent.getActivity(context, SystemClock.elapsedRealtime().toInt(), page, PendingIntentFlags.immutable or PendingIntent.FLAG_UPDATE_CURRENT))
        .setOngoing(true)
        .build()
}
