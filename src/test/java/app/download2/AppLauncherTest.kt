/*
 * Registers a launcher activity for org.example.notes in the shadow package manager, then checks
 * that AppLauncher.launchApp starts exactly that component with FLAG_ACTIVITY_NEW_TASK, which an
 * activity start from the application context requires.
 */
package app.download2

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.models.Apk
import app.models.App
import app.models.Author
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "Open" on an installed app starts its launcher activity in a new task. */
@RunWith(RobolectricTestRunner::class)
class AppLauncherTest {
    @Test
    fun opensTheInstalledApp() {
        val context = RuntimeEnvironment.getApplication()
        val main = ComponentName("org.example.notes", "org.example.notes.Main")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(main)
            // The MAIN action with the LAUNCHER category marks this activity as the package's
            // launcher entry.
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val app = App("a1", Author("au", "Example", ""), name = "Notes", summary = "", webSite = "", added = null, icon = "",
            packageName = "org.example.notes", lastUpdated = null, latestApk = Apk(packageName = "org.example.notes"), screenshots = emptyList(),
            isCheckedByStingray = true, rates = emptyList(), averageRating = 0f, ownRate = null, allRateCount = 0, ageCategory = null, productInfo = null)
        AppLauncher(context).launchApp(app)
        val started = shadowOf(context).nextStartedActivity
        assertEquals(main, started.component)
        // The mask checks just the new-task bit, so any other flags on the intent can't fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
