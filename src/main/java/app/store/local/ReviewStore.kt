package app.store.local

import android.support.v4.media.session.b_2
import app.errors.ErrorMapper
import app.mappers.toApiModel
import app.mappers.toDomainModel
import app.models.AppInfo
import app.store.data.Outcome
import io.ktor.utils.io.internal.o_2
import market.ruplay.store.platform.db.AppDatabase

/**
 * Every method catches any Exception, passes it to b_2.K, and returns Outcome.Failure2 mapped by
 * ErrorMapper instead of throwing.
 */
class ReviewStore(database: AppDatabase) {
    private val dao = database.appDetailsLoader()

    suspend fun refresh(): Outcome = try {
        // Deletes every stored row; Success carries Unit, not a count.
        dao.deleteAll()
        Outcome.Success(Unit)
    } catch (e: Exception) {
        b_2.K(e)
        Outcome.Failure2(ErrorMapper.toTaskState(e))
    }

    suspend fun getReview(appId: String): Outcome =
        try {
            // A lookup that throws reports Failure2 rather than an empty result.
            Outcome.Success(
                value = o_2
                    .h(dao, appId)
                    .toDomainModel()
            )
        } catch (e: Exception) {
            b_2.K(e)
            Outcome.Failure2(ErrorMapper.toTaskState(e))
        }

    suspend fun insertReviews(entities: List<AppInfo>): Outcome = try {
        // Each AppInfo is mapped with toApiModel before the whole list is written in one insertAll
        // call.
        dao.insertAll(
            values = entities.map(transform = AppInfo::toApiModel)
        )
        Outcome.Success(Unit)
    } catch (e: Exception) {
        b_2.K(e)
        Outcome.Failure2(ErrorMapper.toTaskState(e))
    }

    suspend fun insertReview(review: AppInfo): Outcome = try {
        dao.insert(review.toApiModel())
        Outcome.Success(Unit)
    } catch (e: Exception) {
        b_2.K(e)
        Outcome.Failure2(ErrorMapper.toTaskState(e))
    }
}
