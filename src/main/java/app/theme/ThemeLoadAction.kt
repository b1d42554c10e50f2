/*
 * Suspends until the repository's theme-mode flow emits, then returns that first mode and stops
 * collecting.
 */
package app.theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ThemeLoadAction(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.repository.themeMode.flow.first()
}
