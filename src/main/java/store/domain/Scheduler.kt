/*
 * Runs InstalledPackagesContinuation over the repository inside handleResult, so its outcome comes
 * back as a Result<Unit>.
 */
package store.domain

import app.repository.AppRepository
import app.repository.InstalledPackagesContinuation
import app.result.Result
import binding.handleResult

/** Asks the backend for newer versions of the installed packages and stores their statuses. */
class Scheduler(val repository: AppRepository) {
    suspend operator fun invoke(): Result<Unit> = handleResult { InstalledPackagesContinuation(repository)(this) }
}
