package app.home.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Initialize main screen.
 * Hides the new year dialog and the dialogs required for buying an app.
 */
internal suspend fun startMainScreen(emit: SimpleSyntax<MainScreenState, Any>) =
    emit.reduce(MainScreenSelectors(0))
