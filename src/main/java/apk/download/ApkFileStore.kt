/*
 * Keeps downloaded APKs in an "apks" folder under the first external files directory, with one
 * file per package named "<packageName>.apk". getApkFile is the one place these paths are built,
 * and it creates the folder when needed, so deletion, clearing and verification all use the same
 * location. verifyChecksum streams that file through the digest named by the Apk's hash type and
 * compares the hex result with the expected hash. Download URLs come from ApkUrlResolver.
 */
package apk.download

import android.content.Context
import androidx.core.content.ContextCompat
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.hash.AbstractHashCode
import timber.log.Timber
import app.models.Apk
import app.result.Result
import binding.handleResult
import io.ktor.client.HttpClient
import app.store.local.ReviewStore
import app.settings.AppSettings
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import market.ruplay.store.platform.db.AppDatabase

/**
 * Owns file I/O, storage paths and checksum verification
 * for downloaded APKs.
 */
class ApkFileStore(
    val context: Context,
    val constants: AppConstants,
    client: HttpClient,
    val apiSettingsDataSource: ApiSettingsDataSource,
    database: AppDatabase,
    val appLocalDataSource: ReviewStore,
    settings: AppSettings,
) {

    /** Where [apk] is downloaded from (ApkUrlResolver's rules). */
    suspend fun getApkUrl(apk: Apk): Result<String> = handleResult { ApkUrlResolver(this@ApkFileStore, apk).resolve(this) }

    fun deleteApk(apk: Apk) {
        val apkFile = getApkFile(apk.packageName)
        if (apkFile.exists()) {
            apkFile.delete()
        }
    }

    /** Deletes the downloaded APKs: all of them, or ([all] false) only what is not a whole APK file. */
    fun clearApkFiles(all: Boolean) {
        // getApkFile("") points to "apks/.apk", so its parent is the folder itself; with all
        // false, "x.apk" is kept while "x.apk.part" is deleted.
        getApkFile("").parentFile?.listFiles()?.filter { all || !it.name.endsWith(".apk") }?.forEach { it.delete() }
    }

    fun getApkFile(name: String): File {
        val firstOrNull = ContextCompat.getExternalFilesDirs(context, null).firstOrNull()
        val file = File(firstOrNull, "apks")
        if (!file.exists()) {
            file.mkdir()
        }
        return File(file, "$name.apk")
    }

    fun verifyChecksum(apk: Apk): Boolean {
        val apkFile = getApkFile(apk.packageName)
        // A missing file counts as a mismatch, not an error.
        if (!apkFile.exists()) {
            Timber.d(apkFile.path)
            return false
        }
        val hashType = apk.hashType
        val instance = try {
            MessageDigest.getInstance(hashType)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException(e)
        }
        BufferedInputStream(FileInputStream(apkFile)).use { bufferedInputStream ->
            val buffer = ByteArray(1024)
            var read = bufferedInputStream.read(buffer, 0, 1024)
            // read returns -1 at end of stream, and only the count of bytes actually read is
            // hashed.
            while (read > -1) {
                instance.update(buffer, 0, read)
                read = bufferedInputStream.read(buffer, 0, 1024)
            }
        }
        val digest = instance.digest()
        val hexChars = CharArray(digest.size shl 1)
        var index = 0
        for (b in digest) {
            val next = index + 1
            val digits = AbstractHashCode.HEX_DIGITS
            // Masking before shifting drops sign extension: byte -1 gives 0xF0 ushr 4 = 15, and
            // the high nibble is written first.
            hexChars[index] = digits[(b.toInt() and 0xf0) ushr 4]
            index += 2
            hexChars[next] = digits[b.toInt() and 0xf]
        }
        val hex = String(hexChars)
        Timber.d(hex)
        // The comparison is exact and case-sensitive, so the stored hash must use the same letter
        // case as HEX_DIGITS.
        return apk.hash == hex
    }
}
