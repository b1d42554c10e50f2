package auth2

import app.models.TaskState
import app.repository.SyncRepository
import arrow.core.continuations.either
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import updates.SettingsSyncCoroutine

/** Renews the tokens through the repository the DI graph hands out (lazily: it needs this client). */
class TokenFetcher(private val repository: () -> SyncRepository) {
    suspend operator fun invoke(request: RefreshTokensParams): BearerTokens? {
        val tokenResult = either<TaskState, app.models.BearerTokens> {
            SettingsSyncCoroutine(repository()).run(this)
        }

        // A Failure is reported as null rather than thrown, so the caller can treat a failed
        // refresh as "no new tokens" and decide what to do next.
        return tokenResult.fold({ null }) { newTokens ->
            // Only the access token and refresh token are carried over into the returned pair.
            BearerTokens(newTokens.token, newTokens.refreshToken)
        }
    }
}
