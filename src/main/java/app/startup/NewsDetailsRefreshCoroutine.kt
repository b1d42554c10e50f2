/*
 * Fetches one news item by id, stores it, then chains the init step as a new intent.
 */
package app.startup

import app.navigation.emitEffect
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import store.news.NewsDetailsFetcher
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

// Loads the news item and, on success, starts loading its related app.
internal suspend fun newsDetailsRefreshCoroutine(
    viewModel: MainViewModel,
    syntax: SimpleSyntax<NewsDetailsState, Any>,
    newsId: String
) {
    // The fetcher reports through a ResultCollector that forwards each result to bind inside
    // handleResult; the wrapped result passes through emitEffect, whose return value is matched
    // below.
    val result = emitEffect(handleResult {
        NewsDetailsFetcher(viewModel.newsRemoteDataSource, newsId).fetch(object : ResultCollector { override fun <T> collect(result: app.result.Result<T>) = bind(result) })
    }, syntax)
    // On Failure state stays untouched, so isLoading keeps its value and init never runs.
    when (result) {
        is Failure -> return
        is Success -> {
            val news = result.data
            syntax.reduce { state.copy(newsItem = news, isLoading = false) }
        }
    }
    viewModel.intent { newsDetailsInitCoroutine(viewModel, this) }
}
