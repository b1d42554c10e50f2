/*
 * Static helpers gathered in the HeaderBuilder companion: ASCII-only case mapping and comparison,
 * read-only copies of lists and maps, color and rectangle checks, easing control-point parsing,
 * and Compose enter and exit transitions. The transitions pair a 300 ms scale with a fade lasting
 * 35% of it. The helpers share no state, and each depends only on its arguments.
 * PhotosViewerScreen is the exception: it composes a paged photo viewer and pops the back stack
 * from its app bar.
 */
package app.ui.common

import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.PopupWindow
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import components.BackAppBar
import app.install.recovery.PhotosViewerContent
import androidx.compose.foundation.layout.safeDrawingPadding as safeAreaPadding
import market.ruplay.store.views.PhotosViewerArgs
import androidx.compose.material3.MaterialTheme
import androidx.navigation.NavController as NavController2
import org.json.JSONObject
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteOrder
import java.nio.CharBuffer
import java.nio.MappedByteBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

/**
 * Has no state or instance members; all behaviour lives in the companion, and JvmStatic exposes
 * each helper to Java as a static method.
 */
abstract class HeaderBuilder {

    companion object {

        const val ZERO: Int = 0

        @JvmStatic
        fun multiplyAlpha(a: Float, color: Color): Color {
            // NaN or any factor of 1 or more returns the color unchanged, so alpha is only ever
            // scaled down; for example, alpha 0.8 with a = 0.5 gives 0.4.
            if (a.isNaN() || a >= 1f) return color
            return color.copy(alpha = color.alpha * a)
        }

        @JvmStatic
        fun Rect.contains(x: Float, y: Float): Boolean {
            // Both edges are inclusive, so a point on the right or bottom border counts as inside;
            // a rect with left > right gives an empty range and contains nothing.
            return x in left..right && y in top..bottom
        }

        @JvmStatic
        fun String.toUpperAscii(): String {
            val length = length

            // A string with no a-z is returned as the same instance, uncopied; the char array is
            // made only once the first letter to change is found.
            for (index in 0 until length) {
                val ch = this[index]
                if (ch !in 'a'..'z') {
                    continue
                }

                val chars = toCharArray()
                for (in1 in index until length) {
                    val cc = chars[in1]
                    if (cc in 'a'..'z') {
                        // XOR with 0x20 clears the lowercase bit, e.g. 'q' (0x71) becomes 'Q'
                        // (0x51); characters outside a-z, accented letters included, stay as they
                        // are.
                        chars[in1] = (cc.code xor 0x20).toChar()
                    }

                }
                return chars.concatToString()
            }

            return this
        }

        @JvmStatic
        fun String.toLowerAscii(): String {
            val length = length

            // Mirrors toUpperAscii: only A-Z is flipped, e.g. 'B' (0x42) to 'b' (0x62), and a
            // string without one comes back as the same instance.
            for (index in 0 until length) {
                val ch = this[index]
                if (ch !in 'A'..'Z') {
                    continue
                }

                val chars = toCharArray()
                for (in1 in index until length) {
                    val cc = chars[in1]
                    if (cc in 'A'..'Z') {
                        chars[in1] = (cc.code xor 0x20).toChar()
                    }

                }
                return chars.concatToString()
            }

            return this
        }

        @JvmStatic
        fun isFunctionCall(value: String, prefix: String): Boolean {
            // The whole value must be wrapped as prefix(...). For example "path(M0,0)" matches
            // prefix "path".
            return value.startsWith(prefix + "(") && value.endsWith(")")
        }

        /**
         * Each control point must lie in 0..1 inclusive. Otherwise this throws.
         */
        @JvmStatic
        fun parseControlPoint(index: Int, values: Array<String>): Float {
            // A non-numeric entry throws NumberFormatException, and an index past the array
            // throws, both before the range check.
            val parseFloat = values[index].toFloat()
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $parseFloat"
                )
            }
            return parseFloat
        }

        @JvmStatic
        fun <T> toReadOnlyList(list: List<T>): List<T> {
            // Sizes 0 and 1 map to the compact immutable forms, and larger lists are copied into
            // an ArrayList first; every case is therefore detached from later changes to the
            // argument.
            return when (list.size) {
                0 -> {
                    emptyList()
                }

                1 -> {
                    Collections.singletonList(list.first())
                }

                else -> {
                    Collections.unmodifiableList(
                        ArrayList(list)
                    )
                }
            }
        }

        @JvmStatic
        fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> {
            // The same scheme for maps; the LinkedHashMap copy keeps the argument's iteration
            // order.
            return when (map.size) {
                0 -> {
                    emptyMap()
                }

                1 -> {
                    val entry = map.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }

                else -> {
                    Collections.unmodifiableMap(LinkedHashMap(map))
                }
            }
        }

        /**
         * ASCII-only case-insensitive compare. Non-ASCII characters must match exactly.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
            val length: Int = first.length
            // Identical references match at once; differing lengths cannot match, because
            // characters are compared one to one at the same index.
            if (first === second) {
                return true
            } else if (length != second.length) {
                return false
            }

            for (i1 in 0 until length) {
                val charAt: Char = first.get(i1)
                val y = second.get(i1)
                if (charAt == y) {
                } else if (((charAt.code or 32) - 97).toChar() >= '\u001a') {
                    return false
                } else if (((charAt.code or 32) - 97).toChar() != ((y.code or 32) - 97).toChar()) {
                    return false
                }
            }
            return true
        }

        @Composable
        @JvmStatic
        fun PhotosViewerScreen(
            args: PhotosViewerArgs,
            navController: NavController2,
        ) {
            val startIndex = args.startIndex
            // The pager opens on startIndex; the remembered state then keeps the current page
            // across recompositions.
            val state = rememberPagerState(initialPage = startIndex)
            Column(
                modifier = Modifier
                    .safeAreaPadding()
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(bottom = 32.dp)
            ) {
                BackAppBar(onBack = { navController.popBackStack() })
                val context = LocalContext.current
                val photos = args.photos
                // There is one page per photo; the content object is built for each page and
                // invoked with the pager scope and the page index.
                HorizontalPager(count = photos.size, state = state) { page ->
                    // each page is the pager item of PhotosViewerContent (mode 0), the page the tree calls PhotoPage
                    PhotosViewerContent(0, photos, context)(this, page)
                }
            }
        }

        @JvmStatic
        inline fun packInts(i1: Int, i2: Int): Long {
            // i1 fills the high 32 bits and i2 the low 32. Masking i2 stops its sign extension
            // from overwriting i1, so packInts(1, -1) gives 0x1FFFFFFFF.
            return (i2.toLong() and 0xffffffffL) or (i1.toLong() shl 32)
        }

        @JvmStatic
        fun scaleThirtyFivePercent(i1: Int): Int {
            // Truncates toward zero, so 300 gives 105.
            return (i1 * 0.35f).toInt()
        }

        @JvmStatic
        fun buildScaleInAnimation(isForward: Boolean): EnterTransition {
            // The fade waits 105 ms and then runs 195 ms, so it ends together with the 300 ms
            // scale; forward navigation grows from 0.8, and back navigation shrinks from 1.1.
            return fadeIn(
                tween(
                    300 - scaleThirtyFivePercent(300),
                    scaleThirtyFivePercent(300),
                    LinearOutSlowInEasing
                )
            ) + scaleIn(
                tween(300, easing = FastOutSlowInEasing),
                initialScale = if (isForward) 0.8f else 1.1f
            )
        }

        @JvmStatic
        fun buildScaleOutAnimation(isForward: Boolean): ExitTransition {
            // Fades out within the first 105 ms of the scale, growing to 1.1 going forward and
            // shrinking to 0.8 going back, so both screens scale the same way as the enter pair.
            return fadeOut(
                tween(scaleThirtyFivePercent(300), 0, FastOutLinearInEasing)
            ) + scaleOut(
                tween(300, easing = FastOutSlowInEasing),
                targetScale = if (isForward) 1.1f else 0.8f
            )
        }

        @JvmStatic
        fun extractColorStateList(drawable: Drawable?): ColorStateList? {
            // ColorStateListDrawable exists only from API 29, so older devices, other drawable
            // types and null all give null.
            return if (drawable is ColorDrawable) {
                ColorStateList.valueOf(drawable.color)
            } else if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                drawable.colorStateList
            } else {
                null
            }
        }

    }
}
