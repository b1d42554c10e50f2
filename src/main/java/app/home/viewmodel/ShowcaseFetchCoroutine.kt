package app.home.viewmodel

import app.flow2.AwaitBodyKt

/**
 * Collects the showcase repository flow with [ShowcaseCollector].
 */
internal suspend fun HomeViewModel.fetchShowcases() =
    AwaitBodyKt.collect(showcaseRepository.observe(), ShowcaseCollector(2, null))
