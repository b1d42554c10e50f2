/*
 * Loads a notification's large icon with Coil and sets it on the builder, leaving the builder as
 * it was when there is no URL or no drawable.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import app.config.AppConstants
import coil.imageLoader
import coil.request.ImageRequest

/** Sets a push's large icon: iconUrl (absolute, or a path on the backend) loaded with Coil; no or a failed icon leaves none. */
suspend fun loadLargeIcon(context: Context, constants: AppConstants, iconUrl: String?, builder: NotificationCompat.Builder, data: Map<String, String>) {
    if (iconUrl.isNullOrBlank()) return
    // A relative path is joined to the base URL with exactly one slash; for example, "/img/a.png"
    // becomes baseUrl() + "/img/a.png".
    val url = if (iconUrl.contains("://")) iconUrl else constants.baseUrl() + "/" + iconUrl.trimStart('/')
    // Hardware bitmaps are turned off, so toBitmap yields a software bitmap.
    val icon = context.imageLoader.execute(ImageRequest.Builder(context).data(url).allowHardware(false).build()).drawable
    icon?.let { builder.setLargeIcon(it.toBitmap()) }
}
