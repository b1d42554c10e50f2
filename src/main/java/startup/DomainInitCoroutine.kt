package startup

import threading.WorkDispatchers
import tasks.InitTask
import entrypoints.PaymentSource
import android.content.Context
import io.ktor.utils.io.ComponentLookup
import kotlinx.coroutines.withContext
import market.ruplay.store.startup.initializers.DomainInitializer

class DomainInitCoroutine(
    private val context: Context,
    private val initializer: DomainInitializer,
) {
    suspend fun run() {
        // Fails fast when no application context is available.
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException()
        val paymentViewModel = ComponentLookup.lookup(applicationContext, PaymentSource::class.java)
        // null checks only
        paymentViewModel.javaClass
        initializer.javaClass
        // Switches to the background dispatcher for the init task and waits for it.
        withContext(WorkDispatchers.background, InitTask(2, null))
    }
}
