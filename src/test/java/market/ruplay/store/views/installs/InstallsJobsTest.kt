/*
 * Runs the installs tabs' composables with view models taken from the app's graph through
 * VmScreens. The catalogue is seeded twice: installed packages go into Robolectric's package
 * manager, and app records go into the repository the graph provides. The installed tab must show
 * the installed apps and leave out the uninstalled one. The downloads banner, once dismissed, must
 * be recorded as off in the settings flow. catalogue is called before show, so the view model
 * starts over the seeded data.
 */
package market.ruplay.store.views.installs

import android.content.pm.PackageInfo
import app.models.AndroidVersion
import app.models.Apk
import app.models.App
import app.models.Author
import app.repository.AppRepository
import app.settings.AppSettings
import app.update.UpdateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import market.ruplay.store.views.installs.downloaded.DownloadsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The installs tabs' jobs, with the view models the app's graph builds, over the catalogue's statuses. */
@RunWith(RobolectricTestRunner::class)
class InstallsJobsTest {
    private val screens = VmScreens()
    /**
     * The provider's result is cast to AppRepository to reach its local data source and storeApps.
     */
    private val repository = screens.graph.appRepositoryProvider.get() as AppRepository

    /** Chess 1 installed, Notes 3 installed, Maps not installed; the catalogue holds version 3 of each. */
    private fun catalogue() {
        // Chess is installed at version code 1, behind the catalogue's 3. Notes is installed at 3,
        // level with the catalogue. Maps is given no package at all.
        for ((pkg, code) in listOf("org.example.chess" to 1L, "org.example.notes" to 3L)) shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().also { it.packageName = pkg; it.longVersionCode = code; it.versionName = "1.$code" })
        val apps = listOf("chess" to "Chess", "notes" to "Notes", "maps" to "Maps").map { (id, name) ->
            App(id, Author("a", "Author", ""), name = name, summary = "", webSite = "", added = null, icon = "", packageName = "org.example.$id",
                lastUpdated = null, screenshots = emptyList(), isCheckedByStingray = true, rates = emptyList(), averageRating = 0f, ownRate = null,
                allRateCount = 0, ageCategory = null, productInfo = null,
                latestApk = Apk("$id.apk", "", "SHA-256", AndroidVersion(21), "org.example.$id", versionCode = 3, versionName = "1.3"))
        }
        // Both writes run in one blocking call, so they are done before any screen is shown.
        runBlocking { repository.appLocalDataSource.insertReviews(apps); repository.storeApps(apps) }
    }

    @Test
    fun theInstalledTabListsInstalledAppsToOpenOrUpdate() {
        catalogue()
        // Index 2 is the graph slot this test reads as an UpdateViewModel. The cast in viewModel
        // is unchecked, so a wrong index fails only where the result is used.
        screens.show { InstalledAppsList(screens.viewModel<UpdateViewModel>(2)) }
        // The wait covers both catalogue apps and an Open button, since the list fills in after
        // composition.
        screens.until { screens.node("Notes") != null && screens.node("Chess") != null && screens.node("Open") != null }
        assertNotNull(screens.node("Open"))
        // Maps has no installed package, so the installed tab leaves it out.
        assertNull(screens.node("Maps"))
    }

    @Test
    fun theDownloadsBannerGoesForGood() {
        screens.show { DownloadsList(screens.viewModel<DownloadsViewModel>(1)) }
        // click itself waits for the node before pressing it.
        screens.click("Got it")
        screens.until { screens.node("Got it") == null }
        // The settings object sits behind analyticsProvider and is cast to AppSettings. False
        // means the banner stays hidden from now on.
        assertEquals(false, runBlocking { (screens.graph.analyticsProvider.get() as AppSettings).showDownloadsDescriptionBanner.flow.first() })
        // Nothing was seeded here, so the list shows its empty text.
        assertNotNull(screens.node("Nothing here yet"))
    }
}
