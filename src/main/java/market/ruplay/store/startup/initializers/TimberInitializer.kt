/*
 * Resolves the permissionProvider instance from the Hilt component during startup, after the
 * dependency graph and AppMetrica have been set up.
 */
package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import di.AppEntryPoint
import app.di.providers.AppComponent2
import dagger.hilt.android.EntryPointAccessors

class TimberInitializer : Initializer<Unit> {

    /**
     * Ordered after MetricaInitializer. the event sender (permissionProvider) is resolved from the component during
     * startup.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DependencyGraphInitializer::class.java,
            MetricaInitializer::class.java
        )

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        // get() on the provider creates or returns the instance; the entry point has to be cast to
        // AppComponent2 to reach it.
        val sender = (EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java) as AppComponent2).permissionProvider.get()
    }
}
