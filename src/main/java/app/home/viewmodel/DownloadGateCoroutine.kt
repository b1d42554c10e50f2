package app.home.viewmodel

import app.models.AppWithStatus
import app.navigation.emitEffect
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Download gate.
 * Checks login state and email verification, then starts the download of the app.
 */
internal suspend fun HomeViewModel.downloadGate(
    emit: SimpleSyntax<MainScreenState, Any>,
    appWithStatus: AppWithStatus,
) {
    // Without configured device info, the flow shows the login-required dialog and starts nothing.
    if (!validityChecker.isConfigured()) {
        emit.reduce { state.copy(showLoginRequiredForBuyingApp = true) }
        return
    }

    val userDetails = repoInfoProvider.buildInfo().firstOrNull()
    // A missing user record is treated like an unverified email, so the state reducer runs and no
    // download starts.
    if (userDetails == null || !userDetails.hasVerifiedEmail) {
        emit.reduce { state.copy(showEmailRequiredForBuyingApp = true) }
        return
    }

    val appToDownload = appWithStatus.info
    // The app is recorded as the current showcase before the download starts, so it is already set
    // when the result is dispatched.
    currentApp = appToDownload
    emitEffect(installUseCases.prepareApp(appWithStatus), emit)
}
