/*
 * Wraps the news load as a suspend function over Orbit's simple syntax, so it runs inside an
 * intent. Each call makes a new NewsLoader.
 */
package newsstate

import market.ruplay.store.views.news.NewsViewModel
import news.ui.NewsLoader
import news.ui.NewsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** The news screen's first intent: loads the news through [NewsLoader]. */
class NewsLoadBlock(private val viewModel: NewsViewModel) : suspend (SimpleSyntax<NewsState, Any>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewsState, Any>) = NewsLoader(viewModel).load(syntax)
}
