package app.startup

import app.navigation.emitEffect
import arrow.core.Either
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

// Loads the news item and, on success, starts loading its related app.
internal suspend fun newsDetailsRefreshCoroutine(
    viewModel: MainViewModel,
    syntax: SimpleSyntax<NewsDetailsState, Any>,
    newsId: String
) {
    val result = emitEffect(viewModel.newsRemoteDataSource.fetch(newsId), syntax)
    // On failure emitEffect has already handled the error, so loading stops without touching the
    // news item.
    when (result) {
        is Either.Left -> return
        is Either.Right -> {
            val news = result.value
            syntax.reduce { state.copy(newsItem = news) }
        }
    }
    // Init reads newsItem with !!, so it must start only after the reduce above.
    viewModel.intent { newsDetailsInitCoroutine(viewModel, this) }
}
