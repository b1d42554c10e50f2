package app.home.viewmodel

import app.models.LoadItem
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RemoveItemFlow(
    private val viewModel: HomeViewModel,
    private val item: LoadItem
) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        // The item is recorded as pending before the state drops it, so later loads leave it out.
        viewModel.pendingPackages += item
        // The filter removes every section equal to the item, not only the first.
        val showcases = flow.state.showcases.filter { it != item }
        flow.reduce {
            state.copy(showcases = showcases)
        }
    }
}
