package app.repository

import catalog.CatalogRepository
import app.zaldera.CompilationStore
import store.compilations.CompilationApi
import ui.dialog.factory.DialogOptionsFactory
import app.draw.OmData
import app.store.local.ReviewStore
import app.mapping2.ShowcaseDataSource
import result.Result
import app.status.ApkStatusRepository
import util.launchSuspended

class Repo(
  val networkGateway:              OmData,
  val remoteDataSource:            ShowcaseDataSource,
  val appLocalDataSource:          ReviewStore,
  val appStatusDataSource:         ApkStatusRepository,
  val compilationLocalDataSource:  CompilationStore,
  val compilationRemoteDataSource: CompilationApi,
  val apiGateway:                  CatalogRepository,
  val apiSettingsDataSource:       DialogOptionsFactory
) {
  /**
   * Calls execute at most twice. A success on the first call returns at once and skips the cache
   * check.
   */
  suspend fun fetchWithRetry(uid: String): Result<MainStatusUiModel> {
    val result = networkGateway.execute(uid)
    if (!result.isFailure) return result
    
    // On failure, run the cache check and fetch once more
    CheckCacheCoroutine(this@Repo).launchSuspended()
    
    // The second result is returned as it is, success or failure, with no further attempt.
    return networkGateway.execute(uid)
  }
}
