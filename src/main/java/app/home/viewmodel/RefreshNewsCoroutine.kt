package app.home.viewmodel

import app.common.UrlBuilder
import app.domain.RefreshNewsBlock
import app.mvi.FlowCollector
import app.ui.adapters.DateParser

/**
 * Clears the self-update flag, then runs the news refresh block on [prefs].
 */
internal suspend fun HomeViewModel.refreshNews(emit: FlowCollector) {
    // The self-update flag is cleared before the refresh block runs, so the flag is reset even
    // when the refresh fails.
    DateParser.reduce(emit, MainScreenSelectors(2))
    UrlBuilder.execute(RefreshNewsBlock(prefs, null))
}
