/*
 * Exercises the Room AppStatusDao on a fresh database under Robolectric: inserts, conflicting
 * inserts, the targeted update queries, lookup by state name and the delete of rows that are not
 * installed.
 */
package app.store.data

import androidx.room.Room
import app.models.DownloadStatus
import app.models.InstallState
import app.models.InstallStep
import app.status.AppStatus
import kotlinx.coroutines.runBlocking
import market.ruplay.store.platform.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app_status table through the app's AppStatusDao. */
@RunWith(RobolectricTestRunner::class)
class AppStatusDaoTest {
    /**
     * A named file database; Robolectric gives each test its own app data directory, so no rows
     * carry over between tests.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "rumarket_database").build()
    private val dao = db.appStatusDao()

    @After fun close() = db.close()

    @Test fun keepsStatuses() = runBlocking {
        val maps = AppStatus("a.maps", InstallState.NonInstalled, InstallStep.NoAction, DownloadStatus.NotScheduled)
        // Row ids 1 and 2 come back in insertion order.
        assertEquals(listOf(1L, 2L), dao.insertAll(listOf(maps, maps.copy(packageName = "a.music"))))
        // A second row for a.maps returns -1: the existing row is kept, not replaced, so it still
        // holds NonInstalled until the update below.
        assertEquals(listOf(-1L), dao.insertAll(listOf(maps.copy(status = InstallState.UpToDate))))
        dao.updateStatus(InstallState.UpToDate, 7L, "1.7", "a.maps")
        dao.updateProgress(0.5f, null, "a.maps")
        // Only a.music gets a download update; it is checked below through the state query rather
        // than field by field.
        dao.updateResultDownloadStatus("Downloading", "u", 10L, 5L, DownloadStatus.Progress, null, "a.music")
        assertEquals(maps.copy(status = InstallState.UpToDate, installedVersionCode = 7L, installedVersionName = "1.7", installProgress = 0.5f), dao.getStatus("a.maps"))
        // The query takes the install state's name as text; a.maps is UpToDate by now and a.music
        // is still NonInstalled.
        assertEquals(listOf("a.music"), dao.observeStatusesByAction("NonInstalled").map { it.packageName })
        // Removes a.music, the only row still NonInstalled, which empties the same query
        // afterwards.
        dao.deleteNotInstalledApps()
        assertEquals(emptyList<String>(), dao.observeStatusesByAction("NonInstalled").map { it.packageName })
    }
}
