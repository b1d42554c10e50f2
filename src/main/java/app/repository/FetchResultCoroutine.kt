package app.repository

import android.support.v4.media.session.ErrorLogger
import app.flow2.StatusFlow
import app.payment.ErrorMapper
import app.scope.ResultScope
import app.state.Failure2
import app.state.Success

suspend fun ResultScope.fetchResultCoroutine(
    id: String,
    repo: AppRepository2
) : StatusFlow {
    return bind(
        try {
            // Building the mapped flow can throw before any collection; such failures are logged
            // and mapped instead of escaping, while later collection errors are not caught here.
            val temp = repo.appsStatusDataSource.statusDao.observe(id)
                .map {
                    it?.toStatus()
                }
            Success(temp)
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            Failure2(ErrorMapper.map(ex))
        }
    )
}
