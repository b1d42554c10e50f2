package news.ui

import app.models.PageRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import market.ruplay.store.views.news.NewsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Loads the first page of news items into the screen state.
 */
class NewsLoader(private val viewModel: NewsViewModel) {
    /**
     * Requests page 0 with 100 items; on failure only the failure is reduced, so the previous items stay.
     */
    suspend fun load(scope: SimpleSyntax<NewsState, Any>) {
        val dataSource = viewModel.newsRepository.dataSource
        val result = handleResult {
            val bind = this
            with(store.news.NewsLoader(dataSource, PageRequest(0, 100))) {
                object : ResultCollector { override fun <T> collect(result: Result<T>) = bind.bind(result) }.load()
            }
        }
        when (result) {
            is Failure -> scope.reduce { state.copy(isLoading = false).onTask(result.error) }
            is Success -> scope.reduce { state.copy(news = result.data, isLoading = false) }
        }
    }
}
