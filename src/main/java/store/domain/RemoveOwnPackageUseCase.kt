package store.domain

import errors.toAppError
import exceptions.AppErrorException
import model.AppError
import model.AppsLoaded
import model.AppsState
import app.download2.PackageNameProvider
import repository.AppsRepository
import result.Failure
import result.Outcome
import result.Success

internal class RemoveOwnPackageUseCase(
    private val repo: AppsRepository,
    private val getOwnPackageName: PackageNameProvider,
) {

    suspend fun removeOwnPackage(
        packageName: String,
    ): Outcome<AppsState, AppError> {
        // Errors from the repository and from the provider all end in the catch, so callers only
        // ever get a Failure and never an exception.
        return try {
            val ownPackage = getOwnPackageName.getAppPackageName()

            when (val result = repo.getUpdates(packageName)) {
                is Success -> {
                    val info = result.value

                    // Only a loaded list is filtered; other states are returned as they are.
                    val upd = if (info is AppsLoaded) {
                        // Every entry carrying this app's own package name is dropped, so
                        // duplicates go too.
                        val filteredApps = info.apps.filter { it.packageName != ownPackage }
                        info.copyWithApps(filteredApps)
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
            // The exception is passed on before it is mapped into an AppError.
            android.support.v4.media.session.b_2.K(e)
            Failure(e.toAppError())
        }
    }
}
