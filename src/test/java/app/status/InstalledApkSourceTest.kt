/*
 * Checks InstalledApkSource against packages installed in Robolectric's shadow package manager. A
 * present package yields its name, version name and code; an absent or disabled package yields
 * null.
 */
package app.status

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.models.InstalledApk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The installed version the update check compares against; a disabled app counts as not installed. */
@RunWith(RobolectricTestRunner::class)
class InstalledApkSourceTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The version name is derived from the code, so code 3 gives 1.3. applicationInfo is filled in
     * so the package has an application whose enabled state can be changed.
     */
    private fun install(pkg: String, code: Long) = shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg; versionName = "1.$code"; longVersionCode = code
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    })

    @Test
    fun readsTheInstalledVersion() {
        install("org.example.notes", 3)
        assertEquals(InstalledApk("org.example.notes", "1.3", 3), InstalledApkSource(context).getInstalledApk("org.example.notes"))
        assertNull(InstalledApkSource(context).getInstalledApk("org.example.absent"))
    }

    @Test
    fun aDisabledAppIsNotInstalled() {
        install("org.example.chess", 12)
        // A package that is installed but whose application is disabled must come back as null.
        context.packageManager.setApplicationEnabledSetting("org.example.chess", PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
        assertNull(InstalledApkSource(context).getInstalledApk("org.example.chess"))
    }
}
