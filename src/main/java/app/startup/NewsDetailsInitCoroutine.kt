package app.startup

import app.metrica.NewsViewEvent
import app.models.TaskState
import arrow.core.continuations.either
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun newsDetailsInitCoroutine(viewModel: MainViewModel, syntax: SimpleSyntax<NewsDetailsState, Any>) {
    // Runs as its own intent, so it does not wait for the subscription below.
    viewModel.intent { newsDetailsStartCoroutine(viewModel, this) }
    // A news item without a related app is reported right away.
    if (syntax.state.newsItem!!.relatedAppId == null) {
        // Without a related app no app will ever arrive, so the view is reported with an empty
        // package name.
        viewModel.sendMetricaEvent.invoke(NewsViewEvent(syntax.state.newsItem!!.title, ""))
    }
    val appId = syntax.state.newsItem!!.relatedAppId
    if (appId != null) {
        // The Either result is dropped, so a failed fetch or load is silent here.
        either<TaskState, Unit> { newsDetailsSubscribeCoroutine(viewModel, appId, syntax) }
    }
}
