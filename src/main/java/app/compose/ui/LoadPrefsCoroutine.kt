package app.compose.ui

import concurrency.launchSuspended
import updates.UpdateFlowCoroutine

suspend fun loadPrefsCoroutine(viewModel: MoreViewModel) {
    // Hands UpdateFlowCoroutine, built on viewModel.sync, to launchSuspended.
    launchSuspended(UpdateFlowCoroutine(viewModel.sync))
}
