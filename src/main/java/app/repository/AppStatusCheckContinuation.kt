package app.repository

import binding.ResultScope
import util.launchSuspended

class AppStatusCheckContinuation(
  private val repository: AppRepository
) : suspend (ResultScope) -> Unit {
  override suspend operator fun invoke(scope: ResultScope) {
    val shouldCheckResult = repository.apiSettingsDataSource.create()
    val shouldCheck = scope.process(shouldCheckResult)

    // Exactly one branch runs: the search sync when create yields false, otherwise the
    // installed-package check.
    if (!shouldCheck) {
      AppSearchSyncJob(repository).launchSuspended().let { scope.process(it) }
      return
    }

    InstalledPackagesContinuation(repository).launchSuspended().also { scope.process(it) }
  }
}
