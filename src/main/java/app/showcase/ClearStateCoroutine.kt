package app.showcase

import app.navigation2.IdleState
import flow.FlowCollector

suspend fun clearStateCoroutine(collector: FlowCollector<NavigationCommand>) {
    // Emits IdleState so the collector returns to its idle navigation state.
    collector.emit(IdleState)
}
