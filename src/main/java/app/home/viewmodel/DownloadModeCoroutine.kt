package app.home.viewmodel

import app.models.AppWithStatus
import app.mvi.FlowCollector
import app.navigation.dispatchResult

/**
 * Prepares the app and dispatches the result.
 */
internal suspend fun HomeViewModel.downloadMode(
    emit: FlowCollector,
    appWithStatus: AppWithStatus,
) = openAppAction.prepareApp(appWithStatus).dispatchResult(emit)
