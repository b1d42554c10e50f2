package app.pages

import binding.ResultScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Loads the app for pageId into the state, records the app id and refreshes state, then puts the
 * app's paged reviews into the state; a failed load stops here.
 */
internal suspend fun PageViewModel.savePageCoroutine(scope: ResultScope, pageFlow: SimpleSyntax<AllReviewsState, Any>) {
    val app = scope.bind(remoteSource.fetchApp(pageId))
    pageFlow.reduce { state.copy(app = app) }
    pageState.appId = app.id
    pageState.refresh()
    pageFlow.reduce { ReviewReactionHandler(this@savePageCoroutine, 2)(this) }
}
