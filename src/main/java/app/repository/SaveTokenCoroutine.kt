/*
 * Resets the password through the remote source and then logs in with the new value. Only the
 * first item of the reset flow is taken and bound, so a Left shifts TaskState before any login.
 */
package app.repository

import auth.ResetPasswordCoroutine
import app.models.TaskState
import arrow.core.continuations.EffectScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.models.CaptchaRequest
import app.models.LoginRequest

suspend fun EffectScope<TaskState>.saveToken(
    repository: SyncRepository,
    key: String,
    value: String,
    source: CaptchaRequest,
    path: String
) {
    flow { ResetPasswordCoroutine(repository.remoteDataSource, key, value, source).run(this) }.first().bind()
    val request = LoginRequest(path, value)
    refreshSyncAction(this, repository, request)
}
