/*
 * Copies a request with this view model as target and fallback size source, and fills in scale and
 * precision defaults. It then loads the request on the main thread and wraps the outcome as a
 * success or error state.
 */
package app.actions

import app.imageload.AdResult
import app.imageload.ErrorResult
import app.imageload.ImageRequest
import app.imageload.SourceInfo
import app.imageloader.ImageState
import app.imagesize.Precision
import app.imagesize.Scale
import app.layout.ContentScales
import ads.parse.MultiHolder
import ads.parse.Wrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageViewModel.loadImageCoroutine(request: ImageRequest): LoadState {
    val imageLoader: ImageState = state.value

    val requests = request.newBuilder().apply {
        target = MultiHolder(this@loadImageCoroutine, 19)
        resolvedLifecycle = null
        resolvedSizeResolver = null
        resolvedScale = null
        // Without a defined size resolver, size is resolved from this view model.
        if (request.parameters.sizeResolver == null) {
            sizeResolver = Wrapper(this@loadImageCoroutine)
            resolvedLifecycle = null
            resolvedSizeResolver = null
            resolvedScale = null
        }
        if (request.parameters.scale == null) {
            // Fit and Inside give FIT and every other content scale gives FILL; a scale already
            // set on the request is kept.
            scale = when (_scale) {
                ContentScales.Fit, ContentScales.Inside -> Scale.FIT
                else ->
                    Scale.FILL
            }
        }
        // EXACT stays; any other value becomes INEXACT.
        if (request.parameters.precision != Precision.EXACT) {
            precision = Precision.INEXACT
        }
    }.build()

    // Main.immediate runs the load on the main thread without re-dispatching when already there.
    val result: AdResult = withContext(Dispatchers.Main.immediate) {
        imageLoader.load(requests)
    }

    // An ErrorResult may carry no image, giving a null painter; a SourceInfo image always becomes
    // a painter.
    return when (result) {
        is ErrorResult -> ErrorState(result.image?.toPainter(), result)
        is SourceInfo -> SuccessState(result.image.toPainter(), result)
    }
}
