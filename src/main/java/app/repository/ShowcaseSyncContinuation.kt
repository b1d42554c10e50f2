/*
 * Persists a loaded CatalogResult in three steps: reviews go into the local store, PaymentState
 * saves them to the status repository, and all items go to ConvertBatchContinuation. Each result
 * passes to scope.process in that order.
 */
package app.repository

import android.util.Log
import binding.ResultScope
import app.catalog.ConvertBatchContinuation
import error.ErrorMapper
import error.PaymentState
import app.models.AppsSuperShowcase
import request.CatalogResult
import result.Failure2
import result.Success
import util.launchSuspended

class ShowcaseSyncContinuation(
  private val repository: Repo,
  private val showcaseData: CatalogResult
) : suspend (ResultScope) -> Unit {
  override suspend operator fun invoke(scope: ResultScope) {
    val insertAppsResult = repository.appLocalDataSource.insertReviews(showcaseData.reviews)
    scope.process(insertAppsResult)
    
    // A thrown exception becomes a Failure2, so the save reports through scope.process.
    val saveStatusResult = try {
      PaymentState.saveAll(repository.appStatusDataSource, showcaseData.reviews)
      Success(Unit)
    } catch (e: Exception) {
      android.support.v4.media.session.b_2.K(e)
      Failure2(ErrorMapper.map(e))
    }
    scope.process(saveStatusResult)
    
    // This filter only feeds the debug log; the batch below receives every item.
    val superShowcases = showcaseData.items.filterIsInstance<AppsSuperShowcase>()
    Log.d("Got showcases", superShowcases.joinToString())
    
    val batchInsertionResult = ConvertBatchContinuation(
      showcaseData.items,
      repository.networkGateway
    ).launchSuspended()
    scope.process(batchInsertionResult)
  }
}
