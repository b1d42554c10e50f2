package app.repository

import android.support.v4.media.session.ErrorLogger
import app.payment.ErrorMapper
import app.payment.PaymentState
import app.scope.ResultScope
import app.state.Failure2
import app.state.Success

suspend fun ResultScope.findAppCoroutine(
    q: String,
    repo: AppRepository2,
) {
    // A fetch exception is logged and mapped, while an index with no matching package returns
    // quietly without saving or updating anything.
    val found = bind(
        try {
            val temp = repo.fetchSource.fetch()
                .apps.firstOrNull{
                    // Only the first entry with this exact package name is used; duplicates are
                    // ignored.
                    it.packageName == q
                }
            Success(temp)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            Failure2(ErrorMapper.map(ex))
        }
    ) ?: return
    bind(repo.localDataSource.saveReviews(found))
    bind(
        try {
            PaymentState.updateStatuses(repo.appsStatusDataSource, listOf(found))
            Success(Unit)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            Failure2(ErrorMapper.map(ex))
        }
    )
}
