package app.settings

import androidx.datastore.preferences.core.edit
import arrow.core.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import options.AutoUpdateSettings
import options.UpdateCheckInterval
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The download/update settings the workers read: defaults until set, then what was stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // this part alone, without the app's start
class AppSettingsTest {
    @Test
    fun storesTheUpdateSettings() = runBlocking {
        val settings = AppSettings(RuntimeEnvironment.getApplication())
        settings.context.preferences.edit { it.clear() } // one DataStore per JVM: start from fresh settings
        assertEquals(UpdateCheckInterval.Daily, settings.updatesCheckInterval.flow.first())
        assertEquals(AutoUpdateSettings.OnlyNotification, settings.autoUpdateMode.flow.first())
        assertEquals(Either.Right(Unit), settings.updatesCheckInterval.writeEncoded(UpdateCheckInterval.EveryThreeHours))
        settings.autoUpdateMode.writeEncoded(AutoUpdateSettings.TryToInstall)
        assertEquals(UpdateCheckInterval.EveryThreeHours, settings.updatesCheckInterval.flow.first())
        assertEquals(AutoUpdateSettings.TryToInstall, settings.autoUpdateMode.flow.first())
    }
}
