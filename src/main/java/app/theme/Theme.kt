/*
 * Bundles everything ProvideAppTheme derives for one composition; its data-class equality decides
 * when AnimatedContent cross-fades.
 */
package app.theme

import app.models.DensityBase
import com.valentinilk.shimmer.ShimmerTheme

data class Theme(
    val isDarkTheme: Boolean,
    val appColors: AppColors,
    val deviceDensity: DensityBase,
    val windowSizeConfig: WindowSizeConfig,
    val shimmerTheme: ShimmerTheme,
    val appTypography: AppTypography
)
