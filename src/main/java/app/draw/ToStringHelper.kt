/*
 * Helpers for drawing onto canvas scopes, building Android paths, formatting strings, masking bits
 * and hashing values. The draw helpers fill in a default for each argument whose bit is set in a
 * mask, then forward to a single CanvasScope or LayoutDrawScope call. The path helpers reuse a
 * RectF and a radii array cached on each AndroidGraphicsPath, so repeated calls do not allocate.
 * The subtract function supplies the size defaults, computing the space left between an origin and
 * the scope's edge. The remaining functions are independent one-liners with no shared state.
 */
package app.draw

import android.graphics.RectF
import app.support2.CornerRadius
import app.support2.Offset
import app.support2.Rect
import app.support2.RoundRect
import app.support2.Size
import cache.CacheMetadata
import cache.CacheMetadataImpl
import drawscope.CanvasScope
import drawscope.FillStyle
import drawscope.PaintStyle
import drawscope.ShapeStyle
import graphics.AndroidGraphicsPath
import graphics.DrawCanvas
import graphics.FillBrush
import graphics.GraphicsHelpers
import graphics.GraphicsPath
import graphics.ImageData
import graphics.ShaderFill
import graphics.TintFilter
import java.nio.ByteBuffer
import kotlin.jvm.internal.Intrinsics
import media.MediaInput
import media.MediaInputHolder
import node.LayoutDrawScope
import node.NodeValue
import output.OutputSink
import runtime.GroupComposer
import spacing.SpacerLayout
import theme.AppTheme
import ui.ElementChain
import ui.EmptyChain
import util.DataChunk
import util.Logger

/**
 * Consumes one element, and `!!` throws a NullPointerException if that element is null, before an
 * empty ClassCastException is built and returned to the caller rather than thrown.
 */
fun castFailure(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!
    return ClassCastException()
}

/**
 * The offset counts from the end, so offset 1 gives the last element; 0 or any offset above the
 * size throws IndexOutOfBoundsException.
 */
fun elementFromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

fun concatInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
    io.ktor.utils.io.v_2.d(value, builder)
    builder.append(suffix)
    return builder.toString()
}

