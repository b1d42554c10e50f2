package app.installer2

import preferences.InstallMode
import result.Failure2
import result.Success

internal class StandardInstallResolver : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        val failure = collector.a().failure
        // Failure2 and null both leave um null, so the dialog opens on Standard.
        val um = when (failure) {
            is Success -> failure.value.installMode
            is Failure2 -> null
            null -> null
        }
        J2.f_2.K(
            collector,
            InstallInfoProvider(um ?: InstallMode.Standard, 2),
        )
    }
}
