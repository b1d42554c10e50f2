/*
 * When invoked, passes its argument and StateUpdate(14) on to J2.f_2.K.
 */
package app.installer2

import updates.StateUpdate

internal class DeferredDispatchJob : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        J2.f_2.K(collector, StateUpdate(14))
    }
}
