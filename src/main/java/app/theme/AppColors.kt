/*
 * Holds the app's nine screen colours as one value, with a light and a dark instance and a
 * composition local that carries the active one. ThemeContent provides the chosen theme's palette
 * through LocalAppColors. Code outside any provider reads the light palette.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours as the screens read them; the no-argument form is the light palette. */
data class AppColors(
    val accent: Color = Color(0xFF2F6BEF),
    val textPrimary: Color = Color(0xFF1C1C21),
    val textSecondary: Color = Color(0xFF5C5C66),
    val textTertiary: Color = Color(0xFF8C8C96),
    val textHint: Color = Color(0xFFA6A6AE),
    val cardTitleColor: Color = Color(0xFF1C1C21),
    val dialogContent: Color = Color(0xFFFFFFFF),
    val buttonContainer: Color = Color(0xFF2F6BEF),
    val buttonContent: Color = Color(0xFFFFFFFF),
)

/**
 * The light palette is just the constructor defaults, so changing a default in AppColors also
 * changes the light theme.
 */
val LightAppColors = AppColors()

/**
 * The dark palette sets every field explicitly. textTertiary and buttonContent repeat the light
 * values, so those two colours do not change between themes.
 */
val DarkAppColors = AppColors(
    accent = Color(0xFF5C8DFF),
    textPrimary = Color(0xFFF2F2F5),
    textSecondary = Color(0xFFB4B4BE),
    textTertiary = Color(0xFF8C8C96),
    textHint = Color(0xFF6E6E78),
    cardTitleColor = Color(0xFFF2F2F5),
    dialogContent = Color(0xFF1E1E24),
    buttonContainer = Color(0xFF5C8DFF),
    buttonContent = Color(0xFFFFFFFF),
)

/**
 * Because the local is static, providing a different palette recomposes the whole provided subtree
 * rather than only the readers.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> =
    staticCompositionLocalOf { LightAppColors }
