/*
 * The handler captures the previous default handler when it is constructed. So it must be built
 * before it is installed, or the chain would point back at itself.
 */
package app.payment.ui

import android.content.Context
import android.content.Intent
import market.ruplay.store.CrashActivity
import timber.log.Timber

/**
 * The app's crash handler: logs the crash, opens the crash log screen (CrashActivity, "error" = the stack
 * trace) in a new task, then hands the crash to the handler that was set before.
 */
class CrashHandler(
    private val context: Context,
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler(),
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Crashed")
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK
        // drops the old activities of that task.
        context.startActivity(Intent(context, CrashActivity::class.java).putExtra("error", throwable.stackTraceToString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The previous handler runs last, after the crash screen has been requested; with none,
        // nothing more happens here.
        previous?.uncaughtException(thread, throwable)
    }
}
