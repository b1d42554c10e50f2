package app.repository

import android.content.pm.PackageManager
import binding.ResultScope
import error.ErrorMapper
import error.PaymentState
import app.models.UpdateRequest
import app.remote.AppRemoteDataSource
import result.Failure2
import result.Success

class InstalledPackagesContinuation(
  private val repository: AppRepository
) : suspend (ResultScope) -> Unit {
  override suspend operator fun invoke(scope: ResultScope) {
    val uidsResult = try {
      // Each installed package becomes an UpdateRequest keyed by its package name, so no installed
      // packages means an empty request list.
      val installed = repository.installedApkDataSource.context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
      Success(installed.map { UpdateRequest(it.packageName) })
    } catch (e: Exception) {
      android.support.v4.media.session.b_2.K(e)
      Failure2(ErrorMapper.map(e))
    }
    val uids = scope.process(uidsResult)
    
    val updatesResult = (repository.appRemoteDataSource as AppRemoteDataSource).getUpdates(uids)
    val updates = scope.process(updatesResult)

    // The returned updates are stored as reviews first, then their statuses are saved, in the same
    // order as the showcase sync.
    val updateAppsResult = repository.appLocalDataSource.insertReviews(updates)
    scope.process(updateAppsResult)
    
    val updateStatusResult = try {
      PaymentState.saveAll(repository.dataSource, updates)
      Success(Unit)
    } catch (e: Exception) {
      android.support.v4.media.session.b_2.K(e)
      Failure2(ErrorMapper.map(e))
    }
    scope.process(updateStatusResult)
  }
}
