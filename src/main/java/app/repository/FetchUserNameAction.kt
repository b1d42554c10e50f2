package app.repository

import app.models.TaskState
import arrow.core.continuations.EffectScope
import kotlinx.coroutines.flow.first
import auth.RenewTokenRequest

// Renews the bearer tokens with the stored refresh token and stores the new ones.
internal suspend fun fetchUserNameAction(
    scope: EffectScope<TaskState>,
    host: SyncRepository,
) = host.settings.bearerTokens.flow.first().let { tokens ->
    RenewTokenRequest(host.remoteDataSource, tokens.refreshToken).send(scope).also {
        // The renewed tokens replace the stored ones and are also the function's return value; a
        // failed write fails the renewal.
        with(scope) { host.settings.bearerTokens.writeEncoded(it).bind() }
    }
}
