/*
 * Makes sure the Hilt application component can be reached through AppEntryPoint before the
 * initializers that list this one as a dependency use it; the entry point it returns is discarded.
 */
package market.ruplay.store.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import di.AppEntryPoint
import dagger.hilt.android.EntryPointAccessors

class DependencyGraphInitializer : Initializer<Unit> {

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java)
    }
}
