package app.installer2

import app.navigation2.IdleState

internal class ResetJob : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        // Uses G with IdleState rather than K with a state update.
        J2.f_2.G(collector, IdleState)
    }
}
