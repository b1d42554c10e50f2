/*
 * Runs once the news item is in state. It starts the OpenAppFlow intent, then either reports the
 * view at once when no appId exists, or subscribes to the linked app, whose first arrival reports
 * it instead.
 */
package app.startup

import app.analytics.events.NewsShown
import binding.handleResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun newsDetailsInitCoroutine(viewModel: MainViewModel, syntax: SimpleSyntax<NewsDetailsState, Any>) {
    viewModel.intent { OpenAppFlow(viewModel)(this) }
    // A news item without a related app is reported right away.
    if (syntax.state.newsItem!!.appId == null) {
        viewModel.sendMetricaEvent.invoke(NewsShown(syntax.state.newsItem!!.title, ""))
    }
    val appId = syntax.state.newsItem!!.appId
    if (appId != null) {
        handleResult { newsDetailsSubscribeCoroutine(viewModel, appId, syntax) }
    }
}
