package ru.telvolin.analytics.sdk.publicapi

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import kotlin.math.pow

/**
 * Stateless helpers; each function is static for Java callers and touches no shared state.
 */
object Helpers {

    /**
     * Builds an id from a random number followed by the current time in seconds:
     *  random_number + current_time_in_seconds
     */
    @JvmStatic
    fun createMClientId(): String =
        ((10.0.pow(10)) * Math.random()).toLong().toString() + (System.currentTimeMillis() / MILLS_IN_SECOND).toString()

    /**
     * Find the current device Id, or null if it can't be read
     */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? =
        runCatching { Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) }
            .getOrNull()

    /**
     * Appends the timestamp to the id
     */
    @JvmStatic
    fun getIdWithTimestamp(id: String, start: Long): String =
        "${id}_$start"

    /**
     * Divisor turning System.currentTimeMillis() into whole seconds, e.g. 1700000000123 ms gives
     * 1700000000.
     */
    private const val MILLS_IN_SECOND = 1000
}
