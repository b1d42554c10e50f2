/*
 * Handles an install tap on news details: logs the tap with news title and package, prepares the
 * linked app through settings and emits the outcome.
 */
package app.startup

import app.analytics.events.NewsAppInstallClicked
import app.navigation.emitEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun newsDetailsDownloadCoroutine(
    viewModel: MainViewModel,
    syntax: SimpleSyntax<NewsDetailsState, Any>
) {
    val devStats = viewModel.sendMetricaEvent
    // Both newsItem and app must already be in state, or the !! throws here.
    val newsItem = syntax.state.newsItem!!
    val app = syntax.state.app!!
    devStats.invoke(NewsAppInstallClicked(newsItem.title, app.info.packageName))
    val result = viewModel.settings.prepareApp(syntax.state.app!!)
    emitEffect(result, syntax)
}
