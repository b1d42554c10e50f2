package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import di.AppEntryPoint
import graph.AppComponentImpl
import io.ktor.utils.io.v_2

class TimberInitializer : Initializer<Unit> {

    /**
     * Ordered after MetricaInitializer. firebaseLogList is resolved from the component during
     * startup.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DependencyGraphInitializer::class.java,
            MetricaInitializer::class.java
        )

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        val sender = (v_2.o(appContext, AppEntryPoint::class.java) as AppComponentImpl).firebaseLogList.get()
    }
}
