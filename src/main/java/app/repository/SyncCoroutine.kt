package app.repository

import auth.VerifyFlow
import binding.BindScope
import effect.outcomeOf
import app.models.RegisterResult
import app.models.VerifyEmailRequest
import tokenstore.saveTokens

/**
 * Preferences and tokens are saved only after verification succeeds; any failed bind skips the
 * rest.
 */
suspend fun BindScope.sync(repository: SyncRepository, request: VerifyEmailRequest): RegisterResult {
    // Refreshing the cache first updates the verification attempt counter before the request goes
    // out.
    repository.refreshCache().bind()
    val result = outcomeOf(VerifyFlow(repository.remoteDataSource, request)).bind()
    repository.settings.updatePreferences(result.userProfile).bind()
    repository.tokenDataSource.saveTokens(result.bearerTokens).bind()
    return result
}
