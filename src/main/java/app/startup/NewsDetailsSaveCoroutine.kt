/*
 * Installs the loaded app through settings and hands the outcome to emitEffect; state.app must be
 * set.
 */
package app.startup

import app.navigation.emitEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun newsDetailsSaveCoroutine(viewModel: MainViewModel, syntax: SimpleSyntax<NewsDetailsState, Any>) {
    val builderResult = viewModel.settings.installApp(syntax.state.app!!)
    emitEffect(builderResult, syntax)
}
