package app.home.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ClearCacheFlow(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        viewModel.loadItems.clear()
        // loadItems is emptied before the state is reduced, so the shown events are sent again.
        flow.reduce(MainScreenSelectors(5))
    }
}
