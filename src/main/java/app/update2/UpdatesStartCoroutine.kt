package app.update2

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Task>.updatesStart() {
    // Only raises the loading flag; a failure passed to onTask is what clears it.
    reduce { it.copy(isLoading = true) }
}
