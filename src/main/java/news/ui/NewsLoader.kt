package news.ui

import app.details.ListItemSelector
import app.failure.handleFailure
import app.intent.IntentScope
import app.models.PageRequest
import app.reducer.reduce
import app.result.Failure2
import app.result.Success
import app.repository.RemoteStorageHolder

/**
 * Loads the first page of news items into the screen state.
 */
class NewsLoader(private val viewModel: NewsViewModel) {
    /**
     * Requests page 0 with 100 items; on failure nothing is reduced, so the previous state stays.
     */
    suspend fun load(scope: IntentScope) {
        // Assumes the wrapper holds a RemoteStorageHolder; any other value throws
        // ClassCastException.
        val dataSource = (viewModel.wrapper.value as RemoteStorageHolder).dataSource
        val result = handleFailure(dataSource.getNews(PageRequest(0, 100)), scope)
        when (result) {
            is Failure2 -> Unit
            is Success -> reduce(scope, ListItemSelector(result.data as List<*>, 16))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
