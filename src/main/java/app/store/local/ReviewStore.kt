package app.store.local

import app.mappers.toApiModel
import app.mappers.toDomainModel
import app.models.App as AppInfo
import app.result.Failure
import app.result.Result
import app.result.Success
import app.store.data.deleteAll
import app.store.data.getAppDetails
import app.store.data.insert
import app.store.data.insertAll
import errors.ErrorMapper
import market.ruplay.store.platform.db.AppDatabase
import timber.log.Timber

/**
 * Every method catches any Exception, logs it, and returns a Failure mapped by
 * ErrorMapper instead of throwing.
 */
class ReviewStore(database: AppDatabase) {
    /**
     * Obtained once at construction and shared by all four methods.
     */
    private val dao = database.appDetailsLoader()

    suspend fun refresh(): Result<Unit> = try {
        // Removes every stored record without reloading, so the store stays empty until an insert.
        dao.deleteAll()
        Success(Unit)
    } catch (e: Exception) {
        Timber.e(e)
        Failure(ErrorMapper.toFailure(e))
    }

    suspend fun getReview(appId: String): Result<AppInfo> =
        try {
            // A lookup that throws reports a Failure rather than an empty result.
            Success(dao.getAppDetails(appId).toDomainModel())
        } catch (e: Exception) {
            Timber.e(e)
            Failure(ErrorMapper.toFailure(e))
        }

    suspend fun insertReviews(entities: List<AppInfo>): Result<Unit> = try {
        // The list is fully mapped before insertAll runs, so a conversion exception skips the
        // insert altogether.
        dao.insertAll(
            values = entities.map(transform = AppInfo::toApiModel)
        )
        Success(Unit)
    } catch (e: Exception) {
        Timber.e(e)
        Failure(ErrorMapper.toFailure(e))
    }

    suspend fun insertReview(review: AppInfo): Result<Unit> = try {
        dao.insert(review.toApiModel())
        Success(Unit)
    } catch (e: Exception) {
        Timber.e(e)
        Failure(ErrorMapper.toFailure(e))
    }
}
