package app.installer2

import preferences.InstallInfo
import app.navigation.LambdaAdapter

internal class ContentCollector(
    private val sink: Of.b_2<SettingsScreenState, Any>,
) : suspend (InstallInfo) -> Unit {
    override suspend fun invoke(mode: InstallInfo) {
        // The code 29 selects which update LambdaAdapter applies for this InstallInfo.
        val updater = LambdaAdapter(mode, 29)
        J2.f_2.K(sink, updater)
    }
}
