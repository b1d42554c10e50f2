/*
 * Collects the status query's flow and writes each emitted list into the state, suspending for as
 * long as the flow runs.
 */
package app.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class UpdatesLoader(private val viewModel: UpdateViewModel) : suspend (SimpleSyntax<InstalledState, Any>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<InstalledState, Any>) {
        val flow = viewModel.getUpdates.queryByStatusAndAction(viewModel.upToDateStates, viewModel.activeActions, false)
        flow.collect { syntax.appsCollector(it) }
    }
}
