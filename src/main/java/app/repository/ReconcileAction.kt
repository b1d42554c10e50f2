/*
 * Registers through RegisterUseCase, then stores the returned user profile and bearer tokens and
 * resets the stored verification attempts, in that order. A failed write stops the remaining steps
 * by raising in the TaskState scope.
 */
package app.repository

import app.models.TaskState
import app.models.VerificationAttempts
import arrow.core.continuations.EffectScope
import kotlinx.coroutines.flow.first
import app.models.RegisterRequest
import auth.RegisterUseCase

internal suspend fun reconcileAction(
    scope: EffectScope<TaskState>,
    host: SyncRepository,
    request: RegisterRequest,
) = RegisterUseCase(host.remoteDataSource, request).execute(scope).also {
    // Because of also, the function returns the registration result, not any write result.
    with(scope) { host.settings.updatePreferences(it.userProfile).bind() }
    with(scope) { host.tokenDataSource.saveTokens(it.bearerTokens).bind() }

    // Takes only the current stored value from the flow.
    val attempts = host.settings.verificationAttempts.flow.first()
    // Stamped with the current time in milliseconds.
    val result = VerificationAttempts.copy(attempts, 0, 0L, System.currentTimeMillis(), 3)
    with(scope) { host.settings.verificationAttempts.writeEncoded(result).bind() }
}
