package app.repository

import effect.CoroutineScope
import app.flow2.awaitFirst
import auth.RenewTokenRequest

// Renews the bearer tokens with the stored refresh token and stores the new ones.
internal suspend fun fetchUserNameAction(
    scope: CoroutineScope,
    host: SyncRepository,
) = awaitFirst(host.settings.bearerTokens.flow).let { tokens ->
    scope.unwrap(RenewTokenRequest(host.remoteDataSource, tokens.refreshToken).execute()).also {
        // The renewed tokens replace the stored ones and are also the function's return value.
        host.settings.bearerTokens.writeEncoded(it)
    }
}
