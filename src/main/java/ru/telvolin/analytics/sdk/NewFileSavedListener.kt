/*
 * Callback handed to the crash collector for newly saved files; it only writes a debug log line.
 */
package ru.telvolin.analytics.sdk

import android.util.Log

internal object NewFileSavedListener: () -> Unit {

    override fun invoke() {
        Log.d("STARTUP", "MtsProvider onNewFileSavedListener checkCrashFiles")
    }
}
