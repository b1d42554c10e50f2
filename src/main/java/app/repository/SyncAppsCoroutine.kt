package app.repository

import android.support.v4.media.session.ErrorLogger
import app.payment.ErrorMapper
import app.payment.PaymentState
import app.scope.ResultScope
import app.state.Failure2
import app.state.Success

suspend fun ResultScope.syncAppsCoroutine(
    sourceItem: String,
    repo: AppRepository2
) {
    // Each step binds in order, so a failed fetch or save skips the status update that follows.
    val remoteApp = bind(repo.remoteDataSource.fetchApp(sourceItem))
    bind(repo.localDataSource.saveReviews(remoteApp))
    bind(
        try {
            // Status update runs only after reviews were saved; its exceptions are logged and
            // mapped rather than thrown.
            PaymentState.updateStatuses(repo.appsStatusDataSource, listOf(remoteApp))
            Success(Unit)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            Failure2(ErrorMapper.map(ex))
        }
    )
}
