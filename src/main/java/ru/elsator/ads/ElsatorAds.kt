/*
 * Exposes the SDK's public entry points: a version string, a logging switch pushed to the shared
 * holder and to every registered mediation component, and initialization with the application
 * context.
 */
package ru.elsator.ads

import android.content.Context

import androidx.annotation.Keep

import gr.VoidCallback

import ru.elsator.SdkContextHolder

@Keep
object ElsatorAds {

    @JvmStatic
    val sdkVersion: String = "3.7.0"

    fun enableLogging(enable: Boolean) {
        SdkContextHolder.isLoggingEnabled = enable
        SdkContextHolder.mediationComponents?.forEach { it.enableLogging(enable) }
    }

    fun init(context: Context, onInitializationCompleted: VoidCallback) {
        SdkContextHolder.init(context.applicationContext, onInitializationCompleted)
    }
}
