package app.startup

import syntax.FlowCollector

internal class OpenAppAction(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(data: FlowCollector<NewsDetailsState>) {
        // Throws when no app is loaded in the state.
        viewModel.openApp.launchApp(data.state.app!!.info)
    }
}
