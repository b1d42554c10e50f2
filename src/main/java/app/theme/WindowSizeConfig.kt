/*
 * Pairs the window's height and width classes; LocalWindowSizeConfig throws when read with no
 * provider above it.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

data class WindowSizeConfig(
    val height: WindowWidthClass,
    val width: WindowWidthClass
)

val LocalWindowSizeConfig: ProvidableCompositionLocal<WindowSizeConfig> =
    staticCompositionLocalOf { error("No WindowSizeConfig provided") }
