/*
 * Wraps screen content so the theme state, the palette, the window size and a Material colour
 * scheme are all in scope before the content draws.
 */
package app.theme

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.geometry.Offset

/**
 * Hands the chosen [theme] down: the theme state, the palette and the window size as locals, the
 * light or dark Material scheme, and a surface in its background colour under [content].
 */
@Composable
fun ThemeContent(
    theme: Theme,
    animationSpec: FiniteAnimationSpec<Float>,
    revealOffset: MutableState<Offset>,
    content: @Composable () -> Unit,
    viewModel: HomeViewModel,
) {
    // The locals are provided outside MaterialTheme, so both the content and the Material
    // components inside can read them. collectAsState recomposes this subtree whenever the view
    // model's state flow emits.
    CompositionLocalProvider(
        LocalThemeState provides viewModel.container.stateFlow.collectAsState().value,
        LocalAppColors provides theme.appColors,
        LocalWindowSizeConfig provides theme.windowSizeConfig,
    ) {
        // Only isDarkTheme picks the Material scheme, and it uses the default light or dark
        // scheme, so values in AppColors never reach Material components.
        MaterialTheme(colorScheme = if (theme.isDarkTheme) darkColorScheme() else lightColorScheme()) {
            // Surface paints the scheme's background behind the content and also sets the content
            // colour that matches that background.
            Surface(color = MaterialTheme.colorScheme.background, content = content)
        }
    }
}
