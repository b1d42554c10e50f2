/*
 * report sets both values together, and other code can only read them. Until the first report,
 * both are null.
 */
package ru.telvolin.analytics.sdk2

import android.content.Context

/** Keeps the process start uptime reported by MTSAUptimeProvider, for the app-start metric. */
internal object UptimeTracker {
    @Volatile
    var startUptimeMs: Long? = null
        private set
    @Volatile
    var reportedAtMs: Long? = null
        private set

    fun report(context: Context, uptimeMs: Long, nowMs: Long) {
        startUptimeMs = uptimeMs
        reportedAtMs = nowMs
    }
}
