/*
 * Runs one stored-status query per requested status in turn and concatenates the apps in that
 * order, with the whole wrapped in handleResult; an empty status list yields no apps.
 */
package domain

import app.models.App
import app.models.InstallState
import app.repository.AppRepository
import app.result.Result
import binding.handleResult

/** The stored apps whose install status is one of those given. */
class GetAppsByStatus(val repository: AppRepository) {
    suspend operator fun invoke(statuses: List<InstallState>): Result<List<App>> =
        handleResult { statuses.flatMap { status -> repository.dataSource.getStatusesByAction(status).map { it.info } } }
}
