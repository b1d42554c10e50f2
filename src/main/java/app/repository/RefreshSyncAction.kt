/*
 * Logs in, then stores the returned user profile and bearer tokens in that order. A failed write
 * raises in the TaskState scope and skips the steps after it.
 */
package app.repository

import app.models.TaskState
import arrow.core.continuations.EffectScope
import app.models.LoginRequest
import auth.login

internal suspend fun refreshSyncAction(
    scope: EffectScope<TaskState>,
    host: SyncRepository,
    request: LoginRequest,
) {
    // The function returns Unit, so callers never see the login result.
    host.remoteDataSource.login(scope, request).also {
        with(scope) { host.settings.updatePreferences(it.userProfile).bind() }
        with(scope) { host.tokenDataSource.saveTokens(it.bearerTokens).bind() }
    }
}
