package app.repository

import auth.ResetPasswordCoroutine
import binding.BindScope
import effect.outcomeOf
import app.models.CaptchaRequest
import app.models.LoginRequest

/**
 * Each step binds its outcome, so a failed password reset stops the sync from running.
 */
suspend fun BindScope.saveToken(
    repository: SyncRepository,
    key: String,
    value: String,
    source: CaptchaRequest,
    path: String
) {
    outcomeOf(ResetPasswordCoroutine(repository.remoteDataSource, value, key, source)).bind()
    val request = LoginRequest(path, value)
    outcomeOf(RefreshSyncAction(repository, request)).bind()
}
