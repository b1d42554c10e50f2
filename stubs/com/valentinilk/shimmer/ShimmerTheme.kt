// Stand-in for compose-shimmer (com.valentinilk.shimmer), which no registry here serves: only the members this app calls.
package com.valentinilk.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/** How a shimmer sweeps: the animation that drives it. */
data class ShimmerTheme(val animationSpec: AnimationSpec<Float>)

val defaultShimmerTheme = ShimmerTheme(infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Restart))
