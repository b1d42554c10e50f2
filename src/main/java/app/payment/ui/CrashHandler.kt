package app.payment.ui

import timber.log.Timber

/** Logs a crash of the payment screens, then hands it to the handler that was set before. */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler(),
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "In-app payment crashed")
        previous?.uncaughtException(thread, throwable)
    }
}
