/*
 * Writes messages and stack traces to the Android log under one tag. Each call is filtered by a
 * minimum priority, chosen once from the debug flag, and by a global logging switch that is
 * checked on every call.
 */
package ru.melrivio.domain.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.interactor.IsDebug

internal object Logger {

    private const val TAG = "BazarAds"

    /**
     * Evaluated once, when the object initializes. If IsDebug reports true, every level passes;
     * otherwise DEBUG calls are dropped because DEBUG is below INFO.
     */
    private val minPriority: Int =
        if ((BazarAds.graph.getProperty(IsDebug::class) as IsDebug).exec()) Log.VERBOSE else Log.INFO

    private fun getStackTraceString(e: Throwable?): String? {
        e ?: return null
        val sw = StringWriter(256)
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    private fun isLoggable(priority: Int): Boolean {
        return priority >= minPriority && BazarAds.isLoggingEnabled()
    }

    private fun log(priority: Int, message: String?, throwable: Throwable?) {
        if (!isLoggable(priority)) return
        val finalMsg = if (message.isNullOrEmpty()) {
            buildString { append(getStackTraceString(throwable)) }
        } else {
            // A message that comes with a throwable gets the stack trace appended after a newline.
            if (throwable == null) message else "$message\n${getStackTraceString(throwable)}"
        } ?: return
        Log.println(priority, TAG, finalMsg)
    }

    fun d(message: String?) = log(Log.DEBUG, message, null)

    fun d(throwable: Throwable?) = log(Log.DEBUG, null, throwable)

    fun i(message: String?) = log(Log.INFO, message, null)

    fun i(throwable: Throwable?) = log(Log.INFO, null, throwable)

    fun w(message: String?) = log(Log.WARN, message, null)

    fun w(throwable: Throwable?) = log(Log.WARN, null, throwable)

    fun e(throwable: Throwable?) = log(Log.ERROR, null, throwable)
}
