package app.update2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands this collector to the view model, which emits the fetched updates into it.
 */
internal suspend fun FlowCollector<Task>.updatesFetch(
    viewModel: UpdateViewModel,
) {
    viewModel.collectUpdates(this)
}