fun appendStringAndChar(builder: StringBuilder, value: String?, suffix: Char): String {
    builder.append(value as Any?)
    builder.append(suffix)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Throws Kotlin's Java-style NullPointerException only when the value is zero; any other value
 * returns normally.
 */
fun throwNullIfZero(value: Int) {
    if (value == 0) {
        Intrinsics.throwJavaNpe()
    }
}

/**
 * The group is started before the update, so the value is recorded inside the new group.
 */
fun startGroupAndUpdate(key: Int, composer: GroupComposer, index: Int, value: NodeValue) {
    composer.startGroup(key)
    composer.update(index, value)
}

/**
 * Like throwNullIfZero, but the exception names parameterName as the null parameter.
 */
fun throwParameterNullIfZero(value: Int, parameterName: String) {
    if (value == 0) {
        Intrinsics.throwParameterIsNullNPE(parameterName)
    }
}

/**
 * Example: number 3, prefix "retry " and tag "Net" log the warning "retry 3" under tag "Net".
 */
fun logWithNumber(number: Int, prefix: String, tag: String) {
    Logger.warn(tag, StringBuilder(prefix).append(number).toString())
}

fun attachInput(input: MediaInput, sink: OutputSink) {
    sink.attach(MediaInputHolder(input))
}

/**
 * Any stage outside 1..6 gives the literal text "null", not a null reference.
 */
fun stageName(stage: Int): String = when (stage) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

fun writeChunk(sink: OutputSink, chunk: DataChunk, index: Int) {
    sink.write(index, chunk)
}

// Size left over after moving the origin to offset
fun subtract(size: Long, offset: Long): Long =
    io.ktor.utils.io.internal.o_2.a(Size.getWidth(size) - Offset.getX(offset), Size.getHeight(size) - Offset.getY(offset))

/**
 * The check also rejects a null source. Both coordinates come from the zero offset 0L.
 */
fun addPathAtOrigin(target: AndroidGraphicsPath, source: AndroidGraphicsPath?) {
    if (source !is AndroidGraphicsPath) {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    }
    val sourcePath = source.path
    val x = Offset.getX(0L)
    val y = Offset.getY(0L)
    target.path.addPath(sourcePath, x, y)
}

fun addRect(path: GraphicsPath, rect: Rect) {
    val androidPath = path as AndroidGraphicsPath
    // Any NaN edge skips the path entirely and ends in the IllegalStateException below.
    if (!rect.left.isNaN() && !rect.top.isNaN() && !rect.right.isNaN() && !rect.bottom.isNaN()) {
        // The RectF is created on first use and then reused by later calls on the same path,
        // including addRoundRect.
        if (androidPath.rect == null) {
            androidPath.rect = RectF()
        }
        androidPath.rect!!.set(rect.left, rect.top, rect.right, rect.bottom)
        androidPath.path.addRect(androidPath.rect!!, GraphicsHelpers.toPathDirection(1))
        return
    }
    throw IllegalStateException("Invalid rectangle, make sure no value is NaN")
}

fun addRoundRect(path: GraphicsPath, roundRect: RoundRect) {
    val androidPath = path as AndroidGraphicsPath
    // Unlike addRect, no NaN check is made here before the bounds are stored.
    if (androidPath.rect == null) {
        androidPath.rect = RectF()
    }
    val bottom = roundRect.bottom
    val top = roundRect.top
    androidPath.rect!!.set(roundRect.left, top, roundRect.right, bottom)
    // The eight-slot array is allocated once per path and overwritten on every call.
    if (androidPath.radii == null) {
        androidPath.radii = FloatArray(8)
    }
    // Corner radii as x/y pairs, clockwise from the top left
    val radii = androidPath.radii!!
    val topLeft = roundRect.topLeftRadius
    radii[0] = CornerRadius.getX(topLeft)
    radii[1] = CornerRadius.getY(topLeft)
    val topRight = roundRect.topRightRadius
    radii[2] = CornerRadius.getX(topRight)
    radii[3] = CornerRadius.getY(topRight)
    val bottomRight = roundRect.bottomRightRadius
    radii[4] = CornerRadius.getX(bottomRight)
    radii[5] = CornerRadius.getY(bottomRight)
    val bottomLeft = roundRect.bottomLeftRadius
    radii[6] = CornerRadius.getX(bottomLeft)
    radii[7] = CornerRadius.getY(bottomLeft)
    androidPath.path.addRoundRect(androidPath.rect!!, androidPath.radii!!, GraphicsHelpers.toPathDirection(1))
}

fun clipToPath(canvas: DrawCanvas, path: GraphicsPath) {
    canvas.clipPath(path, 1)
}

/**
 * Bit 0x80 is always set in the result. Example: 1, 2 and 4 give 0x87.
 */
fun combineFlags(first: Int, second: Int, third: Int): Int = first or second or third or 0x80

// In the draw helpers below, bits of mask select default arguments
fun drawArcWithDefaults(
    ctx: CanvasScope,
    color: Long,
    startAngle: Float,
    sweepAngle: Float,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: ShapeStyle,
    mask: Int,
) {
    // Only bit 0x40 is honoured here and replaces alpha with 1.0f. The other arguments pass
    // through unchanged.
    ctx.drawArc(color, startAngle, sweepAngle, topLeft, size, if ((mask and 0x40) != 0) 1.0f else alpha, style, null, 3)
}

fun drawCircleWithDefaults(
    scope: CanvasScope,
    color: Long,
    radius: Float,
    center: Long,
    style: PaintStyle,
    mask: Int,
) {
    // Bit 2 sets the radius to half the shorter side, so a 100x60 scope gets radius 30. Bit 4 uses
    // the scope's center, and bit 0x10 forces FILL. Alpha is always 1.0f.
    scope.drawCircle(
        color,
        if ((mask and 2) != 0) Size.getMinDimension(scope.size) / 2.0f else radius,
        if ((mask and 4) != 0) scope.center else center,
        1.0f,
        if ((mask and 0x10) != 0) FillStyle.FILL else style,
        null,
        3,
    )
}

fun drawImageWithDefaults(
    ctx: CanvasScope,
    image: ImageData,
    srcOffset: Long,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    colorFilter: TintFilter?,
    filterQuality: Int,
    mask: Int,
) {
    // Bit 2 zeroes the source offset and bit 0x10 makes the destination size equal srcSize. Bit
    // 0x20 sets alpha to 1.0f and bit 0x200 sets filter quality to 1. The destination offset is
    // always 0L.
    ctx.drawImage(
        image,
        if ((mask and 2) != 0) 0L else srcOffset,
        srcSize,
        0L,
        if ((mask and 0x10) != 0) srcSize else dstSize,
        if ((mask and 0x20) != 0) 1.0f else alpha,
        FillStyle.FILL,
        colorFilter,
        3,
        if ((mask and 0x200) != 0) 1 else filterQuality,
    )
}

/**
 * Bypasses the scope's drawImage and draws straight on the underlying canvas at offset 0L, with a
 * paint configured for FILL, full alpha and the given filter.
 */
fun drawImageAtOrigin(scope: LayoutDrawScope, image: ImageData, colorFilter: TintFilter?) {
    val fill = FillStyle.FILL
    val canvasState = scope.canvasScope
    canvasState.drawParams.canvas.drawImage(image, 0L, canvasState.configurePaint(null, fill, 1.0f, colorFilter, 3, 1))
}

fun drawLineDefaults(
    ctx: CanvasScope,
    color: Long,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    mask: Int,
) {
    // Bit 0x10 replaces cap with 0. Alpha is fixed at 1.0f.
    ctx.drawLine(color, start, end, strokeWidth, if ((mask and 0x10) != 0) 0 else cap, 1.0f, null, 3)
}

fun drawPathWithBrushDefaults(
    ctx: CanvasScope,
    path: GraphicsPath,
    brush: FillBrush,
    alpha: Float,
    style: ShapeStyle,
    mask: Int,
) {
    // Bit 4 sets alpha to 1.0f and bit 8 forces FILL. Bit 0x20 chooses the final argument: 3 when
    // set, 0 when clear.
    ctx.drawPathWithBrush(
        path,
        brush,
        if ((mask and 4) != 0) 1.0f else alpha,
        if ((mask and 8) != 0) FillStyle.FILL else style,
        null,
        if ((mask and 0x20) != 0) 3 else 0,
    )
}

fun drawPathDefaults(
    ctx: CanvasScope,
    path: GraphicsPath,
    color: Long,
    alpha: Float,
    style: PaintStyle,
    mask: Int,
) {
    // Bit 4 gives alpha 1.0f and bit 8 gives FILL. The final argument is always 3.
    ctx.drawPath(path, color, if ((mask and 4) != 0) 1.0f else alpha, if ((mask and 8) != 0) FillStyle.FILL else style, null, 3)
}

fun drawRectWithBrushDefaults(
    scope: LayoutDrawScope,
    brush: FillBrush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: PaintStyle,
    mask: Int,
) {
    var origin = topLeft
    // The origin default is applied first because the size default below is measured from the
    // final origin. Example: in a 200x100 scope, origin (20,10) with bit 4 gives size 180x90, but
    // bits 2 and 4 together give 200x100.
    if ((mask and 2) != 0) {
        origin = 0L
    }
    scope.drawRectWithBrush(
        brush,
        origin,
        if ((mask and 4) != 0) subtract(scope.size, origin) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        if ((mask and 0x10) != 0) FillStyle.FILL else style,
        null,
        3,
    )
}

fun drawRectWithOffset(
    ctx: CanvasScope,
    color: Long,
    size: Long,
    alpha: Float,
    mask: Int,
) {
    // Always drawn from offset 0L with FILL. Bit 4 makes the size the whole scope, bit 8 gives
    // alpha 1.0f, and bit 0x40 picks 3 over 0 as the final argument.
    ctx.drawRect(
        color,
        0L,
        if ((mask and 4) != 0) subtract(ctx.size, 0L) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        FillStyle.FILL,
        null,
        if ((mask and 0x40) != 0) 3 else 0,
    )
}

fun drawRoundRectWithBrushDefaults(
    scope: LayoutDrawScope,
    fill: ShaderFill,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: PaintStyle,
    mask: Int,
) {
    var origin = topLeft
    // Same ordering as drawRectWithBrushDefaults: a zeroed origin makes bit 4 cover the whole
    // scope. Bit 0x20 forces FILL, and alpha is fixed at 1.0f.
    if ((mask and 2) != 0) {
        origin = 0L
    }
    scope.drawRoundRectWithBrush(
        fill,
        origin,
        if ((mask and 4) != 0) subtract(scope.size, origin) else size,
        cornerRadius,
        1.0f,
        if ((mask and 0x20) != 0) FillStyle.FILL else style,
        null,
        3,
    )
}

fun drawRoundRectWithDefaults(
    ctx: CanvasScope,
    color: Long,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: PaintStyle,
    mask: Int,
) {
    // Only bit 2 is read, and it moves the top-left to 0L. Size, radius and style pass through
    // unchanged.
    ctx.drawRoundRect(color, if ((mask and 2) != 0) 0L else topLeft, size, cornerRadius, style, 1.0f, null, 3)
}

// Content length stored in cache metadata, or -1 when unknown
fun contentLength(metadata: CacheMetadata): Long {
    // ByteBuffer reads the first eight bytes as a big-endian long. A stored array shorter than
    // eight bytes throws BufferUnderflowException.
    val bytes = (metadata as CacheMetadataImpl).metadataMap["exo_len"] as ByteArray?
    return if (bytes != null) ByteBuffer.wrap(bytes).long else -1L
}

/**
 * Keeps only bits 7 and 8. Example: 0x1C5 gives 0x180.
 */
fun maskPairBits(value: Int): Int = value and 0x180

fun maskSingleBit(value: Int): Int = value and 0x40

/**
 * Maps value relative to origin, then scales and offsets it. Example: value 5, origin 2, scale 3
 * and shift 1 give 10.
 */
fun scaleAndShift(value: Float, origin: Float, scale: Float, shift: Float): Float = (value - origin) * scale + shift

/**
 * Hashes the float's bit pattern, so 0.0f and -0.0f hash differently. The sum and product wrap on
 * Int overflow.
 */
fun hashFloat(value: Float, seed: Int, multiplier: Int): Int = (value.toBits() + seed) * multiplier

fun hashList(list: List<*>, seed: Int, multiplier: Int): Int = (list.hashCode() + seed) * multiplier

fun spacerThenBackground(
    spacerModifier: EmptyChain,
    size: Float,
    composer: GroupComposer,
    themeComposer: GroupComposer,
    backgroundModifier: EmptyChain,
): ElementChain {
    // The spacer is placed through composer before the returned chain is built. Only the theme
    // lookup uses themeComposer.
    SpacerLayout.place(composer, androidx.compose.foundation.layout.c_2.c(spacerModifier, size))
    // The background is built from backgroundModifier, the theme's background color and the
    // rectangle shape, then a fixed chain element is appended.
    return androidx.compose.foundation.a_2.b(backgroundModifier, AppTheme.colors(themeComposer).background, GraphicsHelpers.rectangleShape)
        .then(androidx.compose.foundation.layout.c_2.a)
}

fun spacerThenSize(
    spacerModifier: ElementChain,
    size: Float,
    composer: GroupComposer,
    nextModifier: EmptyChain,
    nextSize: Float,
): ElementChain {
    // Places a spacer sized from spacerModifier, then returns nextModifier sized to nextSize for
    // the caller to use.
    SpacerLayout.place(composer, androidx.compose.foundation.layout.c_2.c(spacerModifier, size))
    return androidx.compose.foundation.layout.c_2.c(nextModifier, nextSize)
}
