package app.home.viewmodel

import app.models.AppWithStatus
import app.navigation.emitEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Prepares the app and dispatches the result.
 */
internal suspend fun HomeViewModel.downloadMode(
    emit: SimpleSyntax<MainScreenState, Any>,
    appWithStatus: AppWithStatus,
) = emitEffect(installUseCases.prepareApp(appWithStatus), emit)
