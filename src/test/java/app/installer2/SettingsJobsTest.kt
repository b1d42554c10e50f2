/*
 * Drives the settings screen, built on a view model from the app's graph, through its two choice
 * dialogs and checks that each pick is stored in AppSettings. For each row the test clicks the
 * label now shown, which opens the dialog, and then clicks the option to pick. It reads the stored
 * value back from the setting's flow.
 */
package app.installer2

import app.settings.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import market.ruplay.store.views.installs.VmScreens
import options.AutoUpdateSettings
import options.DownloadStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen's jobs, with the view model the app's graph builds. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val screens = VmScreens()
    /**
     * The cast expects the graph's analyticsProvider to yield an AppSettings. Its flows are then
     * read to see what the dialogs stored.
     */
    private val settings = screens.graph.analyticsProvider.get() as AppSettings

    @Test
    fun aModeChosenInItsDialogIsStoredAndShown() {
        val vm = screens.viewModel<SettingsViewModel>(11)
        screens.show { SettingsScreen(vm) }
        screens.click("Over any network")
        screens.click("Over Wi-Fi only")
        // Waiting for Cancel to go and the Wi-Fi label to show means the dialog has closed and the
        // row has redrawn before the stored mode is read.
        screens.until { screens.node("Cancel") == null && screens.node("Over Wi-Fi only") != null }
        assertEquals(DownloadStatus.Wifi, runBlocking { settings.downloadMode.flow.first() })
        assertNull(screens.node("Cancel"))
        screens.click("Notify only")
        screens.click("Download and install")
        // The mode is written asynchronously, so the flow is polled until the new value appears
        // before it is asserted.
        screens.until { runBlocking { settings.autoUpdateMode.flow.first() } == AutoUpdateSettings.TryToInstall }
        assertEquals(AutoUpdateSettings.TryToInstall, runBlocking { settings.autoUpdateMode.flow.first() })
    }
}
