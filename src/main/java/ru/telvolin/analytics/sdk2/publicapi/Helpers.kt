package ru.telvolin.analytics.sdk2.publicapi

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import ir.a_2
import kotlin.math.pow

internal object Helpers {

    private const val M_CLIENT_NUMBER_POWER = 10
    private const val MILLS_IN_SECOND = 1000

    /**
     * Создание m-client-id
     */
    @JvmStatic
    fun createMClientId(): String {
        // Random value in 0 until 10^10, for example 0.5 gives 5000000000, then converted to Long
        // before the seconds are appended.
        val random = a_2.g(10.0.pow(M_CLIENT_NUMBER_POWER) * Math.random()).toLong()
        // Seconds since epoch, so the id ends in a ten-digit timestamp for current dates.
        val time = System.currentTimeMillis() / MILLS_IN_SECOND
        return "$random$time"
    }

    /**
     * Получение android id
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context) = runCatching {
        // Any failure reading the secure setting yields null instead of an exception.
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()

    @JvmStatic
    fun getIdWithTimestamp(id: String, timestamp: Long) = "${id}_$timestamp"

}
