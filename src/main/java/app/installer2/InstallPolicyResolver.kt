package app.installer2

import preferences.InstallAction
import result.Failure2
import result.Success

internal class InstallPolicyResolver : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        val failure = (collector.a().failure)
        // Failure2 and a missing result both fall back to TryToInstall, so the dialog always has a
        // value.
        val specialAction = when (failure) {
            is Success -> failure.value.installAction
            is Failure2 -> null
            null -> null
        } ?: InstallAction.TryToInstall
        J2.f_2.K(collector, InstallInfoProvider(specialAction, 0))
    }
}
