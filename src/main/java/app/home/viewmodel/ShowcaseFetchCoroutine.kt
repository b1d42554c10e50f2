package app.home.viewmodel

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Collects the showcase repository flow into the state, leaving out the banners the user removed.
 */
internal suspend fun HomeViewModel.fetchShowcases() =
    showcaseRepository.observe().collect { showcases ->
        intent { reduce { state.copy(showcases = showcases.filter { it !in pendingPackages }) } }.join()
    }
