/*
 * Counts a verification attempt, verifies the email, then saves the returned profile to
 * preferences and the bearer tokens, and returns the result; any Left shifts TaskState and ends
 * the sync.
 */
package app.repository

import auth.VerifyFlow
import app.models.TaskState
import arrow.core.continuations.EffectScope
import app.models.RegisterResult
import app.models.VerifyEmailRequest

suspend fun EffectScope<TaskState>.sync(repository: SyncRepository, request: VerifyEmailRequest): RegisterResult {
    repository.refreshCache().bind()
    val result = VerifyFlow(this, repository.remoteDataSource, request).run()
    repository.settings.updatePreferences(result.userProfile).bind()
    repository.tokenDataSource.saveTokens(result.bearerTokens).bind()
    return result
}
