package market.ruplay.store

import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.room.MultiInstanceInvalidationService
import app.settings.preferences
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app under Robolectric (which takes Test<Application> from the test sources): Robolectric answers a
 * bind to a service it wasn't given with a null name, which Room's multi-instance invalidation client (the
 * analytics SDK's database, opened by the app's start) refuses, so the app is given Room's own service first.
 */
class TestHiltRuMarketApp : HiltRuMarketApp() {
    override fun onCreate() {
        val room = Intent(this, MultiInstanceInvalidationService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            room, room.component, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(room))
        runBlocking { preferences.edit { it.clear() } } // one DataStore per JVM: each test starts as a fresh install
        super.onCreate()
    }
}
