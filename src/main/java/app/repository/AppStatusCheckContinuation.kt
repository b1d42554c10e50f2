package app.repository

import binding.ResultScope
import binding.handleResult

class AppStatusCheckContinuation(
  private val repository: AppRepository
) : suspend (ResultScope) -> Unit {
  override suspend operator fun invoke(scope: ResultScope) {
    val shouldCheckResult = repository.apiSettingsDataSource.isAuthorized()
    val shouldCheck = scope.process(shouldCheckResult)

    // Exactly one branch runs: the search sync when the user is not signed in, otherwise the
    // installed-package check.
    if (!shouldCheck) {
      handleResult { AppSearchSyncJob(repository)(this) }.let { scope.process(it) }
      return
    }

    handleResult { InstalledPackagesContinuation(repository)(this) }.also { scope.process(it) }
  }
}
