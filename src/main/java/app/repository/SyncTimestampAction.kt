package app.repository

import effect.CoroutineScope
import app.flow2.awaitFirst
import auth.ResendConfirmation

internal suspend fun syncTimestampAction(
    scope: CoroutineScope,
    host: SyncRepository,
) {
    // The resend timestamp is recorded only after the confirmation result unwraps.
    ResendConfirmation(host.remoteDataSource).execute().let { result ->
        scope.unwrap(result).also {
            val attempts = awaitFirst(host.settings.verificationAttempts.flow)
            // Copying keeps the other stored attempt fields unchanged.
            val newAttempts = attempts.copy(lastResend = System.currentTimeMillis())
            scope.unwrap(host.settings.verificationAttempts.writeEncoded(newAttempts))
        }
    }
}
