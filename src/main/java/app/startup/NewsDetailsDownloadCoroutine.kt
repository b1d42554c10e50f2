package app.startup

import app.metrica.NewsDownloadEvent
import app.navigation.emitEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun newsDetailsDownloadCoroutine(
    viewModel: MainViewModel,
    syntax: SimpleSyntax<NewsDetailsState, Any>
) {
    val devStats = viewModel.sendMetricaEvent
    // Both newsItem and app must be loaded; the download event is sent before preparing the app.
    val newsItem = syntax.state.newsItem!!
    val app = syntax.state.app!!
    devStats.invoke(NewsDownloadEvent(newsItem.title, app.info.packageName))
    val result = viewModel.openApp.prepareApp(syntax.state.app!!)
    emitEffect(result, syntax)
}
