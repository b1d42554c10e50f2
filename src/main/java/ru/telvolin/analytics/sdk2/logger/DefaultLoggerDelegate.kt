/*
 * Formats each log call into one string and writes it to Android's Log under the fixed tag
 * MA_ANALYTICS, so the caller's tag becomes a prefix of the message text rather than the Log tag.
 */
package ru.telvolin.analytics.sdk2.logger

import android.util.Log

/**
 * Стандартная реализация логгирования Logger делегата
 */
internal class DefaultLoggerDelegate : LoggerDelegate {

    /**
     * Extra args are joined with spaces after the message; for tag "Net", msg "sent" and args 1,
     * "ok" the result is "Net -> sent 1 ok".
     */
    private fun getMessage(tag: String, msg: String, vararg args: Any): String {
        return "$tag -> $msg ${args.joinToString(separator = " ")}"
    }

    private fun getMessage(tag: String, msg: String, e: Throwable? = null): String {
        return "$tag -> $msg ${e?.message} ${e?.stackTrace}"
    }

    override fun v(tag: String, msg: String, vararg args: Any) {
        Log.v("MA_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun d(tag: String, msg: String, vararg args: Any) {
        Log.d("MA_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun w(tag: String, msg: String, vararg args: Any) {
        Log.w("MA_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun e(tag: String, msg: String, vararg args: Any) {
        Log.e("MA_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        Log.e("MA_ANALYTICS", getMessage(tag, msg, e))
    }

}
