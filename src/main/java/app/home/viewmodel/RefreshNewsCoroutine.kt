package app.home.viewmodel

import app.domain.RefreshNewsBlock
import kotlinx.coroutines.coroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Clears the self-update flag, then runs the news refresh block on the view model's news source.
 */
internal suspend fun HomeViewModel.refreshNews(emit: SimpleSyntax<MainScreenState, Any>) {
    // The self-update flag is cleared before the refresh block runs, so the flag is reset even
    // when the refresh fails.
    emit.reduce(MainScreenSelectors(2))
    coroutineScope(RefreshNewsBlock(this))
}
