package app.compose.ui

import app.flow.SwitchingFlowCollector
import app.navigation2.PushCommand
import syntax.IntentScope

suspend fun loadProfileCoroutine(
    viewModel: MoreViewModel,
    input: IntentScope<MoreScreenState, PushCommand>
) {
    // Suspends while the build-info flow is collected, with each emission going to
    // SwitchingFlowCollector.
    viewModel.repoInfoProvider.buildInfo().collect(SwitchingFlowCollector(viewModel, input))
}
