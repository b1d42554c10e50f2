/*
 * Orbit state holding the selected mode that ProvideAppTheme maps to dark or light.
 */
package app.theme

import options.ThemeMode

data class ThemeState(
    val themeMode: ThemeMode
)
