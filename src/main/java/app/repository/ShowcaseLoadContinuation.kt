/*
 * Builds the catalog from the API gateway and wraps the outcome as Success or Failure2. It then
 * hands the value returned by scope.process to a launched ShowcaseSyncContinuation, whose result
 * is processed in the same scope.
 */
package app.repository

import binding.ResultScope
import catalog.CatalogBuilder
import coroutine.withContext
import error.ErrorMapper
import result.Failure2
import result.Success
import util.launchSuspended

class ShowcaseLoadContinuation(
  private val repository: Repo
) : suspend (ResultScope) -> Unit {
  override suspend operator fun invoke(scope: ResultScope) {
    val resultResult = try {
      val data = withContext(CatalogBuilder(repository.apiGateway))
      Success(data)
    } catch (e: Exception) {
      android.support.v4.media.session.b_2.K(e)
      Failure2(ErrorMapper.map(e))
    }
    
    val result = scope.process(resultResult)
    
    val syncResult = ShowcaseSyncContinuation(repository, result).launchSuspended()
    scope.process(syncResult)
  }
}
