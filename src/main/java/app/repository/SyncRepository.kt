/*
 * Tracks verification attempts in settings and runs token syncs one at a time. refreshCache
 * rewrites the attempt record and turns failures into Unknown, while syncData holds the shared
 * SyncLock mutex as the fetch action runs inside an either block.
 */
package app.repository

import app.models.BearerTokens
import app.models.TaskState
import app.models.Unknown
import app.models.VerificationAttempts
import arrow.core.Either
import arrow.core.continuations.either
import arrow.core.nonFatalOrThrow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import auth.NetworkContext
import app.settings.AppSettings
import serialization2.Index
import java.util.concurrent.TimeUnit

class SyncRepository(
    val remoteDataSource: NetworkContext,
    val tokenDataSource: Index,
    val settings: AppSettings
) {

    suspend fun refreshCache(): Either<TaskState, Unit> {
        return try {
            val attempts = settings.verificationAttempts.flow.first()
            // Clamped at zero, so a last attempt in the future counts as just now.
            val elapsed = (System.currentTimeMillis() - attempts.lastAttempt).coerceAtLeast(0L)
            // The counter starts over when the last attempt is at least five minutes old.
            val ready = TimeUnit.MILLISECONDS.toMinutes(elapsed) >= 5
            // For example, a last attempt 3 minutes ago with count 2 stores count 3, and one 7
            // minutes ago stores 0; either way the time becomes now.
            settings.verificationAttempts.writeEncoded(
                VerificationAttempts.copy(attempts, if (ready) 0 else attempts.count + 1, System.currentTimeMillis(), 0L, 4)
            )
            Either.Right(Unit)
        } catch (e: Exception) {
            // Fatal throwables are rethrown, and the rest become Left(Unknown).
            e.nonFatalOrThrow()
            Either.Left(Unknown(e))
        }
    }

    // Only one sync runs at a time.
    suspend fun syncData(): Either<TaskState, BearerTokens> {
        val mutex = SyncLock.mutex
        mutex.lock(null)
        try {
            return either { fetchUserNameAction(this, this@SyncRepository) }
        } finally {
            mutex.unlock(null)
        }
    }
}

/** Lets one token sync run at a time. */
object SyncLock {
    val mutex = Mutex()
}
