package app.ui.screen2

import androidx.navigation.NamedNavArgument

/**
 * A navigation destination: its route pattern, the tab title and icon (string and drawable ids)
 * when it is a bottom-bar tab, the name of its path argument, its navigation arguments, how it is
 * shown, and the icon's padding in the bar.
 */
open class RouteDefinition(
    val route: String,
    val titleRes: Int? = null,
    val iconRes: Int? = null,
    val argName: String? = null,
    val args: List<NamedNavArgument> = emptyList(),
    val options: RouteOptions = RouteOptions(),
    val content: Function1<*, *>? = null,
    val iconPadding: Float = 0f,
) {
    /** The Java destinations' form: a null argument takes its default; [defaults] is the mask they were written with. */
    @Suppress("UNCHECKED_CAST")
    constructor(route: String, titleRes: Int?, iconRes: Int?, argName: String?, args: List<*>?, options: RouteOptions?, content: Function1<*, *>?, iconPadding: Float, defaults: Int) :
        this(route, titleRes, iconRes, argName, (args ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>, options ?: RouteOptions(), content, iconPadding)
}

/** How a destination is shown. */
class RouteOptions(
    val backgroundColor: Any? = null,
    val isFullScreen: Boolean = true,
    val title: String? = null,
    val showBottomBar: Boolean? = null,
) {
    /** The Java destinations' form; a set bit 2 in [defaults] keeps isFullScreen's default. */
    constructor(showBottomBar: Boolean?, backgroundColor: Any?, isFullScreen: Boolean, title: String?, unused: Any?, defaults: Int) :
        this(backgroundColor, if (defaults and 4 != 0) true else isFullScreen, title, showBottomBar)
}

/** A destination's bottom-sheet look: its background, and its drag handle (none for null). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetState(
    val sheetBackgroundColor: androidx.compose.ui.graphics.Color,
    val dragHandle: (@androidx.compose.runtime.Composable () -> Unit)? = { androidx.compose.material3.BottomSheetDefaults.DragHandle() },
)
