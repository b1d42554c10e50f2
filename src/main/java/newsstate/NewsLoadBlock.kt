package newsstate

import market.ruplay.store.views.news.NewsViewModel

import app.models.PageRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import news.ui.NewsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import store.news.NewsLoader

/** Loads the first page of news (up to 100 items) into the state; a failure is kept in it. */
class NewsLoadBlock(private val viewModel: NewsViewModel) : suspend (SimpleSyntax<NewsState, Any>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsState, Any>) {
        val result = handleResult {
            val scope = this
            with(NewsLoader(viewModel.newsRepository.dataSource, PageRequest(0, 100))) {
                object : ResultCollector { override fun <T> collect(result: Result<T>) = scope.bind(result) }.load()
            }
        }
        syntax.reduce {
            when (result) {
                is Success -> state.copy(news = result.data, isLoading = false, failure = null)
                is Failure -> state.copy(isLoading = false, failure = result.error)
            }
        }
    }
}
