/*
 * Gives the install tests the application's Hilt graph through AppEntryPoint, plus helpers that
 * store an App in the repository and read its install status back from the Room database. The
 * companion builds the App and its bytes together: latestApk's hash is the lowercase hex SHA-256
 * (two digits per byte, 64 characters) of the same bytes the shelf serves, so the checksum passes
 * unless a test changes it.
 */
package app.download

import android.content.Context
import app.di.providers.AppComponent2
import app.models.AndroidVersion
import app.models.Apk
import app.models.App
import app.models.Author
import app.repository.AppRepository
import app.status.AppStatus
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import kotlinx.coroutines.runBlocking
import market.ruplay.store.platform.db.AppDatabase
import org.robolectric.RuntimeEnvironment
import java.security.MessageDigest

/** The app's graph (HiltRuMarketApp's component) with the catalogue the install tests fill and read. */
class InstallGraph {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Cast to AppComponent2 to reach its providers; the repository and database are then taken
     * from that graph rather than built separately.
     */
    val graph = EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) as AppComponent2
    private val repository = graph.appRepositoryProvider.get() as AppRepository

    /**
     * Both writes run in one blocking call, so the app is in the repository before the test goes
     * on.
     */
    fun catalog(app: App) = runBlocking { repository.appLocalDataSource.insertReviews(listOf(app)); repository.storeApps(listOf(app)) }
    /**
     * Reads the app's stored status row, so assertions see what the service or the receiver wrote.
     */
    fun status(packageName: String): AppStatus = runBlocking { (graph.cacheFactory.get() as AppDatabase).appStatusDao().getStatus(packageName) }

    companion object {
        /**
         * The same content is produced on every call for the same package, e.g. "apk bytes of
         * org.example.notes"; app() derives its size and digest from this value.
         */
        fun bytes(pkg: String) = "apk bytes of $pkg".toByteArray()

        /** The app as the catalogue holds it: version 3, its APK on the stand-in's shelf (ApkShelf's names). */
        fun app(pkg: String) = App("id-$pkg", Author("a", "Author", ""), name = "Notes", summary = "", webSite = "", added = null, icon = "",
            packageName = pkg, lastUpdated = null, screenshots = emptyList(), isCheckedByStingray = true, rates = emptyList(), averageRating = 0f,
            ownRate = null, allRateCount = 0, ageCategory = null, productInfo = null,
            latestApk = Apk("$pkg-3.apk", MessageDigest.getInstance("SHA-256").digest(bytes(pkg)).joinToString("") { "%02x".format(it) },
                "SHA-256", AndroidVersion(21), pkg, size = bytes(pkg).size.toLong(), versionCode = 3, versionName = "1.3"))
    }
}
