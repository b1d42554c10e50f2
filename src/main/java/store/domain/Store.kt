package store.domain

import android.support.v4.media.session.b_2
import apk.download.ApkFileStore
import app.models.Apk
import app.status.ApkStatusRepository
import app.ui2.ErrorWrapper
import ipc.result.Failure2
import ipc.result.Result
import ipc.result.Success

class Store(
    val apkInstaller: ApkStatusRepository
) {

    /**
     * Exceptions from installing are caught and returned as a mapped failure; nothing is thrown.
     */
    fun installApk(apk: Apk): Result<Unit> {
        try {
            (apkInstaller.apkFileStore as ApkFileStore).installApk(apk)
            return Success(Unit)
        } catch (e: Exception) {
            b_2.K(e)

            return Failure2(ErrorWrapper.map(e))
        }
    }

    /**
     * Same failure mapping as installApk, for enabling or disabling.
     */
    suspend fun setEnabled(enabled: Boolean): Result<Unit> {
        try {
            apkInstaller.setEnabled(enabled)
            return Success(Unit)
        } catch (e: Exception) {
            b_2.K(e)

            return Failure2(ErrorWrapper.map(e))
        }
    }
}
