/*
 * Checks that ProvideAppTheme picks its colour set from the stored theme mode and switches when
 * the setting changes, by capturing LocalAppColors from inside the composed content.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.settings.AppSettings
import kotlinx.coroutines.runBlocking
import options.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProvideAppThemeTest {
    @Test
    fun storedThemeModeChoosesThePaletteAndAChangeFollows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val settings = AppSettings(activity.applicationContext)
        // Written before composing, so the first frame already reads Dark.
        runBlocking { settings.themeMode.writeEncoded(ThemeMode.Dark) }
        var colors: AppColors? = null
        val size = WindowSizeConfig(WindowWidthClass.of(800f), WindowWidthClass.of(400f))
        activity.setContent { ProvideAppTheme(size, HomeViewModel(settings, settings)) { colors = LocalAppColors.current } }
        // Runs the main looper so the composition happens and colors gets set.
        ShadowLooper.idleMainLooper()
        assertEquals(DarkAppColors, colors)

        runBlocking { settings.themeMode.writeEncoded(ThemeMode.Light) }
        val end = System.currentTimeMillis() + 5000
        // The change reaches the composition asynchronously, so the loop sleeps and idles the
        // looper again, for up to five seconds, until the light colours appear.
        while (colors != LightAppColors && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(LightAppColors, colors)
    }
}
