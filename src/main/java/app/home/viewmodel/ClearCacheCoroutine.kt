package app.home.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Clears the self-update flag; no side effect is emitted.
 */
internal suspend fun clearCache(emit: SimpleSyntax<MainScreenState, Any>) =
    emit.reduce(MainScreenSelectors(2))
