// Library internals that the build tool merged into this file (Compose text-selection handles, pointer and
// semantics walks, autofill; Ktor's charset code; Material motion easing; DivKit parsers; PopupWindowCompat;
// emoji2's font metadata reader) and project pieces over absent types: out of the build. The photos viewer
// and the class's compiled members stand in HeaderBuilderProject.kt.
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
import androidx.core.widget.m_2
import animation.BezierEasing
import autofill.AutofillHelper
import autofill.ViewAutofillInfo
import bytes.BytePacketBuilder
import bytes.ByteReadPacket
import bytes.Input
import bytes.charset.CharsetHelpers
import bytes.chunk.ChunkAccess
import bytes.chunk.ChunkBuffer
import components.AppButtonContent
import components.BackAppBar
import components.PhotoPage
import errors.ErrorKind
import font.FontMetadata
import graphics.DrawableTints
import http.HeaderBuilderImpl
import io.ktor.http.C_2
import io.ktor.utils.io.internal.o_2
import io.ktor.utils.io.v_2
import io.ktor.utils.io.x_2
import layout.CoordinateBounds
import layout.LayoutBounds
import layout.RectConversions
import layout.safeAreaPadding
import market.ruplay.store.views.PhotosViewerArgs
import material.IconButton
import material.LocalPalette
import navigation.DialogScreenNavigator
import navigation.NavController
import navigation.NavController2
import navigation.NavGraphBuilder
import navigation.ScreenNavigator
import node.LayoutNodes
import node.NodeCoordinates
import node.NodeWrapper
import org.json.JSONObject
import pager.HorizontalPager
import pager.rememberPagerState
import parsing.FadeTransition
import parsing.JsonParser
import parsing.ParsingContext
import parsing.ParsingHelpers
import parsing.RadialGradient
import parsing.RadialGradientCenter
import parsing.RadialGradientRadius
import parsing.TypeHelpers
import parsing.ValueConverters
import parsing.ValueCreators
import payment.PaymentMethod
import selection.HandleDragObserver
import selection.HandleOffsetProvider
import selection.PointerState
import selection.SelectionHandle
import selection.detectHandleDragGestures
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsCallback
import semantics.SemanticsEntry
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.SemanticsUtils
import text.HoverState
import theme.AppColors
import theme.AppShapes
import theme.LocalAppColors
import theme.LocalAppShapes
import util.buffer.ByteBuffers
import util.Errors
import util.ThemeUtils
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
         * Standalone helpers gathered in one scope: pointer and node hit tests, a walk over
         * semantics nodes that reports vertically scrollable ones, small composables for buttons
         * and selection handles, charset decoding and encoding over chunked byte packets, theme
         * attribute and motion easing resolution, JSON parsers for a radial gradient and a fade
         * transition, popup and drawable compatibility shims, navigation setup and a font metadata
         * reader. Most helpers are independent. encodeToPacket wraps encodeInto, AppButton takes
         * its default colors from currentThemeColors, and the two popup shims share four mutable
         * fields that cache a reflective lookup across calls.
         */
        fun C_2.appendNonNullParam(key: String, value: Any?) {
            // Null values add no entry at all rather than the text "null". The receiver must
            // really be a HeaderBuilderImpl, or the cast throws ClassCastException.
            if (value != null) (this as HeaderBuilderImpl).values.append(key, value.toString())
        }

        fun isPointerInBounds(point: PointerState, isScroll: Boolean): Boolean {
            // A pointer state with no layout state, or a layout state with no coordinates, counts
            // as outside rather than failing.
            val layoutState = point.state ?: return false
            val coordinates = layoutState.layoutCoordinates ?: return false
            val bounds = LayoutBounds.visibleBounds(coordinates)
            val position = point.handlePosition(isScroll)
            // Both ranges are inclusive, so a handle lying exactly on an edge of the visible
            // bounds is still inside.
            return position.x in bounds.left..bounds.right &&
                    position.y in bounds.top..bounds.bottom
        }

        /**
         * Renders an icon button of a fixed size. The default colors are read from the current
         * theme composition local, so they can only be resolved inside a composition.
         */
        @Composable
        fun AppButton(
            modifier: Modifier = Modifier,
            onClicked: () -> Unit,
            containerColor: Color = currentThemeColors().buttonContainer,
            contentColor: Color = currentThemeColors().buttonContent,
            size: DpSize,
        ) {
            // size is applied before background, so the rounded background fills exactly the
            // requested size. RoundedCornerShape(8) takes a percentage of the shorter side, not
            // dp.
            IconButton(
                onClick = onClicked,
                modifier = modifier
                    .size(size)
                    .background(containerColor, RoundedCornerShape(8)),
            ) {
                AppButtonContent(contentColor)
            }
        }

        /**
         * Draws one selection handle and wires drag gestures to it. The pointer state supplies
         * both the handle position and whether the selection is reversed.
         */
        @Composable
        fun PointerInputContent(
            isStartHandle: Boolean,
            contentModifier: HoverState,
            pointerState: PointerState,
        ) {
            // Keyed on both the handle side and the state, so switching either builds a fresh
            // observer instead of reusing one bound to the old handle.
            val dragObserver = remember(isStartHandle, pointerState) {
                HandleDragObserver(pointerState, isStartHandle)
            }

            val offsetProvider = remember(pointerState, isStartHandle) {
                HandleOffsetProvider(pointerState, isStartHandle)
            }

            // When the selection is reversed the handles have crossed, and SelectionHandle
            // receives this to draw each one pointing the other way.
            val handlesCrossed = pointerState.value.selection.reversed

            SelectionHandle(
                offsetProvider,
                isStartHandle,
                contentModifier,
                handlesCrossed,
                DpSize.Zero,
                Modifier.pointerInput(dragObserver) {
                    detectHandleDragGestures(dragObserver)
                }
            )
        }

        /**
         * Tests whether a root-space position lies within a node's measured box. For example, a
         * node placed at root (10, 20) with size 100×50 accepts x from 10 to 110 and y from 20 to
         * 70, edges included.
         */
        fun isPointInNodeBounds(node: NodeWrapper, position: Offset): Boolean {
            // A detached node, or one whose coordinator tail is detached, has no reliable root
            // position, so it yields false instead of a hit.
            if ((node as Modifier.Node).node.isAttached) {
                val coordinates = LayoutNodes.requireLayoutNode(node).nodes.outerCoordinator as NodeCoordinates
                if (coordinates.tail.isAttached) {
                    val size = coordinates.measuredSize
                    // The node's local origin mapped to root coordinates gives the top-left
                    // corner, and the measured size is added to it to find the far edges.
                    val topLeft = coordinates.localToRoot(Offset.Zero)
                    val left = topLeft.x
                    val top = topLeft.y
                    val bottom = size.height + top
                    if (left <= position.x && position.x <= size.width + left) {
                        if (top <= position.y && position.y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Walks the subtree depth first and hands each vertically scrollable, visible, non-empty
         * node to the callback. Nested scrollables are reported at one more depth than their
         * scrollable ancestor, while non-scrollable nodes pass through without raising the depth.
         */
        fun traverseSemanticsNodes(node: SemanticsNode, depth: Int, callback: SemanticsCallback) {
            val stack = mutableListOf<SemanticsNode>()
            var list: List<SemanticsNode> = node.children(false, false, false)
            while (true) {
                // New children are appended on top of siblings still waiting, so they are popped
                // and visited before those siblings.
                stack += list
                var nextList: List<SemanticsNode>? = null
                while (stack.isNotEmpty()) {
                    // Popping from the end makes the list behave as a stack, which gives the
                    // depth-first order.
                    val current = stack.removeAt(stack.size - 1)
                    if (SemanticsUtils.isVisible(current)) {
                        val config = current.config
                        // Nodes marked invisible to the user are skipped together with their whole
                        // subtree.
                        if (config.props.containsKey(SemanticsProperties.invisibleToUser)) {
                            continue
                        }
                        // Every visible node is expected to have a coordinator. A missing one is
                        // treated as an illegal state and throws.
                        val coordinator = current.findCoordinator()
                            ?: Errors.throwIllegalState("Expected semantics node to have a coordinator.")
                        val bounds = RectConversions.toIntRect(CoordinateBounds.boundsInRoot(coordinator))
                        // Zero-width or zero-height rectangles after integer rounding are dropped
                        // without visiting their children.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollBy = config.props[SemanticsActions.scrollBy]
                            val range = config.props[SemanticsProperties.verticalScrollRange] as ScrollAxisRange?
                            if (scrollBy != null && range != null && range.maxValue() > 0f) {
                                val childDepth = depth + 1
                                callback.invoke(SemanticsEntry(current, childDepth, bounds, coordinator))
                                // The scrollable node's subtree is handled by a recursive call at
                                // the new depth, so the loop must not also push its children.
                                traverseSemanticsNodes(current, childDepth, callback)
                                continue
                            }

                            // Descend into the children of a visible node that cannot scroll
                            nextList = current.children(false, false, false)
                            // Breaking here leaves the remaining siblings on the stack, and the
                            // outer loop pushes these children above them.
                            break
                        }
                    }
                }
                // The walk ends only when the stack has drained without any node offering
                // children.
                list = nextList ?: return
            }
        }

        /**
         * Returns the attribute's data only when it resolves with a type code of 16. An attribute
         * that is missing or of any other type gives the default.
         */
        fun resolveIntegerAttr(attr: Int, context: Context, defaultValue: Int): Int {
            val value = ThemeUtils.resolveTypedValue(attr, context)
            return if (value != null && value.type == 16) value.data else defaultValue
        }

        /**
         * Decodes at most maxChars characters from the input, working directly on its chunk
         * buffers. For example, with maxChars 100 the builder starts at 40 for a packet with 40
         * bytes left, and at 16 for a non-packet input reporting 5.
         */
        fun decodeToString(
            decoder: CharsetDecoder,
            input: Input,
            maxChars: Int
        ): String {
            val capacity = min(
                maxChars.toLong(),
                if (input is ByteReadPacket) input.remaining else max(input.remaining, 16L)
            ).toInt()
            val builder = StringBuilder(capacity)
            val buffer = CharBuffer.allocate(8192)
            var copied = 0
            // A null first head means there is no input at all, so only the final decoder flush
            // below runs.
            val first = ChunkAccess.prepareReadFirstHead(input, 1)
            if (first != null) {
                var head: ChunkBuffer = first
                // size is how many contiguous bytes the current head must hold before decoding is
                // tried. It starts at 1 and drops to 0 once the character budget is spent, which
                // ends the loop.
                var size = 1
                var decoded = 0
                var nextSize = 1
                while (true) {
                    val remaining = try {
                        val readPosition = head.readPosition
                        var available = head.writePosition - readPosition
                        if (available >= size) {
                            val limit = maxChars - decoded
                            if (limit == 0) {
                                size = 0
                            } else {
                                // The slice covers only the unread bytes of the current chunk, and
                                // the decoder advances its position over the bytes it consumed.
                                val chunk = ByteBuffers.slice(head.memory, readPosition, available)
                                buffer.clear()
                                // Capping the char buffer at the budget left keeps the result from
                                // exceeding maxChars. For example, with maxChars 10 and 7 already
                                // decoded, the limit is 3.
                                if (limit < 8192) {
                                    buffer.limit(limit)
                                }
                                // endOfInput is false because more chunks may follow, so an
                                // incomplete multibyte sequence at the chunk end is held back
                                // rather than reported as malformed.
                                val result = decoder.decode(chunk, buffer, false)
                                buffer.flip()
                                decoded += buffer.remaining()
                                builder.append(buffer)
                                if (result.isMalformed || result.isUnmappable) {
                                    CharsetHelpers.throwExceptionWrapped(result)
                                }
                                // On underflow with bytes left over, a character is split across
                                // chunks, so one more contiguous byte is requested than last time.
                                // Any other outcome resets the request to 1.
                                nextSize = if (result.isUnderflow && chunk.hasRemaining()) nextSize + 1 else 1
                                if (chunk.limit() != available) {
                                    throw IllegalStateException("Buffer's limit change is not allowed")
                                }
                                // Only the bytes the decoder actually consumed are removed from
                                // the head. Undecoded bytes stay for the next, larger attempt.
                                head.discardExact(chunk.position())
                                size = nextSize
                            }
                            available = head.writePosition - head.readPosition
                        }
                        available
                    } catch (e: Throwable) {
                        // The head is handed back to the input before rethrowing, so a decoding
                        // error does not leave it in a read-in-progress state.
                        ChunkAccess.completeReadHead(input, head)
                        throw e
                    }

                    // With the head emptied, reading moves to the next chunk. If enough bytes
                    // remain and the head has at least 8 bytes of spare capacity, the same head is
                    // reused. Otherwise the head is completed and a first head with at least size
                    // bytes is requested, which joins the split bytes.
                    val next = if (remaining == 0) {
                        ChunkAccess.prepareReadNextHead(input, head)
                    } else if (remaining >= size && head.capacity - head.limit >= 8) {
                        head
                    } else {
                        ChunkAccess.completeReadHead(input, head)
                        ChunkAccess.prepareReadFirstHead(input, size)
                    }

                    var release = false
                    if (next != null) {
                        head = next
                        // A positive size means decoding continues. A size of 0 means the budget
                        // is spent, so the head is released and the loop stops.
                        if (size > 0) {
                            continue
                        }
                        release = true
                    }
                    if (release) {
                        ChunkAccess.completeReadHead(input, head)
                    }
                    // copied starts the flush phase from the count already decoded, so the flush
                    // also respects maxChars.
                    copied = decoded
                    break
                }
            }

            // Flush whatever the decoder still holds
            do {
                buffer.clear()
                val limit = maxChars - copied
                if (limit == 0) {
                    break
                }
                if (limit < 8192) {
                    buffer.limit(limit)
                }
                // An empty input with endOfInput set lets the decoder emit or reject anything it
                // still buffers. The loop repeats while the char buffer overflowed.
                val result = decoder.decode(CharsetHelpers.emptyByteBuffer, buffer, true)
                buffer.flip()
                copied += buffer.remaining()
                builder.append(buffer)
                if (result.isUnmappable || result.isMalformed) {
                    CharsetHelpers.throwExceptionWrapped(result)
                }
            } while (result.isOverflow)
            return builder.toString()
        }

        /**
         * Encodes input[fromIndex, toIndex) into a new packet. On any failure the partly built
         * packet is closed before rethrowing, so its chunks are not leaked.
         */
        fun encodeToPacket(
            encoder: CharsetEncoder,
            input: String,
            fromIndex: Int,
            toIndex: Int
        ): ByteReadPacket {
            val builder = BytePacketBuilder()
            try {
                encodeInto(encoder, builder, input, fromIndex, toIndex)
                return builder.build()
            } catch (e1: Throwable) {
                builder.close()
                throw e1
            }
        }

        /**
         * Encodes the character range into the builder's write heads in two phases: first the
         * characters themselves, then the encoder's final bytes. An empty or inverted range writes
         * nothing, not even the final bytes.
         */
        fun encodeInto(
            encoder: CharsetEncoder,
            destination: BytePacketBuilder,
            input: CharSequence,
            fromIndex: Int,
            toIndex: Int,
        ) {
            if (fromIndex >= toIndex) return

            var buffer = ChunkAccess.prepareWriteHead(destination, 1, null)
            var start = fromIndex
            try {
                while (true) {
                    // encodeImpl returns how many characters it consumed into the current head,
                    // and the check rejects a negative count.
                    val encoded = CharsetHelpers.encodeImpl(encoder, input, start, toIndex, buffer)
                    check(encoded >= 0)
                    start += encoded
                    when {
                        start < toIndex -> {
                            // A step that consumed nothing means the head had too little room for
                            // the next character, so at least 8 bytes are requested. After
                            // progress, one free byte is enough.
                            val headSize = if (encoded == 0) 8 else 1
                            buffer = ChunkAccess.prepareWriteHead(destination, headSize, buffer)
                        }

                        else -> break
                    }
                }
            } finally {
                // The written head is committed even when encoding throws, so bytes already
                // produced stay in the builder.
                destination.afterHeadWrite()
            }

            var tail = ChunkAccess.prepareWriteHead(destination, 1, null)
            var size = 1
            try {
                while (true) {
                    // If the final bytes do not fit, the requested head size grows by one each
                    // round, for example 2 and then 3, until encodeComplete succeeds and size
                    // becomes 0.
                    size = if (CharsetHelpers.encodeComplete(encoder, tail)) 0 else size + 1
                    if (size <= 0) return
                    tail = ChunkAccess.prepareWriteHead(destination, size, tail)
                }
            } finally {
                destination.afterHeadWrite()
            }
        }

        fun repackInts(value: Long): Long {
            // Splits the long into its high and low 32 bits and passes them to o_2.a as two ints,
            // high word first.
            return o_2.a((value shr 32).toInt(), (value and 0xffffffffL).toInt())
        }

        fun collectPaymentMethodKeys(list: ArrayList<PaymentMethod>) {
            val keys = list.map { method ->
                when (method) {
                    PaymentMethod.BISTRO -> "bistro"
                    PaymentMethod.CARD -> "card"
                    PaymentMethod.MOBILE -> "mobile"
                    PaymentMethod.SBOLPAY -> "sbolpay"
                    PaymentMethod.TINKOFF_PAY -> "tinkoff_p"
                    PaymentMethod.NEW -> "new"
                }
            }
        }

        @Composable
        fun currentThemeColors(): AppColors = LocalAppColors.current

        @Composable
        fun currentThemeShapes(): AppShapes = LocalAppShapes.current

        /**
         * Resolves a theme easing attribute. An unresolved attribute returns the fallback
         * interpolator, a cubic-bezier(...) or path(...) string is parsed into an easing, and any
         * other string is loaded as an interpolator resource by its id.
         */
        fun resolveMotionEasing(
            context: Context,
            attr: Int,
            interpolator: Interpolator
        ): TimeInterpolator {
            val value = TypedValue()
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return interpolator
            }

            // Only a resolved value of type code 3 is accepted. Any other type throws instead of
            // falling back.
            if (value.type != 3) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }

            val string = (value.string as CharSequence?).toString()
            when {
                isFunctionCall(string, "cubic-bezier") || isFunctionCall(string, "path") -> {
                    return when {
                        isFunctionCall(string, "cubic-bezier") -> {
                            val argument =
                                string.substring(13, string.length - 1).split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (argument.size != 4) {
                                throw IllegalArgumentException(
                                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${argument.size}"
                                )
                            }

                            BezierEasing.cubic(
                                parseControlPoint(0, argument),
                                parseControlPoint(1, argument),
                                parseControlPoint(2, argument),
                                parseControlPoint(3, argument)
                            )
                        }

                        isFunctionCall(string, "path") -> {
                            BezierEasing.path(
                                v_2.m(string.substring(
                                    5,
                                    string.length - 1
                                ))
                            )
                        }

                        else -> {
                            // Not reachable while the outer branch admits only the two prefixes
                            // handled above. It throws rather than return a default.
                            throw IllegalArgumentException("Invalid motion easing type: ".plus(string))
                        }
                    }
                }

                else -> {
                    // Any string that is neither function form is taken to be an interpolator
                    // resource and loaded through the value's resource id.
                    return AnimationUtils.loadInterpolator(context, value.resourceId)
                }
            }
        }

        /**
         * Builds a radial gradient from JSON. Missing or null center_x, center_y and radius fall
         * back to the class defaults, while colors has no fallback and goes through
         * COLORS_VALIDATOR.
         */
        fun parseRadialGradient(env: ParsingContext, json: JSONObject): RadialGradient {
            val logger = ParsingHelpers.checkAndGetLogger(env, "env", json, "json")
            val centerX = JsonParser.readOptional(json, "center_x", ValueCreators.CENTER, logger, env)
                    as RadialGradientCenter? ?: RadialGradient.CENTER_X_DEFAULT_VALUE
            val centerY = JsonParser.readOptional(json, "center_y", ValueCreators.CENTER, logger, env)
                    as RadialGradientCenter? ?: RadialGradient.CENTER_Y_DEFAULT_VALUE
            val colors = JsonParser.readExpressionList(
                json,
                "colors",
                RadialGradient.COLORS_VALIDATOR,
                logger,
                env,
                TypeHelpers.TYPE_COLOR
            )
            val radius = JsonParser.readOptional(json, "radius", ValueCreators.RADIUS, logger, env)
                    as RadialGradientRadius? ?: RadialGradient.RADIUS_DEFAULT_VALUE
            return RadialGradient(centerX, centerY, colors, radius)
        }

        /**
         * Builds a fade transition from JSON. Each of the four fields is optional and falls back
         * to its class default, both when the reader receives it as a default and when the reader
         * returns null.
         */
        fun parseFadeTransition(env: ParsingContext, json: JSONObject): FadeTransition {
            val logger = ParsingHelpers.checkAndGetLogger(env, "env", json, "json")
            val alpha = JsonParser.readOptionalExpression(
                json,
                "alpha",
                ValueConverters.NUMBER_TO_DOUBLE,
                FadeTransition.ALPHA_VALIDATOR,
                logger,
                FadeTransition.ALPHA_DEFAULT_VALUE,
                TypeHelpers.TYPE_DOUBLE
            ) ?: FadeTransition.ALPHA_DEFAULT_VALUE
            val duration = JsonParser.readOptionalExpression(
                json,
                "duration",
                ValueConverters.NUMBER_TO_INT,
                FadeTransition.DURATION_VALIDATOR,
                logger,
                FadeTransition.DURATION_DEFAULT_VALUE,
                TypeHelpers.TYPE_INT
            ) ?: FadeTransition.DURATION_DEFAULT_VALUE
            // Any value accepted by FROM_STRING is taken without further validation.
            val interpolator = JsonParser.readOptionalExpression(
                json,
                "interpolator",
                parsing.AnimationInterpolator.FROM_STRING,
                JsonParser.ALWAYS_VALID,
                logger,
                FadeTransition.INTERPOLATOR_DEFAULT_VALUE,
                FadeTransition.TYPE_HELPER_INTERPOLATOR
            ) ?: FadeTransition.INTERPOLATOR_DEFAULT_VALUE
            val startDelay = JsonParser.readOptionalExpression(
                json,
                "start_delay",
                ValueConverters.NUMBER_TO_INT,
                FadeTransition.START_DELAY_VALIDATOR,
                logger,
                FadeTransition.START_DELAY_DEFAULT_VALUE,
                TypeHelpers.TYPE_INT
            ) ?: FadeTransition.START_DELAY_DEFAULT_VALUE
            return FadeTransition(alpha, duration, interpolator, startDelay)
        }

        /**
         * Returns autofill info tagged 7 for the view's autofill id on API 26 and above. Older
         * platforms get null, so callers must handle its absence.
         */
        fun createAutofillInfo(view: View): ViewAutofillInfo? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id = AutofillHelper.getAutofillId(view)
                return ViewAutofillInfo(id, 7)
            }
            return null
        }

        /**
         * Cached reflective handle used by setWindowLayoutType below API 23. It stays null when
         * the lookup failed.
         */
        @JvmField
        var setWindowLayoutTypeMethod: Method? = null

        /**
         * Set after the first lookup attempt, whether it succeeded or not, so the reflective
         * lookup runs at most once per process.
         */
        @JvmField
        var layoutTypeChecked: Boolean = false

        /**
         * Cached reflective field used by setOverlapAnchor below API 23. It stays null when the
         * field could not be found.
         */
        @JvmField
        var overlapAnchorField: Field? = null

        /**
         * Set after the first attempt so a failed lookup is not retried on every call.
         */
        @JvmField
        var overlapAnchorChecked: Boolean = false

        fun setOverlapAnchor(popup: widget.AppPopupWindow, overlapAnchor: Boolean) {
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the call is handed to m_2.c and no reflection is used.
                m_2.c(popup, overlapAnchor)
            } else {
                if (!overlapAnchorChecked) {
                    try {
                        // Below API 23 the private field is looked up by name. A missing field is
                        // logged once, and later calls do nothing.
                        overlapAnchorField = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                        overlapAnchorField!!.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        Log.i(
                            "PopupWindowCompatApi21",
                            "Could not fetch mOverlapAnchor field from PopupWindow",
                            e
                        )
                    }
                    overlapAnchorChecked = true
                }
                val field = overlapAnchorField
                if (field != null) {
                    try {
                        // Setting the field can still fail with an access error, which is logged
                        // and otherwise ignored.
                        field.set(popup, overlapAnchor)
                    } catch (e: IllegalAccessException) {
                        Log.i(
                            "PopupWindowCompatApi21",
                            "Could not set overlap anchor field in PopupWindow",
                            e
                        )
                    }
                }
            }
        }

        fun setWindowLayoutType(window: PopupWindow, layoutType: Int) {
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the call is handed to m_2.d.
                m_2.d(window, layoutType)
            } else {
                if (!layoutTypeChecked) {
                    try {
                        // Every lookup failure is swallowed, and then each later call below API 23
                        // does nothing because the method stays null.
                        setWindowLayoutTypeMethod = PopupWindow::class.java.getDeclaredMethod(
                            "setWindowLayoutType",
                            Integer.TYPE
                        )
                        setWindowLayoutTypeMethod!!.isAccessible = true
                    } catch (e: Exception) {
                    }
                    layoutTypeChecked = true
                }
                val method = setWindowLayoutTypeMethod
                if (method != null) {
                    try {
                        method.invoke(window, layoutType)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Returns null for a null drawable. With a color list, x_2.w(drawable) is mutated and
         * receives the tint mode when one is given. Without a list, the same drawable comes back,
         * mutated in place only below API 23.
         */
        fun tintDrawable(
            drawable: Drawable?,
            list: ColorStateList?,
            mode: PorterDuff.Mode?
        ): Drawable? {
            val useTintCompat = Build.VERSION.SDK_INT < 23
            val resultDrawable = if (drawable == null) {
                null
            } else {
                if (list != null) {
                    val wrappedDrawable = x_2.w(drawable).mutate()
                    if (mode != null) {
                        DrawableTints.setTintMode(wrappedDrawable, mode)
                    }
                    wrappedDrawable
                } else {
                    if (useTintCompat) {
                        drawable.mutate()
                    }
                    drawable
                }
            }
            return resultDrawable
        }

        /**
         * The state stays null until the back stack flow emits its first entry, so callers must
         * handle a null entry.
         */
        @Composable
        fun rememberNavState(navController: NavController2) =
            navController.currentBackStackEntryFlow.collectAsState(null)

        /**
         * Registers three navigators on a new controller: the graph navigator first, then the
         * screen and dialog navigators.
         */
        fun createNavController(context: Context) = NavController(context).apply {
            val navCtl = this
            navCtl.navigatorProvider.apply {
                // The graph navigator is given the provider it is registered in.
                this.addNavigator(NavGraphBuilder(this))
            }
            navCtl.navigatorProvider.addNavigator(ScreenNavigator())
            navCtl.navigatorProvider.addNavigator(DialogScreenNavigator())
        }

        /**
         * Maps each error kind to a string resource id. Adding an ErrorKind case requires a branch
         * here.
         */
        fun ErrorKind.messageRes(): Int {
            return when (this) {
                is ErrorKind.General -> 2131886494
                is ErrorKind.Network -> 2131886248
                is ErrorKind.Server -> 2131886246
                is ErrorKind.Auth -> 2131886245
                is ErrorKind.NotFound -> 2131886247
                is ErrorKind.Timeout -> 2131886249
            }
        }

        /**
         * Locates the emoji metadata in a font file and returns a view onto its root table. The
         * buffer is duplicated, so the caller's position and byte order stay unchanged.
         */
        @Throws(IOException::class)
        fun readFontMetadata(buffer: MappedByteBuffer): FontMetadata {
            val changedBuffer = buffer.duplicate()
            changedBuffer.order(ByteOrder.BIG_ENDIAN)

            // The 4-byte version field at the start of the font is skipped before the table count.
            changedBuffer.position(changedBuffer.position() + 4)
            // The table count is read as an unsigned 16-bit value. More than 100 tables is
            // rejected as unreadable.
            val tableCount = changedBuffer.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }

            // Skips the remaining 6 bytes of the header, so each loop step reads one 16-byte table
            // record: tag, checksum, offset, length.
            changedBuffer.position(changedBuffer.position() + 6)
            var metadataOffset = -1L
            for (i in 0 until tableCount) {
                val tag = changedBuffer.int
                changedBuffer.position(changedBuffer.position() + 4) // checksum
                val offset = changedBuffer.int.toLong() and 0xffffffffL
                changedBuffer.position(changedBuffer.position() + 4) // length

                // 'meta' table
                if (1835365473 == tag) {
                    metadataOffset = offset
                    break
                }
            }

            if (metadataOffset != -1L) {
                // This moves to metadataOffset as an absolute index in the buffer.
                changedBuffer.position(changedBuffer.position() + (metadataOffset - changedBuffer.position()).toInt())
                // Skips the first 12 bytes of the metadata table header to reach the data map
                // count.
                changedBuffer.position(changedBuffer.position() + 12)
                val mapCount = changedBuffer.int.toLong() and 0xffffffffL
                var i = 0
                while (i < mapCount) {
                    val tag = changedBuffer.int
                    val dataOffset = changedBuffer.int.toLong() and 0xffffffffL
                    // Each data map record is 12 bytes: tag, offset and length. The length is read
                    // only to move past it.
                    changedBuffer.int

                    // 'Emji' or 'emji' data map
                    if (1164798569 == tag || 1701669481 == tag) {
                        // The data map offset is relative to the start of the metadata table, so
                        // the table offset is added back.
                        changedBuffer.position((dataOffset + metadataOffset).toInt())
                        val metadata = FontMetadata()
                        // The payload switches to little-endian. The first int is an offset from
                        // its own position to the root table.
                        changedBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val rootPosition = changedBuffer.position() + changedBuffer.getInt(changedBuffer.position())
                        metadata.byteBuffer = changedBuffer
                        metadata.position = rootPosition
                        // The root table begins with a signed offset back to its vtable, and the
                        // vtable's first short gives the vtable size.
                        val vtableStart = rootPosition - changedBuffer.getInt(rootPosition)
                        metadata.vtableStart = vtableStart
                        metadata.vtableSize = changedBuffer.getShort(vtableStart).toInt()
                        return metadata
                    }
                    i++
                }
            }
            // Reached when the font has no metadata table or none of its data maps carries a
            // matching tag.
            throw IOException("Cannot read metadata.")
        }

