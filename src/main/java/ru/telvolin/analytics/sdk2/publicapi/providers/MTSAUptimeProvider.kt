package ru.telvolin.analytics.sdk2.publicapi.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import kotlin.time.Duration.Companion.seconds
import ru.telvolin.analytics.sdk2.UptimeTracker

/**
 * Content provider that captures the process start uptime when it is created
 * and reports it through [UptimeTracker].
 */
class MTSAUptimeProvider : ContentProvider() {

    companion object {
        /**
         * Set when the class is first loaded, which serves as the start estimate when the process
         * start time is not used.
         */
        private val providerClassLoadMs: Long = android.os.SystemClock.uptimeMillis()
    }

    override fun onCreate(): Boolean {
        val uptimeMs = calculateStartUptime()
        val nowMs = android.os.SystemClock.uptimeMillis()
        // Reporting is skipped if the context is null; onCreate still returns true.
        context?.let { UptimeTracker.report(it, uptimeMs, nowMs) }
        Log.v("MA_PERFORMANCE", "MTSAUptimeProvider uptime ms:$uptimeMs")
        return true
    }

    // Falls back to the class load time when the process start time is unavailable or older than 60 seconds
    private fun calculateStartUptime(): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val appLaunchMs = Process.getStartUptimeMillis()
            // A start uptime more than 60 seconds in the past is discarded and the class load
            // time is used instead.
            if (SystemClock.uptimeMillis() - appLaunchMs > 60.seconds.inWholeMilliseconds) null else appLaunchMs
        } else {
            // Before API 24 Process.getStartUptimeMillis is unavailable, so the class load time is
            // always used.
            null
        } ?: providerClassLoadMs
    }

    /**
     * The provider serves no data: every query, insert, delete, update and type lookup returns
     * null or zero.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0

    override fun getType(uri: Uri): String? = null
}
