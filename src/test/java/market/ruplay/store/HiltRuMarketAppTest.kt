/*
 * Checks that the app, once started, builds one dependency graph, and that two paths reach that
 * same graph: the entry-point lookup the startup initializers use, and an activity's Hilt view
 * model factory. The first test sets up the startup provider itself, then reads the client and
 * constants factories through the entry point and checks how the app tracks activities. The second
 * test creates an activity and asks Hilt's factory for a view model twice.
 */
package market.ruplay.store

import androidx.startup.InitializationProvider
import app.config.AppConstants
import app.di.providers.AppComponent
import app.di.providers.AppComponent2
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import market.ruplay.store.platform.notifications.DeepLinkActivity
import market.ruplay.store.views.more.MoreViewModel
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import io.ktor.client.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's application builds the singleton graph once; its users look it up as the initializers do. */
@RunWith(RobolectricTestRunner::class)
class HiltRuMarketAppTest {
    @Test
    fun appStartsAndItsGraphHandsOutTheClientAndConstants() {
        val app = RuntimeEnvironment.getApplication() as HiltRuMarketApp
        // Robolectric starts no content provider, so the startup provider is set up by hand, under
        // the package name plus the androidx-startup suffix.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "market.ruplay.store.androidx-startup")
        val graph = EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java) as AppComponent2
        assertSame(graph, EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java))
        assertTrue(graph.repositoryFactory.get() is HttpClient)
        // The factory hands back the same client on every get, so all its users share one
        // HttpClient.
        assertSame(graph.repositoryFactory.get(), graph.repositoryFactory.get())
        assertEquals(AppConstants.DEFAULT.baseUrl(), (graph.contextFactory.get() as AppConstants).baseUrl())
        // Starting one activity makes the app record it as current and count it; a count of 1
        // shows that no other activity is still tracked.
        val activity = Robolectric.buildActivity(CrashActivity::class.java).setup().get()
        assertSame(activity, app.currentActivity)
        assertEquals(1, app.activityCount)
    }

    @Test
    fun anActivityGetsTheGraphsViewModelsThroughHiltsFactory() {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java).create().get()
        val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
        val more = ViewModelProvider(activity, factory)[MoreViewModel::class.java]
        // Asking the same activity's store again returns the cached view model, not a new one.
        assertSame(more, ViewModelProvider(activity, factory)[MoreViewModel::class.java])
        assertSame((activity.generatedComponent() as AppComponent).appComponent, EntryPointAccessors.fromApplication(activity, AppEntryPoint::class.java))
    }
}
