package app.home.viewmodel

import app.ui.adapters.DateParser
import app.home.ui.StateReducer
import app.models.AppWithStatus
import app.mvi.syntax.IntentSyntax

/**
 * Runs once per status emission of the observed app, so each update is reduced into the screen
 * state.
 */
internal class PrepareItemLambda(
    private val syntax: IntentSyntax,
) : suspend (AppWithStatus) -> Unit {

    override suspend operator fun invoke(app: AppWithStatus) {
        // The 1 selects which reduction StateReducer applies to the app.
        DateParser.reduce(syntax, StateReducer(app, 1))
    }
}
