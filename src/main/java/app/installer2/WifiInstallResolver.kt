package app.installer2

import preferences.DownloadStatus
import result.Failure2
import result.Success

internal class WifiInstallResolver : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        val current = collector.a()
        val wifiStatus = run {
            val failure = current.failure
            val um = when (failure) {
                is Success -> failure.value.downloadStatus
                is Failure2 -> null
                null -> null
            }
            // Wifi is the default when the settings failed to load or are not loaded yet.
            um ?: DownloadStatus.Wifi
        }
        J2.f_2.K(collector, InstallInfoProvider(wifiStatus, 1))
    }
}
