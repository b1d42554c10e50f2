/*
 * Runs the news loader inside handleResult, adapting the loader's results to the binding scope,
 * then reduces the home state with the loaded news.
 */
package app.domain

import app.home.viewmodel.HomeViewModel
import app.models.PageRequest
import app.result.Result
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import store.news.NewsLoader

/** The home screen's news: the first page of the store's news (as the news screen asks for it); a failure keeps the news shown. */
class RefreshNewsBlock(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = handleResult {
            val bind = this
            with(NewsLoader(viewModel.remoteStorage.dataSource, PageRequest(0, 100))) {
                // The collector forwards every result the loader emits to the handleResult scope's
                // bind, so the loader runs against this binding scope.
                object : ResultCollector { override fun <T> collect(result: Result<T>) = bind.bind(result) }.load()
            }
        }
        // Anything other than Success leaves the state untouched; the reduce runs as a new intent
        // on the view model.
        if (result is Success) viewModel.intent { reduce { state.copy(news = result.data) } }
    }
}
