/*
 * Checks whether the package manager resolves an ACTION_VIEW intent for the parsed deeplink to any
 * activity.
 */
package app.factory

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Whether some app on the device opens a deeplink. */
class DeeplinkSupportInteractor(private val context: Context) {
    fun isSupported(deeplink: String) = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).resolveActivity(context.packageManager) != null
}
