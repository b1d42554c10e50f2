/*
 * Mirrors the repository's theme mode into the Orbit ThemeState for as long as collection runs.
 */
package app.theme

import kotlinx.coroutines.flow.distinctUntilChanged
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ThemeFlowCollector(private val viewModel: HomeViewModel) : suspend (SimpleSyntax<ThemeState, Any>) -> Unit {

    override suspend fun invoke(collector: SimpleSyntax<ThemeState, Any>) {
        // Equal consecutive modes are dropped, so reduce runs only on an actual change.
        viewModel.repository.themeMode.flow
            .distinctUntilChanged()
            .collect { mode -> collector.reduce { state.copy(themeMode = mode) } }
    }
}
