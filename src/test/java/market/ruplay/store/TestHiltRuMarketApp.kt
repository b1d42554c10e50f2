/*
 * Resets the process-wide state a previous test's app left behind, then runs the startup provider
 * and the real start. On termination it lets any pending preferences edit finish, so the next
 * test's start is not blocked. The order in onCreate matters: the Room binding and the cleared
 * singletons must be in place before the provider and super.onCreate open the database and
 * WorkManager again.
 */
package market.ruplay.store

import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.room.MultiInstanceInvalidationService
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.settings.preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Robolectric
import java.util.concurrent.ExecutorService
import org.robolectric.Shadows.shadowOf

/**
 * The app under Robolectric (which takes Test<Application> from the test sources): Robolectric answers a
 * bind to a service it wasn't given with a null name, which Room's multi-instance invalidation client (the
 * analytics SDK's database, opened by the app's start) refuses, so the app is given Room's own service first.
 * Robolectric starts no content provider: the manifest's startup provider runs here, before onCreate as on a
 * device, once the previous test's app has left androidx.startup, WorkManager (process-wide, its threads stopped) and its Room database behind.
 */
class TestHiltRuMarketApp : HiltRuMarketApp() {
    override fun onCreate() {
        // Room's invalidation service is created through Robolectric and its binder registered for
        // this intent, so a bind to it gets that binder and a real component name.
        val room = Intent(this, MultiInstanceInvalidationService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            room, room.component, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(room))
        runBlocking { preferences.edit { it.clear() } } // one DataStore per JVM: each test starts as a fresh install
        // Shuts down the previous WorkManager's executors, when there is one and they are
        // ExecutorServices, so their threads stop before its statics are cleared.
        WorkManagerImpl.getInstance()?.configuration?.run { (executor as? ExecutorService)?.shutdown(); (taskExecutor as? ExecutorService)?.shutdown() }
        // Setting these static fields to null by reflection makes AppInitializer and WorkManager
        // build fresh instances on their next use.
        for ((type, field) in listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance"))
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        market.ruplay.store.platform.db.AppDatabase.INSTANCE = null // the app's one database per process: a fresh install opens its own
        // Runs before super.onCreate, so the initializers finish before the app's own start, in
        // the same order as on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }

    // Robolectric empties the main looper after each test: DataStore runs an edit's transform in its caller's context, so an edit
    // made on the main thread and not yet run would never end, and every later edit (the next test's start) would wait behind it
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun onTerminate() {
        // An empty edit queues behind any edit still pending, so its completion shows the queue
        // has drained.
        val settled = GlobalScope.launch(Dispatchers.IO) { preferences.edit { } }
        val start = System.nanoTime() // the main looper runs only if the edit waits behind one held there (other tasks are the test's)
        // For the first second only the IO edit is waited on. After that the main looper is idled
        // each round in case the pending edit sits there. After 30 seconds termination goes on
        // regardless.
        while (!settled.isCompleted && System.nanoTime() < start + 30_000_000_000) { Thread.sleep(5); if (System.nanoTime() > start + 1_000_000_000) ShadowLooper.idleMainLooper() }
        super.onTerminate()
    }
}
