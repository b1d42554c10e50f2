/*
 * Starts the launch activity of an installed app's package in a new task, and throws if the
 * package has no launch intent.
 */
package app.download2

import android.content.Context
import android.content.Intent
import app.models.App

class AppLauncher(private val context: Context) {

    fun launchApp(app: App) {

        val launchIntent: Intent =
            context.packageManager.getLaunchIntentForPackage(app.packageName)!!

        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(launchIntent)
    }
}
