// Stand-in for accompanist navigation-material (bottom sheets of Compose Material M2), which no
// registry here serves: only the members this app calls.
package com.google.accompanist.navigation.material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the sheet destinations' back stack; ModalBottomSheetLayout shows the top one over the content. */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow

    internal val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (isAttached) state.backStack else MutableStateFlow(emptyList())

    override fun createDestination() = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) =
        entries.forEach { state.push(it) }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
}

@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator = remember { BottomSheetNavigator() }

/**
 * The library's layout shows the top sheet in an animated Material modal sheet over a scrim and
 * pops it when dismissed; this stub draws it plainly at the bottom, with no scrim, animation or
 * dismissal.
 */
@Composable
fun ModalBottomSheetLayout(bottomSheetNavigator: BottomSheetNavigator, content: @Composable () -> Unit) {
    val sheet = bottomSheetNavigator.backStack.collectAsState().value.lastOrNull()
    Box {
        content()
        if (sheet != null) {
            Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                Column { (sheet.destination as BottomSheetNavigator.Destination).content(this, sheet) }
            }
        }
    }
}
