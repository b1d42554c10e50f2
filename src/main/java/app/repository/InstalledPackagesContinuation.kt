/*
 * Lists installed packages, turns each package name into an UpdateRequest, fetches their updates
 * remotely, stores them through insertReviews and runs StatusListLambda over them. Each step's
 * result goes to scope.process, and the value it returns feeds the next step.
 */
package app.repository

import android.content.pm.PackageManager
import binding.ResultScope
import errors.ErrorMapper
import app.status.StatusListLambda
import app.models.UpdateRequest
import app.result.Failure
import app.result.Success
import timber.log.Timber

class InstalledPackagesContinuation(
  private val repository: AppRepository
) : suspend (ResultScope) -> Unit {
  override suspend operator fun invoke(scope: ResultScope) {
    // Package-manager exceptions are logged and mapped to a Failure instead of propagating, so
    // scope.process receives them as a result.
    val uidsResult = try {
      val installed = repository.installedApkDataSource.context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
      Success(installed.map { UpdateRequest(it.packageName) })
    } catch (e: Exception) {
      Timber.e(e)
      Failure(ErrorMapper.toFailure(e))
    }
    val uids = scope.process(uidsResult)
    
    val updatesResult = repository.appRemoteDataSource.getUpdates(uids)
    val updates = scope.process(updatesResult)

    val updateAppsResult = repository.appLocalDataSource.insertReviews(updates)
    scope.process(updateAppsResult)
    
    // Runs after the local insert and wraps a thrown exception the same way as the package
    // listing.
    val updateStatusResult = try {
      StatusListLambda(updates, repository.dataSource)()
      Success(Unit)
    } catch (e: Exception) {
      Timber.e(e)
      Failure(ErrorMapper.toFailure(e))
    }
    scope.process(updateStatusResult)
  }
}
