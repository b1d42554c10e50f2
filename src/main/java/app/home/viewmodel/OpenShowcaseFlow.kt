/*
 * Handles a tap on a showcase section by sending a ShowcaseClicked event with the item's id and
 * then choosing a navigation by the item's type. Compilations switch to the categories tab. App
 * showcases push a route built from their id. Super showcases open compilation details keyed by
 * their id, with the item itself passed along.
 */
package app.home.viewmodel

import app.analytics.events.ShowcaseClicked
import app.models.AppsShowcase
import app.models.AppsSuperShowcase
import app.models.LoadItem
import app.models.CompilationsShowcase
import app.navigation2.PushCommand
import app.navigation2.SwitchTabCommand
import app.navigation4.CategoriesDestination
import app.navigation4.CompilationDetailsDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OpenShowcaseFlow(
    private val viewModel: HomeViewModel,
    private val item: LoadItem
) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        // The event is sent before the type check, so item types that lead to no navigation are
        // still counted.
        viewModel.sendMetricaEvent.send(ShowcaseClicked(item.id))
        when (item) {
            is CompilationsShowcase -> {
                flow.postSideEffect(
                    NavigationEffect(SwitchTabCommand(CategoriesDestination.instance))
                )
            }
            is AppsShowcase -> {
                // For an item with id 42, the pushed route is appsShowcase/42.
                flow.postSideEffect(
                    NavigationEffect(PushCommand("appsShowcase/" + item.id))
                )
            }
            is AppsSuperShowcase -> {
                flow.postSideEffect(
                    NavigationEffect(
                        CompilationDetailsDestination.createNavRequest(
                            null,
                            item.id,
                            item
                        )
                    )
                )
            }
            else -> Unit
        }
    }
}
