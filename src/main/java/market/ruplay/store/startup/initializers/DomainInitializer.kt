/*
 * Starts domain initialization in GlobalScope on the IO dispatcher, once the dependency graph
 * initializer has run. create returns right after launching, so initializers that depend on this
 * one run after the launch, not after DomainInitCoroutine finishes.
 */
package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import startup.DomainInitCoroutine

class DomainInitializer : Initializer<Unit> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> =
        mutableListOf(DependencyGraphInitializer::class.java)

    override fun create(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            DomainInitCoroutine(context, this@DomainInitializer).run()
        }
    }
}
