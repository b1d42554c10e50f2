package app.home.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Dismisses the new year dialog and records that it was shown.
 */
internal suspend fun HomeViewModel.loginRequired(emit: SimpleSyntax<MainScreenState, Any>) {
    // The state is reduced first, and only then is the shown flag persisted, so the dialog is
    // dismissed even if the write fails.
    emit.reduce(MainScreenSelectors(1))
    settings.shownNewYearDialog.writeValue(true)
}
