package app.installer2

import app.settings.AppSettings
import flows.SettingsFlowHandler

internal class ObserveFlowJob(
    private val viewModel: SettingsViewModel,
) : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        val settings = (viewModel.downloadModeSetter.repository as AppSettings).settingsFlow

        // Settings are passed through SettingsFlowHandler first; each InstallInfo it yields then
        // goes to ContentCollector.
        val source = Fc.w_2(settings, SettingsFlowHandler(collector, null, 7))
        Fc.u_2.h(source, ContentCollector(collector))
    }
}
