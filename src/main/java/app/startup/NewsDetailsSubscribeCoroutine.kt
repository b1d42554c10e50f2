/*
 * Resolves the news item's app id to an app, then follows its status flow, passing each emission
 * to newsDetailsLoginCoroutine; collectLatest cancels a still-running handler when a newer value
 * arrives.
 */
package app.startup

import binding.ResultScope
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun ResultScope.newsDetailsSubscribeCoroutine(
    viewModel: MainViewModel,
    appId: String,
    syntax: SimpleSyntax<NewsDetailsState, Any>
) {
    val related = bind(viewModel.appConfig.repository.fetchApp(appId))
    val flow = bind(viewModel.getAppWithStatus.perform(related.packageName))
    flow.collectLatest { app -> newsDetailsLoginCoroutine(viewModel, syntax, app) }
}
