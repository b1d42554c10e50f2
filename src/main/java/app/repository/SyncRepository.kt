package app.repository

import android.support.v4.media.session.ErrorGuard
import auth.NetworkContext
import bounds.atLeast
import app.ui.adapters.DateParser
import effect.outcomeOf
import errors.ErrorMapper
import flows.firstValue
import outcome.Failure
import outcome.Result
import outcome.Success
import app.settings.AppSettings
import serialization2.Index
import java.util.concurrent.TimeUnit

class SyncRepository(
    val remoteDataSource: NetworkContext,
    val tokenDataSource: Index,
    val settings: AppSettings
) {

    /**
     * Bumps the verification attempt counter and stamps the current time, returning Failure
     * instead of throwing on ordinary errors.
     */
    suspend fun refreshCache(): Result<Unit> {
        return try {
            val attempts = settings.verificationAttempts.data.firstValue()
            // Clamped at zero so a lastAttempt in the future cannot yield a negative elapsed time.
            val elapsed = (System.currentTimeMillis() - attempts.lastAttempt).atLeast(0L)
            // The counter starts over when checkTimestamp rejects the last attempt and it is at least five minutes old.
            val ready =  !DateParser.checkTimestamp(attempts.lastAttempt) && TimeUnit.MILLISECONDS.toMinutes(elapsed) >= 5
            settings.verificationAttempts.value(
                attempts.copy(count = if (ready) 0 else attempts.count + 1, lastAttempt = System.currentTimeMillis())
            )
            Success(Unit)
        } catch (e: Exception) {
            // Fatal errors propagate; only recoverable ones are mapped into a Failure.
            ErrorGuard.rethrowIfFatal(e)
            Failure(ErrorMapper.toError(e))
        }
    }

    // Only one sync runs at a time.
    suspend fun syncData(): Result<Unit> {
        val mutex = SyncLock.mutex
        // Unlocking in finally releases the shared lock even when the sync fails or is cancelled.
        mutex.lock(null)
        try {
            return outcomeOf(CrashData(this))
        } finally {
            mutex.unlock(null)
        }
    }
}
