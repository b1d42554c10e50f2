package app.theme

import app.settings.ThemeMode

/**
 * Holds only the chosen mode; dark or light is resolved later from it.
 */
data class ThemeState(
    val themeMode: ThemeMode
)
