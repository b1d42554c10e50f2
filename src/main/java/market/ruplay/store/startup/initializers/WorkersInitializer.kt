/*
 * Builds the app settings and the updates-check scheduler from the Hilt application context, then
 * runs WorkersInitCoroutine on a background thread and passes it this initializer. It runs after
 * WorkManagerInitializer, so WorkManager is already initialized when that work starts.
 */
package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import autoupdate.UpdatesCheckScheduler
import di.AppEntryPoint
import app.di.providers.AppComponent2
import app.settings.AppSettings
import kotlinx.coroutines.runBlocking
import startup.WorkersInitCoroutine
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.Executors

class WorkersInitializer : Initializer<Unit> {

    /**
     * Both fields are assigned in create before the background task is submitted; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var settings: AppSettings
    lateinit var scheduleUpdatesCheckWorker: UpdatesCheckScheduler

    override fun dependencies() = listOf(
        DomainInitializer::class.java,
        DependencyGraphInitializer::class.java,
        WorkManagerInitializer::class.java
    )

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        val component = EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java) as AppComponent2

        val holderContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        // Throws a NullPointerException if the Hilt provider returned a null context.
        Preconditions.checkNotNullFromProvides(holderContext)
        settings = AppSettings(holderContext)
        scheduleUpdatesCheckWorker = UpdatesCheckScheduler(holderContext)

        // Initializers run on the main thread during startup. Scheduling the updates check on a
        // separate single-thread executor keeps create from blocking there.
        Executors.newSingleThreadExecutor().execute {
            // runBlocking holds the executor thread until run completes, which keeps the
            // coroutine's work off the main thread.
            runBlocking { WorkersInitCoroutine(this@WorkersInitializer).run() }
        }
    }
}
