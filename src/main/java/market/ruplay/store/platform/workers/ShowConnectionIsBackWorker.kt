/*
 * Builds and posts a notification telling the user the connection is back, as a WorkManager Worker
 * whose doWork runs synchronously. On Android O and later it first registers a notification
 * channel. It then builds the notification against that channel's id, attaches a tap action that
 * opens a view intent, and posts it under a fixed tag and id. It always reports success.
 */
package market.ruplay.store.platform.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import intents.PendingIntentFlags
import market.ruplay.store.R

class ShowConnectionIsBackWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val ctx = applicationContext

        // Channels exist only from API 26; on older versions the builder's channel id is ignored
        // and the priority set below decides how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                ctx.getString(R.string.channel_name_default_cache_server_retry),
                ctx.getString(R.string.channel_description_default_cache_server_retry),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            NotificationManagerCompat.from(ctx)
                .createNotificationChannel(channel)
        }

        // This channel id must equal the first NotificationChannel argument above. Otherwise, on
        // API 26 and later, the notification goes to a channel that does not exist and is not
        // shown.
        val builder = NotificationCompat.Builder(
            ctx,
            ctx.getString(R.string.channel_name_default_cache_server_retry)
        ).apply {
            setContentTitle(ctx.getString(R.string.notification_connection_back_title))
            setContentText(ctx.getString(R.string.notification_connection_back_content_body))
            setSmallIcon(R.drawable.ic_not_stat_bn)
            // Request code 0 with FLAG_UPDATE_CURRENT means a later run reuses the same
            // PendingIntent and replaces its extras.
            setContentIntent(
                PendingIntent.getActivity(
                    ctx,
                    0,
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://catalog.example/main")
                    ).apply {
                        putExtra("isAppPush", true)
                    },
                    PendingIntentFlags.immutable or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            priority = NotificationCompat.PRIORITY_HIGH
            setAutoCancel(true)
        }
        // The tag and id 0 together identify the notification, so each run replaces the previous
        // one instead of adding another.
        NotificationManagerCompat.from(ctx).notify(
            ctx.getString(R.string.notification_tag_default_cache_server_retry),
            0,
            builder.build()
        )

        return Result.success()
    }

}
