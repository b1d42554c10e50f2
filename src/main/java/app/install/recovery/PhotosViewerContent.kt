/*
 * Draws one list or pager item from loosely typed constructor values that are cast according to
 * mode. In mode 0, items must be a list of URL strings, arg a Context and pagerScope a PagerScope.
 * In any other mode, items must be an AppsSuperShowcase and arg a callback taking an
 * AppsSuperShowcaseId. A value of the wrong type throws ClassCastException only when the item is
 * composed, not when the object is built.
 */
package app.install.recovery

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.models.AppsSuperShowcase
import coil.compose.SubcomposeAsyncImage
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import kotlin.math.absoluteValue

/**
 * Item content shared by two lists: mode 0 draws one photo page of the pager,
 * any other mode draws one showcase entry of a lazy list.
 */
class PhotosViewerContent(val mode: Int, val items: Any?, val arg: Any?) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        pagerScope: Any?,
        page: Int
    ) {
        when(mode){
            0 ->{
                // The page number is used directly as the list index, so a page outside the list
                // throws.
                val url = (items as List<String>)[page]
                // The "_photoViewer" suffix gives these requests their own memory and disk cache
                // keys. They therefore do not share cache entries with requests for the same URL
                // under other keys.
                val request = ImageRequest.Builder(arg as Context)
                    .data(url)
                    .crossfade(100)
                    .memoryCacheKey(url + "_photoViewer")
                    .diskCacheKey(url + "_photoViewer")
                    .build()
                SubcomposeAsyncImage(
                    model = request,
                    modifier = Modifier
                        .graphicsLayer {
                            // The scale shrinks as the page moves away from centre. At offset 0
                            // the fraction is 1 and the scale is 1. At offset 0.5 the fraction is
                            // 0.5 and the scale is 0.96. Any offset of 1 or more is clamped to
                            // fraction 0, giving 0.92.
                            scaleX = lerp(
                                start = 0.92f,
                                stop = 1f,
                                fraction = 1f - (pagerScope as PagerScope).calculateCurrentOffsetForPage(
                                    page
                                ).absoluteValue.coerceIn(
                                    0f,
                                    1f
                                )
                            )
                            // This repeats the horizontal calculation so both axes scale equally
                            // and the photo keeps its aspect ratio.
                            scaleY = lerp(
                                start = 0.92f,
                                stop = 1f,
                                fraction = 1f - (pagerScope as PagerScope).calculateCurrentOffsetForPage(
                                    page
                                ).absoluteValue.coerceIn(
                                    0f,
                                    1f
                                )
                            )
                        }
                        .fillMaxSize(),
                    loading = { CircularProgressIndicator() },
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            }
            else ->{
                // Here page selects one sub-showcase of the single showcase passed as items,
                // rather than an item of a list of showcases.
                CodeBlocksLayout(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    codeBlocks = (items as AppsSuperShowcase).subShowcases[page],
                    onNavigateToVersion = arg as (AppsSuperShowcaseId) -> Unit
                )
                // This adds a 12 dp gap after every entry, including the last.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
