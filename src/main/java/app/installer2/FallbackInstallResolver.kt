package app.installer2

import preferences.SettingsOption
import result.Failure2
import result.Success

internal class FallbackInstallResolver : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        val failure = collector.a().failure
        // When settings are unavailable, the interval dialog starts on Daily.
        val um = when (failure) {
            is Success -> failure.value.checkInterval
            is Failure2 -> null
            null -> null
        }
        J2.f_2.K(
            collector,
            InstallInfoProvider(um ?: SettingsOption.Daily, 3),
        )
    }
}
