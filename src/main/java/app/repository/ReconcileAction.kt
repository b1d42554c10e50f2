package app.repository

import effect.CoroutineScope
import app.flow2.awaitFirst
import app.models.RegisterRequest
import app.ui4.TokenSync
import auth.RegisterUseCase

internal suspend fun reconcileAction(
    scope: CoroutineScope,
    host: SyncRepository,
    request: RegisterRequest,
) = scope.unwrap(RegisterUseCase(host.remoteDataSource, request).execute()).also {
    scope.unwrap(host.settings.updatePreferences(it.userProfile))
    scope.unwrap(TokenSync.syncIndex(host.tokenDataSource, it.bearerTokens))

    // Only lastResend is changed; the other attempt fields keep their stored values.
    val attempts = awaitFirst(host.settings.verificationAttempts.flow)
    val result = attempts.copy(lastResend = System.currentTimeMillis())
    scope.unwrap(host.settings.verificationAttempts.writeEncoded(result))
}
