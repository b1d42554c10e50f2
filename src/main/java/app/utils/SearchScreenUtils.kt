/*
 * Compose helpers for the search screen: a coloured shadow drawn behind content, a paging load
 * check, and clearing the view model's failure.
 */
package app.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.search.SearchAppsViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/** A shadow of [color] at [alpha] behind the content: corners of [borderRadius], blurred by [shadowRadius], moved by the offsets. */
fun Modifier.coloredShadow(color: Color, alpha: Float, borderRadius: Dp, shadowRadius: Dp, offsetY: Dp, offsetX: Dp) = drawBehind {
    drawIntoCanvas {
        // copy replaces the colour's own alpha with the given alpha rather than scaling it.
        val paint = Paint().apply { this.color = color.copy(alpha = alpha) }
        // The blur is applied only for a positive radius; with 0 the shadow is a sharp-edged
        // rounded rectangle.
        if (shadowRadius.toPx() > 0f) paint.asFrameworkPaint().maskFilter = BlurMaskFilter(shadowRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        // The rectangle is the content's own size shifted by the offsets: 100 by 40 px with
        // offsetX 4 and offsetY 6 spans 4 to 104 across and 6 to 46 down.
        it.drawRoundRect(offsetX.toPx(), offsetY.toPx(), size.width + offsetX.toPx(), size.height + offsetY.toPx(), borderRadius.toPx(), borderRadius.toPx(), paint)
    }
}

/** True while the first page or a next page loads. */
fun LazyPagingItems<*>.isLoading() = loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading

/** The failure dialog was dismissed. */
fun SearchAppsViewModel.clearFailure() {
    // The reduce runs inside an orbit intent, so the state change goes through the view model's
    // container.
    intent { reduce { state.copy(failure = null) } }
}
