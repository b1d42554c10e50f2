package app.repository

import effect.CoroutineScope
import app.models.LoginRequest
import app.ui4.TokenSync
import auth.LoginFlow

internal suspend fun refreshSyncAction(
    scope: CoroutineScope,
    host: SyncRepository,
    request: LoginRequest,
) {
    // Profile and tokens are stored only after the login result is unwrapped; the function returns
    // nothing.
    scope.unwrap(auth.LoginFlow(host.remoteDataSource, request).execute()).also {
        scope.unwrap(host.settings.updatePreferences(it.userProfile))
        scope.unwrap(TokenSync.syncIndex(host.tokenDataSource, it.bearerTokens))
    }
}
