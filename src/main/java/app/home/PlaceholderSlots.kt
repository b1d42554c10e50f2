/*
 * Provides the loading and error slot content for Coil's SubcomposeAsyncImage as composable
 * lambdas created once in this object.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object PlaceholderSlots {
    // Shown while the image is loading
    val placeholderSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(Modifier.size(150.dp))
    }

    // Shown when the image failed to load
    val imageSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(painter = painterResource(2131231059), contentDescription = null)
    }
}
