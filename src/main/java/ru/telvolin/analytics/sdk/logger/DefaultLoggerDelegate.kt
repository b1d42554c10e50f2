/*
 * Writes every log call to Android's Log under one fixed tag and puts the caller's tag at the
 * start of the text. logLevel is stored but never read by these methods; Logger does the level
 * checks before calling them.
 */
package ru.telvolin.analytics.sdk.logger

import android.util.Log

class DefaultLoggerDelegate : LoggerDelegate {

    override var logLevel: LogLevel = LogLevel.OFF.INSTANCE

    private fun getMessage(
        tag: String,
        msg: String,
        vararg args: Any?
    ): String = "$tag -> $msg ${args.joinToString(separator = " ")}"

    override fun d(tag: String, msg: String, vararg args: Any?) {
        Log.d("MTS_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun e(tag: String, msg: String, vararg args: Any?) {
        Log.e("MTS_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun e(
        tag: String,
        msg: String,
        e: Throwable?
    ) {
        // This resolves to the Throwable overload below, because a non-vararg match is preferred
        // over the vararg one.
        Log.e("MTS_ANALYTICS", getMessage(tag, msg, e))
    }

    override fun v(tag: String, msg: String, vararg args: Any?) {
        Log.v("MTS_ANALYTICS", getMessage(tag, msg, *args))
    }

    override fun w(tag: String, msg: String, vararg args: Any?) {
        Log.w("MTS_ANALYTICS", getMessage(tag, msg, *args))
    }

    private fun getMessage(
        tag: String,
        msg: String,
        e: Throwable? = null
    ): String {
        // A null e renders as "null null" after the message.
        return "$tag -> $msg ${e?.message} ${e?.stackTrace}"
    }
}
