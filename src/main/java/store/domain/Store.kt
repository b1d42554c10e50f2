package store.domain

import app.models.Apk
import app.result.Failure
import app.result.Result
import app.result.Success
import app.status.ApkStatusRepository
import errors.ErrorMapper
import timber.log.Timber

class Store(
    val apkInstaller: ApkStatusRepository
) {

    /**
     * Deletes [apk]'s downloaded file (the clear-APK-files use case); an exception comes back as a mapped failure.
     */
    fun installApk(apk: Apk): Result<Unit> {
        try {
            apkInstaller.apkDataSource.deleteApk(apk)
            return Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)

            return Failure(ErrorMapper.toFailure(e))
        }
    }

    /**
     * Clears the APK folder (ApkFileStore.clearApkFiles), with the same failure mapping.
     */
    suspend fun setEnabled(enabled: Boolean): Result<Unit> {
        try {
            apkInstaller.apkDataSource.clearApkFiles(enabled)
            return Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)

            return Failure(ErrorMapper.toFailure(e))
        }
    }
}
