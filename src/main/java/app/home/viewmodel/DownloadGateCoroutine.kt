package app.home.viewmodel

import app.flow2.AwaitBodyKt
import app.models.AppWithStatus
import app.mvi.FlowCollector
import app.navigation.dispatchResult
import app.navigation2.PushCommand
import app.ui.adapters.DateParser
import app.ui.screen2.LoginBottomSheet
import app.update.FieldAccessor

/**
 * Download gate.
 * Checks login state and email verification, then starts the download of the app.
 */
internal suspend fun HomeViewModel.downloadGate(
    emit: FlowCollector,
    appWithStatus: AppWithStatus,
) {
    // Without configured device info, the flow pushes the login sheet as a side effect and leaves
    // the state untouched.
    if (!getDeviceInfo.isConfigured()) {
        DateParser.postSideEffect(emit, NavigationEffect(PushCommand(LoginBottomSheet.LoginRequiredForDownload.route)))
        return
    }

    val userDetails = AwaitBodyKt.firstOrNull(analytics.buildInfo())
    // A missing user record is treated like an unverified email, so the state reducer runs and no
    // download starts.
    if (userDetails == null || !userDetails.hasVerifiedEmail) {
        DateParser.reduce(emit, FieldAccessor(29))
        return
    }

    val appToDownload = appWithStatus.info
    // The app is recorded as the current showcase before the download starts, so it is already set
    // when the result is dispatched.
    currentShowcase = appToDownload
    storage.startDownload(appToDownload).dispatchResult(emit)
}
