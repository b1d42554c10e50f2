/*
 * Groups the text styles the theme hands to the UI; ProvideAppTheme fills every field with fixed
 * sizes and letter spacing.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class AppTypography(
    val searchBarHint:TextStyle,
    val searchBar:TextStyle,
    val settingsTitle:TextStyle,
    val settingsSubtitle:TextStyle,
    val listItem:TextStyle,
    val dialogBody:TextStyle,
    val bodyMiddle:TextStyle,
    val bodySmall:TextStyle,
    val subtitleBigger:TextStyle
)
