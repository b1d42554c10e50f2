package app.home.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ClearCacheFlow(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        viewModel.installStatus.clear()
        // installStatus is emptied before the state is reduced.
        flow.reduce(ItemQuantity(5))
    }
}
