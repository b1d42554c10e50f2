package app.logging

import android.util.Log
import logging.Logger

/** Writes an info line; the text is built only when info logging is on for the tag. */
fun Logger.forwardInfo(message: () -> String) {
    if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, message())
}

fun Logger.forwardError(error: Throwable) {
    Log.e(tag, error.message, error)
}

fun Logger.forwardError(message: () -> String) {
    Log.e(tag, message())
}
