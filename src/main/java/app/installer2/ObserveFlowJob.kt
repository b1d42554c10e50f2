package app.installer2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ObserveFlowJob(
    private val viewModel: SettingsViewModel,
) : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        // Each set of settings values read goes to ContentCollector.
        val collect = ContentCollector(collector)
        viewModel.preferences.settingsFlow.collect { collect(it) }
    }
}
