/*
 * Serves as the Pager's paging-source factory. Each call asks the repository's app loader for a
 * source: a services source limited to the repository's service ids for one fixed compilation
 * name, and a plain apps source for any other compilation.
 */
package app.zaldera

import androidx.paging.PagingSource
import app.store.data.AppDataLoader
import dispatch.DispatchSource as DispatchScope
import app.models.App
import app.models.Compilation

class ServicesSourceLambda(val compilation: Compilation, val coroutineScope: DispatchScope, val gameItem: String, val counterResetOnPurchase: Int) : () -> PagingSource<Int, App> {
    override fun invoke(): PagingSource<Int, App> {
        val items = coroutineScope
        val variant = compilation
        // The services branch is taken only when the name matches exactly.
        val flags = variant.name == "Городские сервисы"
        val isServices = flags
        val req = items
        val provider = req.appLoader as AppDataLoader
        val custom = gameItem
        if (isServices) {
            val callId = items.serviceIds as List<String>
            val output = provider.servicesPagingSource(custom, callId)
            return output
        } else {
            return provider.appsPagingSource(custom)
        }
    }
}
