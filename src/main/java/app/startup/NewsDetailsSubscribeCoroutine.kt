package app.startup

import app.models.TaskState
import arrow.core.continuations.EffectScope
import kotlinx.coroutines.flow.collectLatest
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * A failed fetch or cache load short-circuits through bind before any collection starts.
 */
internal suspend fun EffectScope<TaskState>.newsDetailsSubscribeCoroutine(
    viewModel: MainViewModel,
    appId: String,
    syntax: SimpleSyntax<NewsDetailsState, Any>
) {
    viewModel.appRepository.remote.fetchApp(appId).bind()
    val flow = viewModel.cacheStore.load(appId).bind()
    // collectLatest cancels a still-running handler when a newer app arrives.
    flow.collectLatest { app -> newsDetailsLoginCoroutine(viewModel, syntax, app) }
}
