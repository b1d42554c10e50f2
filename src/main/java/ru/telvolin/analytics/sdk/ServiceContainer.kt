/*
 * Builds the crash-reporting services for one Context. The file store and the exception collector
 * share one SystemTimeClock, and the network client gets the same DeviceInfo that StartupProvider
 * reads when sending.
 */
package ru.telvolin.analytics.sdk

import android.content.Context

class ServiceContainer(context: Context) {
    internal val sender: NetworkClientImpl
    internal val collector: UncaughtExceptionsDataSourceImpl
    internal val fileStore: CrashFileManager
    internal val deviceInfo: DeviceInfo

    init {
        val timeSource = SystemTimeClock()
        deviceInfo = DeviceInfo()
        fileStore = CrashFileManager(context, timeSource)
        collector = UncaughtExceptionsDataSourceImpl(
            context, timeSource,
        )

        sender = NetworkClientImpl(
            context,
            deviceInfo
        )
    }
}
