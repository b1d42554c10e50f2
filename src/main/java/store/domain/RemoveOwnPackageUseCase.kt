/*
 * Loads the showcase for a package name and returns it with the app's own package removed from its
 * app list. Errors never escape: any exception, including a repository Failure rethrown inside the
 * try, is logged and returned as a Failure.
 */
package store.domain

import errors.toAppError
import exceptions.AppErrorException
import app.models.AppsShowcase as AppsLoaded
import app.models.LoadItem as AppsState
import app.download2.PackageNameProvider
import app.repository.Repo as AppsRepository
import app.result.Failure
import app.result.Result as Outcome
import app.result.Success

class RemoveOwnPackageUseCase(
    private val repo: AppsRepository,
    private val getOwnPackageName: PackageNameProvider,
) {

    suspend operator fun invoke(
        packageName: String?,
    ): Outcome<AppsState> {
        return try {
            // Read inside the try, so a failure to get the own package name also becomes a
            // Failure.
            val ownPackage = getOwnPackageName.getAppPackageName()

            when (val result = repo.getShowcase(packageName)) {
                is Success -> {
                    val info = result.data

                    // Only a loaded showcase has its apps filtered; any other state is returned
                    // unchanged.
                    val upd = if (info is AppsLoaded) {
                        val filteredApps = info.apps.filter { it.packageName != ownPackage }
                        // The filtered apps go into a new ArrayList, and the copy gets them
                        // through copyWithApps.
                        info.copyWithApps(ArrayList(filteredApps))
                    } else {
                        info
                    }

                    Success(
                        upd
                    )
                }

                // handled by the catch below
                is Failure -> throw AppErrorException(result.error)
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            // Errors coming from the repository are first wrapped in AppErrorException above, then
            // converted here like any other exception.
            Failure(e.toAppError())
        }
    }
}
