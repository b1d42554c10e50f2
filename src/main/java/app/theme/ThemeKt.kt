/*
 * Builds a Theme from the view model's theme mode, the device configuration and density, and the
 * given window size, then renders content through ThemeContent inside AnimatedContent. Fixed text
 * styles and a shimmer animation are assembled on each composition. The remembered Theme is the
 * animation target, so any change to it cross-fades the whole content.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.ScreenDensity
import options.ThemeMode
import app.ui.currentAppColors
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * Reading this without an enclosing provider throws, so every consumer must sit under a
 * composition that provides a ThemeState.
 */
val LocalThemeState: ProvidableCompositionLocal<ThemeState> =
    staticCompositionLocalOf { error("No ThemeState provided") }

@Composable
fun ProvideAppTheme(
    windowSizeConfig: WindowSizeConfig,
    viewModel: HomeViewModel = hiltViewModel(),
    content: @Composable () -> Unit
) {
    // Collecting the Orbit state recomposes this function whenever a reduce, such as
    // ThemeFlowCollector's, sets a new mode.
    val themeState by viewModel.container.stateFlow.collectAsState()
    // Created once and passed to every ThemeContent the animation renders, so each target theme
    // shares the same offset state.
    val revealOffset = remember { mutableStateOf(Offset(0f, 0f)) }

    val isDarkTheme = when (themeState.themeMode) {
        ThemeMode.Light -> false
        ThemeMode.Dark -> true
        // System follows the night bits of uiMode, so UI_MODE_NIGHT_YES gives a dark theme; a
        // configuration change recomposes with the new value.
        ThemeMode.System ->
            (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    // Picks the first level (highest first) whose threshold lies below the screen density.
    val screenDensity = LocalDensity.current.density
    // If the density exceeds none of the thresholds, including LDPI's, the fallback is XXXHDPI
    // rather than the lowest level.
    val deviceDensity = listOf(
        ScreenDensity.XXXHDPI,
        ScreenDensity.XXHDPI,
        ScreenDensity.XHDPI,
        ScreenDensity.HDPI,
        ScreenDensity.MDPI,
        ScreenDensity.LDPI
    ).firstOrNull { screenDensity > it.scale } ?: ScreenDensity.XXXHDPI

    // Each shimmer sweep takes 900 ms: a 100 ms delay plus 800 ms of linear motion, restarted
    // forever.
    val shimmerTheme = defaultShimmerTheme.copy(
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, delayMillis = 100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // Styles without a color inherit it from surrounding text; the others read currentAppColors()
    // on each composition.
    val appTypography = AppTypography(
        searchBarHint = TextStyle(
            color = currentAppColors().textHint,
            fontSize = 16.sp,
            letterSpacing = (-0.35).sp
        ),
        searchBar = TextStyle(
            color = currentAppColors().textPrimary,
            fontSize = 16.sp,
            letterSpacing = (-0.35).sp
        ),
        settingsTitle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = (-0.4).sp
        ),
        settingsSubtitle = TextStyle(
            color = currentAppColors().textTertiary,
            fontSize = 13.5.sp,
            letterSpacing = (-0.35).sp
        ),
        listItem = TextStyle(
            color = currentAppColors().textPrimary,
            fontSize = 16.5.sp,
            letterSpacing = (-0.35).sp
        ),
        dialogBody = TextStyle(
            color = currentAppColors().textSecondary,
            fontSize = 15.sp,
            letterSpacing = (-0.35).sp
        ),
        bodyMiddle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.35).sp
        ),
        bodySmall = TextStyle(
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.35).sp
        ),
        subtitleBigger = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.4).sp
        )
    )

    // A new Theme is built only when some key is unequal to its previous value; appColors follows
    // isDarkTheme, so it needs no key.
    val theme = remember(isDarkTheme, deviceDensity, windowSizeConfig, shimmerTheme, appTypography) {
        Theme(
            isDarkTheme = isDarkTheme,
            appColors = if (isDarkTheme) DarkAppColors else LightAppColors,
            deviceDensity = deviceDensity,
            windowSizeConfig = windowSizeConfig,
            shimmerTheme = shimmerTheme,
            appTypography = appTypography
        )
    }

    // This same 600 ms tween drives the cross-fade and is passed on to ThemeContent.
    val animationSpec = tween<Float>(durationMillis = 600)
    // On a new target Theme, the old and new content fade out and in together, each composed with
    // its own Theme.
    AnimatedContent(
        targetState = theme,
        transitionSpec = { fadeIn(animationSpec) togetherWith fadeOut(animationSpec) }
    ) { targetTheme ->
        ThemeContent(targetTheme, animationSpec, revealOffset, content, viewModel)
    }
}
