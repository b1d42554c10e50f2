/*
 * Checks what the startup provider's initializers leave behind: an image loader that decodes SVG
 * icons, a stored update-check interval, and one unique work entry under the scheduler's name. The
 * second test does not start the provider itself. It relies on the start that TestHiltRuMarketApp
 * runs before each test.
 */
package market.ruplay.store.startup.initializers

import androidx.startup.InitializationProvider
import coil.Coil
import coil.decode.SvgDecoder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.settings.AppSettings
import autoupdate.UpdatesCheckScheduler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import options.UpdateCheckInterval
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's startup provider runs the initializers it lists (Robolectric starts no provider itself). */
@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {
    @Test
    fun coilImageLoaderDecodesSvgIcons() {
        // Set up here directly, as in the app test, before the image loader is read.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "market.ruplay.store.androidx-startup")
        val loader = Coil.imageLoader(RuntimeEnvironment.getApplication())
        assertTrue(loader.components.decoderFactories.any { it is SvgDecoder.Factory })
    }

    @Test
    fun theStartStoresTheDefaultIntervalAndSchedulesTheUpdatesCheck() {
        val app = RuntimeEnvironment.getApplication()
        var work = emptyList<WorkInfo>()
        val end = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 seconds, because the work may be enqueued after the start
        // returns.
        while (work.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdatesCheckScheduler.NAME).get() }
        assertEquals(1, work.size)
        assertEquals(UpdateCheckInterval.Default, runBlocking { AppSettings(app).updatesCheckInterval.flow.first() })
        // The interval must actually be written to storage, not just reported as the default by
        // the flow when nothing is stored.
        assertTrue(!runBlocking { AppSettings(app).updatesCheckInterval.storage.isAbsent() })
    }
}
