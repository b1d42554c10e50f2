package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import autoupdate.ComponentHolder
import di.AppEntryPoint
import graph.AppComponentImpl
import helpers.NotificationHelper
import io.ktor.utils.io.internal.o_2
import io.ktor.utils.io.v_2
import java.util.concurrent.Executors

class WorkersInitializer : Initializer<Unit> {

    /**
     * Both fields are set in create. Reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationHelper: NotificationHelper
    lateinit var downloader: ComponentHolder

    override fun dependencies() = listOf(
        DomainInitializer::class.java,
        DependencyGraphInitializer::class.java,
        WorkManagerInitializer::class.java
    )

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        val component = v_2.o(appContext, AppEntryPoint::class.java) as AppComponentImpl

        val holderContext = component.appContextHolder.context
        o_2.e(holderContext)
        notificationHelper = NotificationHelper(holderContext, 2)
        downloader = component.componentHolderProvider.get()

        // Initializers run on the main thread during startup. Starting the downloader on a
        // separate single-thread executor keeps create from blocking there.
        Executors.newSingleThreadExecutor().execute {
            downloader.start(notificationHelper)
        }
    }
}
