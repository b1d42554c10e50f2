/*
 * Builds the app's root layout around a navigation controller and a bottom-sheet navigator
 * supplied by the caller. Content keeps, in local state, the route definition last reported by a
 * destination. The bottom bar and the side rail both read its showBottomBar option, and the
 * window's width class picks which of the two is used. Tab clicks are reported to ScreensViewModel
 * before navigating. The same tab list, selection test, icon and label feed both bar styles, so
 * the two stay identical.
 */
package ads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation4.BadgeContent
import app.navigation4.CategoriesDestination
import app.navigation4.MainDestination
import app.navigation4.MoreDestination
import app.navigation4.UpdatesDestination
import app.theme.LocalWindowSizeConfig
import app.theme.MediumWidth
import app.ui.screen2.RouteDefinition
import login.navigation.LoginDestination
import login.navigation.registerLoginGraph
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import market.ruplay.store.views.root.ScreensViewModel

/**
 * The root screen under the theme: the sheets over a scaffold whose bottom bar (a side rail on a wide
 * window) holds the four tabs (the updates tab with its count badge) and whose body is the app's NavHost (the graph of DispatchFunction), starting on main. Each
 * route reports its RouteDefinition when shown; its options decide whether the bar is visible.
 */
class PairedContentLambda(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val navController: NavHostController,
) {
    @Composable
    fun Content() {
        // Only the route callbacks passed into the graphs below write this value. Each report
        // recomposes Content with the new bar visibility.
        var shownRoute by remember { mutableStateOf<RouteDefinition?>(null) }
        // Read as state, so the selected tab is recomputed after every navigation.
        val entry by navController.currentBackStackEntryAsState()
        val screens: ScreensViewModel = hiltViewModel()
        // The updates tab shows this count as its badge.
        val updatesCount = screens.container.stateFlow.collectAsState().value.updatesCount
        // MainScreenContent: the bottom bar only in the narrowest width class (MediumWidth: under 600 dp),
        // sliding and fading in 300 ms; a wider window keeps the four tabs in a rail at the side.
        val narrow = LocalWindowSizeConfig.current.width is MediumWidth
        // Only an explicit false hides the bar. A null route or missing options leave it shown, as
        // at start-up before any destination reports.
        val shown = shownRoute?.options?.showBottomBar != false
        // The four tabs (MiscUtils.listDescriptors).
        val tabs = listOf(MainDestination.instance, UpdatesDestination.instance, CategoriesDestination.instance, MoreDestination.instance)
        // A tab counts as selected when its route appears anywhere in the current destination's
        // parent chain, so a screen nested in a tab's graph keeps that tab highlighted. With no
        // back-stack entry, no tab is selected.
        fun selected(tab: RouteDefinition) = entry?.destination?.hierarchy?.any { it.route == tab.route } == true
        // A tab switch is reported, pops back to the start destination and keeps one entry per tab.
        fun open(tab: RouteDefinition) { screens.onTabClicked(tab.route); navController.navigate(tab.route) { popUpTo(navController.graph.findStartDestination().id); launchSingleTop = true } }
        // BadgeContent yields a composable function value, so it is invoked by hand with the
        // current composer and no change flags.
        val icon: @Composable (RouteDefinition) -> Unit = { BadgeContent(it, updatesCount).invoke(currentComposer, 0) }
        // titleRes is force-unwrapped, so every tab definition must carry a title resource, or
        // composing the bar throws.
        val label: @Composable (RouteDefinition) -> Unit = { Text(stringResource(it.titleRes!!)) }
        // The sheet layout wraps the whole scaffold, so sheet destinations cover the bar as well
        // as the content.
        ModalBottomSheetLayout(bottomSheetNavigator) {
            Scaffold(bottomBar = {
                AnimatedVisibility(narrow && shown, enter = slideInVertically(tween(300, easing = FastOutSlowInEasing)) { it } + fadeIn(tween(300, easing = LinearOutSlowInEasing)),
                    exit = slideOutVertically(tween(300, easing = FastOutSlowInEasing)) { it } + fadeOut(tween(300, easing = FastOutLinearInEasing))) {
                    NavigationBar { for (tab in tabs) NavigationBarItem(selected(tab), { open(tab) }, { icon(tab) }, label = { label(tab) }) }
                }
            }) { padding -> Row(Modifier.padding(padding)) {
                // Unlike the bottom bar, the rail appears and disappears without animation. It
                // comes before the NavHost in the Row, so it takes the leading edge.
                if (!narrow && shown) NavigationRail { for (tab in tabs) NavigationRailItem(selected(tab), { open(tab) }, { icon(tab) }, label = { label(tab) }) }
                // Main is the graph's start destination, which is also the popUpTo target in open,
                // so switching tabs drops every entry above main.
                NavHost(navController, MainDestination.instance.route) {
                    // The settings route's slot: nothing in the tree fills it.
                    DispatchFunction(navController, { route -> shownRoute = route as RouteDefinition }, {}).invoke(this)
                    // The login graph reports its routes through the same state, so its screens
                    // also decide the bar's visibility.
                    registerLoginGraph(LoginDestination.route, navController) { route -> shownRoute = route }
                }
            } }
        }
    }
}
