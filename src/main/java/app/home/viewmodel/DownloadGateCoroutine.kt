package app.home.viewmodel

import app.models.AppWithStatus
import app.navigation.emitEffect
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Download gate.
 * Checks login state and email verification, then opens the purchase of the app.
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
    // purchase opens.
    if (userDetails == null || !userDetails.hasVerifiedEmail) {
        emit.reduce { state.copy(showEmailRequiredForBuyingApp = true) }
        return
    }

    val appToDownload = appWithStatus.info
    // The app is recorded as the current one before the purchase opens, so it is already set
    // when the result is dispatched.
    currentApp = appToDownload
    emitEffect(delegateHost.requestPlatformAuth(appToDownload), emit)
}
