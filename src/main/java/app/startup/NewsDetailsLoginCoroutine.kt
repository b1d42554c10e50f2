package app.startup

import app.analytics.events.NewsShown
import app.models.AppWithStatus
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Stores the emitted app; the first time an app arrives the news view is reported.
internal suspend fun newsDetailsLoginCoroutine(
    viewModel: MainViewModel,
    syntax: SimpleSyntax<NewsDetailsState, Any>,
    app: AppWithStatus?
) {
    // Reports the view once, on the first non-null app; later emissions only replace the app.
    // Needs newsItem set first.
    if (syntax.state.app == null && app != null) {
        val newsItem = syntax.state.newsItem!!
        viewModel.sendMetricaEvent.invoke(NewsShown(newsItem.title, app.info.packageName))
    }
    syntax.reduce { state.copy(app = app) }
}
