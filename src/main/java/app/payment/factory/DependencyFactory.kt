/*
 * Turns one held value into a ready object, with the integer selector choosing the build: a
 * logging-backed ProviderHolder, a ContextHolder, a RenderScript for the held Context, a
 * LazyHolder over payment dependencies, or a DivViewState for an optional view host. Each get()
 * casts instance.b to the type its branch expects. An instance paired with the wrong selector
 * therefore fails with a ClassCastException.
 */
package app.payment.factory

import android.content.Context
import android.os.Build
import android.renderscript.RenderScript
import adapters.ProviderAdapter
import app.div.binding.DivViewState
import app.json.DependencyProvider
import app.lazy.LazyHolder
import app.provider.ProviderHolder
import compat.RenderScriptHelper
import dependencies.LoggingDependencies
import dependencies.PaymentDependencies
import dependencies.PlatformDependencies
import holder.ContextHolder
import io.ktor.utils.io.internal.o_2
import nativedeps.NativeDependenciesWrapper
import scope.PaylibScope
import vb.a_2
import vb.b_2
import vb.c_2
import vb.f_2
import viewhost.DivViewHost

/**
 * Builds one object from a single held instance; [variant] selects which one.
 */
class DependencyFactory(
    @JvmField val instance: c_2<*>,
    @JvmField val variant: Int
) : f_2<Any?> {

    /**
     * The scope is dropped; only instance and variant reach the primary constructor.
     */
    constructor(scope: PaylibScope, instance: c_2<*>, variant: Int) : this(instance, variant)

    override fun get(): Any? {
        return when (variant) {
            0 -> {
                val loggingDependencies = instance.b as LoggingDependencies
                val holder = ProviderHolder()
                val dependencyProvider = DependencyProvider(loggingDependencies, 1)
                val adapter = ProviderAdapter(dependencyProvider, 9)
                holder.provider = b_2.b(a_2(adapter))
                holder
            }
            1 -> {
                val platformDependencies = instance.b as PlatformDependencies
                ContextHolder(platformDependencies)
            }
            2 -> {
                // The cast's result is discarded, so this branch returns null, but the cast still
                // throws if the held value is any other type.
                instance.b as NativeDependenciesWrapper
                null
            }
            3 -> {
                val context = instance.b as Context
                val script: RenderScript
                // Below API 23 the plain factory is used. From 23 on, the helper gets the NORMAL
                // context type and the app's target SDK, so API 21 takes the first path and API 30
                // the second.
                if (Build.VERSION.SDK_INT < 23) {
                    script = RenderScript.create(context)
                } else {
                    script = RenderScriptHelper.create(
                        context,
                        RenderScript.ContextType.NORMAL,
                        context.applicationInfo.targetSdkVersion
                    )
                }
                o_2.e(script)
                script
            }
            4 -> {
                val paymentDependencies = instance.b as PaymentDependencies
                LazyHolder(paymentDependencies)
            }
            else -> {
                // Any selector other than 0 to 4, such as 5 or -1, lands here; the nullable cast
                // lets a null host through to DivViewState.
                val viewHost = instance.b as DivViewHost?
                DivViewState(viewHost)
            }
        }
    }
}
