/*
 * Asks the remote source to resend a confirmation, then rewrites the stored verification attempts
 * with the current time in milliseconds. That write runs only after send returns, and a failed
 * write raises in the TaskState scope.
 */
package app.repository

import app.models.TaskState
import app.models.VerificationAttempts
import arrow.core.continuations.EffectScope
import kotlinx.coroutines.flow.first
import auth.ResendConfirmation

internal suspend fun syncTimestampAction(
    scope: EffectScope<TaskState>,
    host: SyncRepository,
) {
    ResendConfirmation(host.remoteDataSource).send(scope).let {
        it.also {
            // Reads just the current stored value, not later updates.
            val attempts = host.settings.verificationAttempts.flow.first()
            val newAttempts = VerificationAttempts.copy(attempts, 0, 0L, System.currentTimeMillis(), 3)
            with(scope) { host.settings.verificationAttempts.writeEncoded(newAttempts).bind() }
        }
    }
}
