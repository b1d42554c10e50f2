/*
 * Initializes WorkManager by hand with a HiltWorkerFactory that maps worker class names to
 * providers from the Hilt component. It returns the singleton so that other initializers can
 * depend on it. WorkersInitializer lists this one as a dependency, so scheduling starts only after
 * WorkManager exists.
 */
package market.ruplay.store.startup.initializers

import androidx.hilt.work.HiltWorkerFactory
import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.common.collect.ImmutableMap
import di.AppEntryPoint
import app.di.providers.AppComponent2
import dagger.hilt.android.EntryPointAccessors

class WorkManagerInitializer : Initializer<WorkManager> {

    override fun dependencies() = listOf(
        DomainInitializer::class.java,
        DependencyGraphInitializer::class.java,
    )

    override fun create(context: Context): WorkManager {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        val component = EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java) as AppComponent2

        // WorkManager.initialize may run only once per process; it throws IllegalStateException if
        // called again or if default initialization has already happened. The map keys must match
        // the workers' fully qualified class names exactly for the factory to find their
        // providers.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setWorkerFactory(
                    HiltWorkerFactory(
                        ImmutableMap.of(
                            "market.ruplay.store.platform.workers.CancelInstallWorker", component.lazyDocsProvider,
                            "market.ruplay.store.platform.workers.DownloadAppWorker", component.lazyHelperProvider,
                            "market.ruplay.store.platform.workers.UpdatesCheckWorker", component.lazyLoaderProvider
                        )
                    )
                )
                .build()
        )
        return WorkManager.getInstance(context)
    }
}
