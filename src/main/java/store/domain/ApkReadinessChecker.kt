/*
 * Hands the whole check to the repository's data source, so the result is whatever verifyChecksum
 * returns.
 */
package store.domain

import app.models.Apk
import app.status.ApkStatusRepository

/** An APK is ready to install when its downloaded file is there and matches the expected hash. */
class ApkReadinessChecker(private val repository: ApkStatusRepository) {
    operator fun invoke(apk: Apk): Boolean = repository.apkDataSource.verifyChecksum(apk)
}
