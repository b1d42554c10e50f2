package app.theme

import app.flow.FlowCollector
import options.ThemeMode

class ThemeModeApplier(
    private val viewModel: HomeViewModel,
    private val themeMode: ThemeMode
) : suspend (FlowCollector) -> Unit {

    /**
     * Only writes the preference; the new mode reaches the UI through the themeMode flow.
     */
    override suspend fun invoke(collector: FlowCollector) {
        viewModel.preferences.setThemeMode(themeMode)
    }
}
