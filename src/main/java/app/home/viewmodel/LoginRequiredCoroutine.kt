package app.home.viewmodel

import app.mvi.FlowCollector
import app.settings.AppSettings
import app.ui.adapters.DateParser

/**
 * Dismisses the new year dialog and records that it was shown.
 */
internal suspend fun HomeViewModel.loginRequired(emit: FlowCollector) {
    // The state is reduced first, and only then is the shown flag persisted, so the dialog is
    // dismissed even if the write fails.
    DateParser.reduce(emit, MainScreenSelectors(1))
    (settings as AppSettings).shownNewYearDialog.writeValue(true)
}
