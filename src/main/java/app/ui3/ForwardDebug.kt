/*
 * Lazy debug logging: the message lambda runs only when Log.isLoggable allows DEBUG.
 */
package app.ui3

import android.util.Log
import logging.Logger

/** Writes a debug line; the text is built only when debug logging is on for the tag. */
fun Logger.forwardDebug(message: () -> String) {
    if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message())
}
