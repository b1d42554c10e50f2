/*
 * Emits the idle navigation command to the given collector, suspending until the emit returns.
 */
package app.showcase

import app.navigation2.IdleState
import app.navigation2.NavCommand as NavigationCommand
import kotlinx.coroutines.flow.FlowCollector

suspend fun clearStateCoroutine(collector: FlowCollector<NavigationCommand>) {
    collector.emit(IdleState)
}
