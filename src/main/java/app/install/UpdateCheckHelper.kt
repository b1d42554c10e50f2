package app.install

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Clears the app's notifications (updates found, downloads) once an install has gone through. */
class UpdateCheckHelper(val context: Context, variant: Int) {
    fun cancelNotifications() = NotificationManagerCompat.from(context).cancelAll()
}
