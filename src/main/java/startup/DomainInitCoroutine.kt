/*
 * Resolves the application context, looks up the Hilt AppEntryPoint from it, then runs an InitTask
 * on Dispatchers.Default and suspends until that task completes.
 */
package startup

import kotlinx.coroutines.Dispatchers
import tasks.InitTask
import di.AppEntryPoint
import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.withContext
import market.ruplay.store.startup.initializers.DomainInitializer

class DomainInitCoroutine(
    private val context: Context,
    private val initializer: DomainInitializer,
) {
    suspend fun run() {
        // A null application context ends the run with IllegalStateException before any entry
        // point lookup happens.
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException()
        val paymentViewModel = EntryPointAccessors.fromApplication(applicationContext, AppEntryPoint::class.java)
        // null checks only
        paymentViewModel.javaClass
        initializer.javaClass
        withContext(Dispatchers.Default, InitTask(2, null))
    }
}
