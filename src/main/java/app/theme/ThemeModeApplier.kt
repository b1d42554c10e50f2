/*
 * Persists one chosen theme mode to the view model's preferences when invoked; it does not reduce
 * ThemeState itself.
 */
package app.theme

import options.ThemeMode
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class ThemeModeApplier(
    private val viewModel: HomeViewModel,
    private val themeMode: ThemeMode
) : suspend (SimpleSyntax<ThemeState, Any>) -> Unit {

    override suspend fun invoke(collector: SimpleSyntax<ThemeState, Any>) {
        viewModel.preferences.themeMode.writeEncoded(themeMode)
    }
}
