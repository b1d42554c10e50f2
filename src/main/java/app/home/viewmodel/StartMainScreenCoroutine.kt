package app.home.viewmodel

import app.mvi.FlowCollector
import app.ui.adapters.DateParser

/**
 * Initialize main screen.
 * Hides the new year dialog and the dialogs required for buying an app.
 */
internal suspend fun startMainScreen(emit: FlowCollector) =
    DateParser.reduce(emit, MainScreenSelectors(0))
