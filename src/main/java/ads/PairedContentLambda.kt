package ads

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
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
import app.ui.screen2.RouteDefinition
import login.navigation.LoginDestination
import login.navigation.registerLoginGraph
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import market.ruplay.store.views.root.ScreensViewModel

/**
 * The root screen under the theme: the sheets over a scaffold whose bottom bar holds the four tabs
 * (the updates tab with its count badge) and whose body is the app's NavHost (the graph of DispatchFunction), starting on main. Each
 * route reports its RouteDefinition when shown; its options decide whether the bar is visible.
 */
class PairedContentLambda(
    private val bottomSheetNavigator: BottomSheetNavigator,
    private val navController: NavHostController,
) {
    @Composable
    fun Content() {
        var shownRoute by remember { mutableStateOf<RouteDefinition?>(null) }
        val entry by navController.currentBackStackEntryAsState()
        val screens: ScreensViewModel = hiltViewModel()
        // The updates tab shows this count as its badge.
        val updatesCount = screens.container.stateFlow.collectAsState().value.updatesCount
        ModalBottomSheetLayout(bottomSheetNavigator) {
            Scaffold(bottomBar = {
                if (shownRoute?.options?.showBottomBar != false) NavigationBar {
                    // The four tabs (MiscUtils.listDescriptors).
                    for (tab in listOf(MainDestination.instance, UpdatesDestination.instance, CategoriesDestination.instance, MoreDestination.instance)) {
                        NavigationBarItem(
                            selected = entry?.destination?.hierarchy?.any { it.route == tab.route } == true,
                            // A tab switch pops back to the start destination and keeps one entry per tab.
                            onClick = { navController.navigate(tab.route) { popUpTo(navController.graph.findStartDestination().id); launchSingleTop = true } },
                            icon = { BadgeContent(tab, updatesCount).invoke(currentComposer, 0) },
                            label = { Text(stringResource(tab.titleRes!!)) },
                        )
                    }
                }
            }) { padding ->
                NavHost(navController, MainDestination.instance.route, Modifier.padding(padding)) {
                    // The settings route's slot: nothing in the tree fills it.
                    DispatchFunction(navController, { route -> shownRoute = route as RouteDefinition }, {}).invoke(this)
                    registerLoginGraph(LoginDestination.route, navController) { route -> shownRoute = route }
                }
            }
        }
    }
}
