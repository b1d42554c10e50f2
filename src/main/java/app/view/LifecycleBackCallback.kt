/*
 * Observes lifecycle events for one of two jobs chosen by kind. Kind 0 removes arg, a Provider,
 * from its ProviderHost on ON_DESTROY. Any other kind, on ON_CREATE, gets an
 * OnBackInvokedDispatcher for the activity, stores it in the dispatcher's e and then calls d with
 * g.
 */
package app.view

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class LifecycleBackCallback(
    val kind: Int,
    val owner: Any,
    val arg: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val host = owner as ProviderHost
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.removeProvider(arg as Provider)
                }
            }

            else -> {
                val dispatcher = owner as d.D_2
                val activity = arg as d.m_2
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker: OnBackInvokedDispatcher = d.f_2.a.a(activity)
                    dispatcher.e = invoker
                    dispatcher.d(dispatcher.g)
                }
            }
        }
    }
}
