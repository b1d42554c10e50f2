/*
 * Builds image LoadRequests inside Compose and remembers them, so recompositions reuse one request
 * until its keys change. Plain data is wrapped through LoadRequestBuilder with the local Context,
 * while an existing LoadRequest is returned as is or rebuilt. The scaled variant also attaches a
 * size resolver: the shared fixed source when the scale mode is None, and a remembered
 * layout-based resolver otherwise. It leaves requests that define their own resolver untouched.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import app.imaging.LoadRequest
import app.imaging.LoadRequestBuilder
import app.scaling.ScaleMode
import app.scaling.ScaleModes
import app.sizing.FixedSizeSource

internal val ZeroConstraints: Constraints = Constraints(0, 0, 0, 0)
internal val fixedSizeSource: FixedSizeSource = FixedSizeSource()

@Composable
fun rememberImageRequest(data: Any?): LoadRequest =
    when (data) {
        is LoadRequest -> data
        else -> {
            val context = LocalContext.current
            // Keyed on context and data, so a change to either builds a new request.
            remember(context, data) {
                LoadRequestBuilder(context)
                    .data(data)
                    .build()
            }
        }
    }

@Composable
fun rememberImageRequestWithScale(
    data: Any?,
    contentScale: ScaleMode,
): LoadRequest {

    val hasCustomSizeResolver = (data as? LoadRequest)?.defined?.sizeResolver != null

    if (hasCustomSizeResolver) {
        return data as LoadRequest
    }

    val skipSizeResolver = contentScale == ScaleModes.None
    val sizeResolver = if (skipSizeResolver) {
        fixedSizeSource
    } else {
        remember { LayoutSizeResolver() }
    }

    if (data is LoadRequest) {
        return remember(data, sizeResolver) {
            data.newBuilder()
                .size(sizeResolver)
                .build()
        }
    } else {
        val context = LocalContext.current
        return remember(context, data, sizeResolver) {
            LoadRequestBuilder(context)
                .data(data)
                .size(sizeResolver)
                .build()
        }
    }
}
