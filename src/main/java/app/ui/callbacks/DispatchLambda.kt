/*
 * Turns one callback class into many small callbacks: the integer kind chosen at construction
 * picks which branch invoke runs, and the three untyped fields hold that branch's captured values.
 * Each branch casts the argument and the fields back to the types it expects, then does one job:
 * placing a measured child during layout, reading from a channel, assigning a typed stored
 * variable, drawing text-field highlights and text, walking cursor rows, choosing a payment screen
 * state, registering an observer, listener or back callback, or evaluating layout expressions.
 * Most branches return Unit. Registration branches return an object that undoes the registration,
 * and a few return a computed value.
 */
package app.ui.callbacks

import actions.ActionLambda
import android.view.View
import animation.AnimatedValue
import app.state.ViewStateHolder
import app.storage.ArrayStoredValue
import app.storage.BooleanStoredValue
import app.storage.DoubleStoredValue
import app.storage.IntStoredValue
import app.storage.LongStoredValue
import app.storage.ObjectStoredValue
import app.storage.StoredValue
import app.storage.StringStoredValue
import app.storage.UriStoredValue
import app.payment.state.ContentState
import app.ui.common.ComposeCallback
import app.ui.common.VariableContext
import backpress.BackDispatcher
import bridge.StateObserver
import carousel.Border
import carousel.DivLayoutParams
import carousel.DivState
import carousel.ReactionsCount
import carousel.ReviewsResponseData
import carousel.SizeUnit
import carousel.SizedDiv
import channel.ReadableChannel
import colors.ColorValue
import containers.BorderedView
import coroutines.TaskScope
import db.CursorSource
import div.binder.DivUtils
import div.binder.ViewFactory
import drawing.DrawContext
import drawing.Fill
import editing.ListMapper
import editing.StateTransitions
import expressions.ExpressionList
import expressions.ExpressionResolver
import gestures.Orientation
import graphics.CanvasUtils
import graphics.Color
import graphics.Node
import graphics.Shadow
import graphics.Size
import handlers.BackCallback
import input.ChannelSubscription
import input.Spanner
import input.TextFieldValueState
import interop.ViewFactoryHolder
import interop.ViewHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.DrawScope
import layout.DrawStyle
import layout.MeasureScope
import listeners.Listener
import material.DrawerState
import material.DrawerValue
import material.ScrollHolder
import material.Spacing
import nav.TransitionNode
import nav.TransitionTarget
import node.Owner
import numbers.MathUtils
import observers.ObserverEntry
import options.CardInfo
import payment.CardWithLoyalty
import org.json.JSONArray
import org.json.JSONObject
import app.ui4.MiscUtils
import paystate.ScreenState
import platform.AndroidViewsOwner
import platform.CallbackRemover
import records.CursorRecord
import records.RecordTable
import request.Source
import saveable.EffectDisposer
import saveable.MapEntry
import saveable.MapHolder
import semantics.Journal
import semantics.RecordFilter
import semantics.SemanticsKeys
import semantics.Tracks
import snapshot.ListenerList
import sources.Registry
import state.MutableState
import style.ForegroundStyles
import style.TextDecoration
import text.LinkAnnotation
import text.MultiParagraph
import text.PendingDraw
import text.TextRange
import textfield.LinkInteraction
import textfield.PointerScope
import textfield.TextLayoutHolder
import textfield.ValueCallback
import timeout.TimeoutMapper
import unit.Density
import unit.Offset
import viewmodel.PaymentViewModel
import carousel.DivCollection
import carousel.LayoutMode
import views.Orientable
import views.WrapHolder
import welritec.paymentways.Widget
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.Locale

/** One-argument callback whose behaviour is selected by [kind]. */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds kind 1 and reorders the arguments so that first holds the offset holder, second the
     * measured child and third the measure scope. Branch 1 casts the fields in exactly that order.
     */
    constructor(holder: OffsetHolder, scope: MeasureScope, placeable: DrawStyle) :
            this(1, holder, placeable, scope)

    /**
     * Builds kind 11. The field order is first = scroll holder, second = child, third = scope,
     * which is the same layout kinds 1 and 10 expect.
     */
    constructor(scope: MeasureScope, holder: ScrollHolder, placeable: DrawStyle) :
            this(11, holder, placeable, scope)

    /**
     * Generic placement constructor. The caller supplies the kind, and the fields are filled as
     * first = target, second = child, third = scope. Use it only with a kind whose branch casts
     * first to the type of target, or invoke throws ClassCastException.
     */
    constructor(placeable: DrawStyle, scope: MeasureScope, target: Any?, kind: Int) :
            this(kind, target, placeable, scope)

    /**
     * Builds kind 5. The value to assign goes to first, the state holder used for error reports to
     * second, and the variable name used in messages to third. The context argument is not stored.
     */
    constructor(context: VariableContext, value: Any?, view: ViewStateHolder, name: String) :
            this(5, value, view, name)

    /**
     * Builds kind 25. The field order is first = expressions, second = resolver, third = callback
     * that receives the packed flags.
     */
    constructor(counts: ReactionsCount, resolver: ExpressionResolver, callback: (Any?) -> Any?) :
            this(25, counts, resolver, callback)

    /**
     * Builds kind 24. Here the callback sits in first, the view whose display metrics are read in
     * second, and the resolver in third.
     */
    constructor(callback: (Any?) -> Any?, view: BorderedView, resolver: ExpressionResolver) :
            this(24, callback, view, resolver)

    /**
     * Builds kind 14. The callback goes to first, the expression list to second and the resolver
     * to third.
     */
    constructor(callback: (Any?) -> Any?, list: ExpressionList, resolver: ExpressionResolver) :
            this(14, callback, list, resolver)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {

        // Every branch uses unchecked casts on p1 and the fields. If a kind is paired with fields
        // from another constructor, or p1 has the wrong type, the call fails with
        // ClassCastException rather than being ignored.
        return when (kind) {
            // Places the child at fixed x and y values from the params. Both values are converted
            // to pixels with the scope's density before placement.
            0 -> {
                val scope = p1 as DrawScope
                val h = first as DrawParams
                val density: Density = third as MeasureScope
                val placeable = second as DrawStyle
                // The rtlAware flag decides between placeRelative and place. The pixel coordinates
                // are the same in both cases.
                if (h.rtlAware) {
                    DrawScope.placeRelative(scope, placeable, density.toPx(h.x), density.toPx(h.y))
                } else {
                    DrawScope.place(scope, placeable, density.toPx(h.x), density.toPx(h.y))
                }
                Unit
            }

            // Asks the holder's offset block for an Offset by evaluating it against the measure
            // scope. That Offset then becomes the child's position with a layer.
            1 -> {
                val scope = p1 as DrawScope
                val h = first as OffsetHolder
                // The Offset packs x into the high 32 bits and y into the low 32 bits. For
                // example, packed 0x0000000A00000014 splits into x = 10 and y = 20. A low word of
                // 0xFFFFFFFF becomes y = -1 after toInt.
                val packed = (h.offsetBlock.invoke(third as MeasureScope) as Offset).packedValue
                val placeable = second as DrawStyle
                // When relative is true the relative layer placement is used. Otherwise the child
                // is placed with a layer through the overload that takes the extra null and 12
                // arguments.
                if (h.relative) {
                    DrawScope.placeRelativeWithLayer(
                        scope, placeable,
                        (packed shr 32).toInt(), (0xFFFFFFFFL and packed).toInt()
                    )
                } else {
                    DrawScope.placeWithLayer(
                        scope, placeable,
                        (packed shr 32).toInt(), (0xFFFFFFFFL and packed).toInt(), null, 12
                    )
                }
                Unit
            }

            // Works like kind 0 but takes its position from the start and top padding of an extent
            // holder. The rtl choice is driven by layoutRelative.
            2 -> {
                val scope = p1 as DrawScope
                val h = first as ExtentHolder
                val density: Density = third as MeasureScope
                val placeable = second as DrawStyle
                if (h.layoutRelative) {
                    DrawScope.placeRelative(scope, placeable, density.toPx(h.startPadding), density.toPx(h.topPadding))
                } else {
                    DrawScope.place(scope, placeable, density.toPx(h.startPadding), density.toPx(h.topPadding))
                }
                Unit
            }

            // Positions the child at its left and top insets, converted to pixels.
            3 -> {
                val scope = p1 as DrawScope
                val h = first as InsetHolder
                val insets = h.padding
                val density = third as MeasureScope
                // Only the left inset depends on the layout direction. The top inset ignores it,
                // and the result always goes through plain place.
                val i1 = density.toPx(insets.leftInset(density.layoutDirection))
                val i2 = density.toPx(h.padding.topInset())
                DrawScope.place(scope, second as DrawStyle, i1, i2)
                Unit
            }

            // Reads from the channel into the given buffer and stores the byte count in the shared
            // IntRef for the caller to pick up.
            4 -> {
                val buffer = p1 as ByteBuffer
                val read: Int
                // If the read throws, the IntRef keeps its previous value. A
                // SocketTimeoutException is converted by TimeoutMapper using the request Source
                // held in third. Every other throwable is rethrown unchanged.
                try {
                    read = (second as ReadableChannel).read(buffer)
                } catch (e1: Throwable) {
                    throw if (e1 is SocketTimeoutException) TimeoutMapper.mapTimeout(third as Source, e1) else e1
                }
                (first as Ref.IntRef).element = read
                Unit
            }

            // Assigns the captured value to whichever typed stored variable arrives as p1. The
            // casts are exact and no numeric conversion happens. A value of the wrong type is
            // reported through ComposeCallback and the variable is left unchanged.
            5 -> {
                val v = p1 as StoredValue
                // Starts as "array", but every branch overwrites it before it appears in a
                // message. The JSONArray branch sets it without an "array" case because a
                // JSONArray would already have passed its cast.
                var typeName = "array"
                val view = second as ViewStateHolder
                val name = third as String
                // Each branch follows the same order. It tries a safe cast and reports the
                // mismatch with a readable type name. It then assigns only when the cast
                // succeeded, so a bad value is reported and nothing is written.
                if (v is ArrayStoredValue) {
                    val runtimeValue = first as? JSONArray
                    if (runtimeValue == null) {
                        // Int and Double values are reported as "number" and JSONObject as "dict".
                        // Any other type falls back to its lower-cased simple class name, so a
                        // Long reaches the message as "long".
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        v.setArray(runtimeValue)
                    }
                } else if (v is BooleanStoredValue) {
                    val runtimeValue = first as? Boolean
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        // Boolean, Int, Double and Long variables compare before writing and call
                        // notifyChanged only on a real change. Assigning the current value again
                        // therefore triggers no observers.
                        if (v.storedBoolean != runtimeValue) {
                            v.storedBoolean = runtimeValue
                            v.notifyChanged(v)
                        }
                    }
                } else if (v is IntStoredValue) {
                    // The cast is exact, so a Long or Double given to an Int variable fails. For
                    // example, 1.5 for variable n is reported as "invalid type (number) to
                    // variable n".
                    val runtimeValue = first as? Int
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        val intValue = runtimeValue.toInt()
                        ColorValue(intValue)
                        if (v.storedInt != intValue) {
                            v.storedInt = intValue
                            v.notifyChanged(v)
                        }
                    }
                } else if (v is ObjectStoredValue) {
                    val runtimeValue = first as? JSONObject
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        v.setObject(runtimeValue)
                    }
                } else if (v is DoubleStoredValue) {
                    val runtimeValue = first as? Double
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        val doubleValue = runtimeValue.toDouble()
                        if (v.storedDouble != doubleValue) {
                            v.storedDouble = doubleValue
                            v.notifyChanged(v)
                        }
                    }
                } else if (v is LongStoredValue) {
                    // A boxed Integer does not pass as? Long. An Int value of 3 sent to a Long
                    // variable is reported as type "number" and leaves the variable as it was.
                    val runtimeValue = first as? Long
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        val longValue = runtimeValue.toLong()
                        if (v.storedLong != longValue) {
                            v.storedLong = longValue
                            v.notifyChanged(v)
                        }
                    }
                } else if (v is StringStoredValue) {
                    val runtimeValue = first as? String
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        v.setFromString(runtimeValue)
                    }
                } else if (v is UriStoredValue) {
                    val runtimeValue = first as? android.net.Uri
                    if (runtimeValue == null) {
                        typeName = when (first) {
                            is Int, is Double -> "number"
                            is JSONObject -> "dict"
                            is JSONArray -> "array"
                            else -> first!!.javaClass.simpleName.lowercase(Locale.ROOT)
                        }
                        ComposeCallback.report(
                            view,
                            IllegalArgumentException("Trying to set value with invalid type ($typeName) to variable $name")
                        )
                    }
                    if (runtimeValue != null) {
                        v.setUri(runtimeValue)
                    }
                }
                v
            }

            6 -> {
                val r = p1 as TextFieldValueState
                (second as MutableState<Any?>).value = r
                val state = third as MutableState<Any?>
                // The old text must be read before it is overwritten two lines below. Otherwise
                // the comparison would always find the two equal and the change callback would
                // never run.
                val textChanged = (state.value as String?) != r.annotated.text
                val annotated = r.annotated
                state.value = annotated.text

                // The callback in first fires only when the text itself changed. Selection-only or
                // composition-only updates still refresh both states but stay silent.
                if (textChanged) {
                    (first as (Any?) -> Any?).invoke(annotated.text)
                }
                Unit
            }

            // Paints the highlight, deletion preview or selection background, then the text itself.
            7 -> {
                // Draws nothing when the text has no layout result yet. At most one range
                // background is drawn, in priority order: highlight, then deletion preview, then
                // the selection from second.
                val p0 = p1 as DrawContext
                val h = first as TextLayoutHolder
                val proxy = h.layoutResult()
                if (proxy != null) {
                    val c0 = p0.context().canvas()
                    val highlight = (h.highlightRange.value as TextRange).packedRange
                    val deletion = (h.deletionRange.value as TextRange).packedRange
                    val selectionColor = h.selectionColor
                    // Each range is packed as a TextRange. Its min and max are mapped through the
                    // spanner before the path is requested, and a range that maps to an empty span
                    // draws no path.
                    val collapsed = TextRange.isCollapsed(highlight)
                    val spanner = third as Spanner
                    val result = proxy.result
                    val paint = h.highlightPaint
                    val input = result.input
                    if (!collapsed) {
                        paint.setColorValue(selectionColor)
                        val b0 = spanner.toTransformed(TextRange.min(highlight))
                        val b1 = spanner.toTransformed(TextRange.max(highlight))
                        if (b0 != b1) {
                            c0.drawPath(result.pathForRange(b0, b1), paint)
                        }
                    } else if (!TextRange.isCollapsed(deletion)) {
                        // The deletion preview uses the text's own colour at one fifth of its
                        // alpha. Opaque text at alpha 1.0 gives 0.2, and text at alpha 0.5 gives
                        // 0.1. When the style colour is unspecified, Color.Default is the base.
                        val colorValue = input.style.textColor()
                        var color: Color? = Color(colorValue)
                        // 16L marks an unspecified color
                        if (colorValue == 16L) {
                            color = null
                        }
                        val baseColor = color?.packedColor ?: Color.Default
                        paint.setColorValue(Color.withAlpha(Color.alpha(baseColor) * 0.2f, baseColor))
                        val b0 = spanner.toTransformed(TextRange.min(deletion))
                        val b1 = spanner.toTransformed(TextRange.max(deletion))
                        if (b0 != b1) {
                            c0.drawPath(result.pathForRange(b0, b1), paint)
                        }
                    } else {
                        // Reached only when both the highlight and deletion ranges are collapsed.
                        // A collapsed selection, such as a bare cursor, draws no background.
                        val selection = (second as TextFieldValueState).selection
                        if (!TextRange.isCollapsed(selection)) {
                            paint.setColorValue(selectionColor)
                            val b0 = spanner.toTransformed(TextRange.min(selection))
                            val b1 = spanner.toTransformed(TextRange.max(selection))
                            if (b0 != b1) {
                                c0.drawPath(result.pathForRange(b0, b1), paint)
                            }
                        }
                    }
                    val clipped = result.hasVisualOverflow() &&
                            !android.support.v4.media.session.b_2.A(input.overflow, 3)
                    // Clipping to the layout size happens only for text that overflows visually
                    // under the overflow test above. Its bounds come from the width in the high 32
                    // bits of size and the height in the low 32 bits.
                    if (clipped) {
                        val size = result.size
                        val bounds = io.ktor.utils.io.x_2.a(
                            0L,
                            io.ktor.utils.io.internal.o_2.a((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt())
                        )
                        // The save here is paired with the restore in the finally block. That
                        // keeps the canvas save stack balanced even if painting the paragraphs
                        // throws.
                        c0.save()
                        c0.clipRect(bounds, 1)
                    }
                    val spanStyle = input.style.spanStyle
                    val decoration = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    val textDecoration = decoration ?: TextDecoration.None
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: Shadow.None
                    val drawStyleValue = spanStyle.drawStyle
                    val drawStyle = drawStyleValue ?: Fill.Default
                    // Missing decoration, shadow and draw style fall back to None, None and
                    // Fill.Default. When the foreground has a brush, the brush is painted with its
                    // opacity; otherwise a solid colour is used. The Unspecified foreground uses
                    // opacity 1 or Color.Default.
                    try {
                        val brush = foreground.brush()
                        val unspecified = ForegroundStyles.Unspecified
                        val paragraphs = result.paragraphs
                        if (brush != null) {
                            MultiParagraph.paintBrush(
                                paragraphs, c0, brush,
                                if (foreground !== unspecified) foreground.opacity() else 1.0f,
                                shadow, textDecoration, drawStyle
                            )
                        } else {
                            MultiParagraph.paintColor(
                                paragraphs, c0,
                                if (foreground !== unspecified) foreground.color() else Color.Default,
                                shadow, textDecoration, drawStyle
                            )
                        }
                    } finally {
                        if (clipped) {
                            c0.restore()
                        }
                    }
                }
                Unit
            }

            // Converts the incoming list with the ListMapper and pushes the result to two
            // consumers.
            8 -> {
                val list = p1 as List<*>
                // The subscription is read from the shared ObjectRef at call time, not at
                // construction. A null element simply skips the update.
                val old = (third as Ref.ObjectRef<*>).element as ChannelSubscription?
                val value = (first as ListMapper).process(list)
                // The existing subscription is updated before the callback in second runs, and
                // both receive the same mapped value.
                old?.update(null, value)
                (second as ValueCallback).invoke(value)
                Unit
            }

            // Merges the link styles that match the current interaction flags.
            9 -> {
                // Uses the link annotation of the pending draw item and adds at most one merged
                // style over its range.
                val p0 = p1 as PointerScope
                val pendingDraw = second as PendingDraw
                val item = pendingDraw.item
                val styles = (item as LinkAnnotation).styles()
                val base = styles?.baseStyle
                val interactions = (third as LinkInteraction).interactions
                // Builds the style in layers. The base is merged with focused, that result with
                // hovered, and that with pressed. A layer whose bit (1, 2 or 4) is clear
                // contributes null. With only base and bit 2 set, the result is
                // base.merge(null).merge(hovered).merge(null).
                var focused = if ((interactions.j() and 1) != 0) (item as LinkAnnotation).styles()?.focusedStyle else null
                if (base != null) {
                    focused = base.merge(focused)
                }
                var hovered = if ((interactions.j() and 2) != 0) (item as LinkAnnotation).styles()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed = if ((interactions.j() and 4) != 0) (item as LinkAnnotation).styles()?.pressedStyle else null
                if (hovered != null) {
                    pressed = hovered.merge(pressed)
                }
                // Nothing is added when the annotation has no styles or every layer came out null.
                if (pressed != null) {
                    p0.builder.addStyle(pressed, pendingDraw.rangeStart, pendingDraw.rangeEnd)
                }
                Unit
            }

            // Lays out two children in a row. The anchor in first goes at the origin, and the
            // child in second is placed to its right with a spacing gap.
            10 -> {
                val p0 = p1 as DrawScope
                val placeable = second as DrawStyle
                val size = placeable.width
                val threshold = Spacing.threshold
                val density: Density = third as MeasureScope
                // The gap depends on the child's width. With a threshold of 10 px, a width of 25
                // exceeds 20 and gets the wide spacing, while a width of 20 gets the narrow one.
                val offset = if (size > density.toPx(threshold) * 2)
                    Spacing.wide else Spacing.narrow
                val anchor = first as DrawStyle
                DrawScope.placeRelative(p0, anchor, 0, 0)
                val anchorWidth = anchor.width
                // A y of minus half the height centres the second child vertically on the top
                // edge. For example, a height of 40 places it at y = -20.
                DrawScope.placeRelative(
                    p0,
                    placeable,
                    density.toPx(offset) + anchorWidth,
                    -placeable.height / 2
                )
                Unit
            }

            // Moves the child by the drag offset along the holder's orientation and uses 0 on the
            // other axis.
            11 -> {
                val p0 = p1 as DrawScope
                val lookingAhead = (third as MeasureScope).isLookingAhead()
                val holder = first as ScrollHolder
                // During a lookahead pass the offset is the anchor position of the drag target,
                // the place the drag is heading. Otherwise requireOffset supplies the current
                // offset.
                val offsetValue = if (lookingAhead) {
                    holder.dragState.anchors().positionOf(holder.dragState.target.value)
                } else {
                    holder.dragState.requireOffset()
                }
                val orientation = holder.orientation
                // Horizontal puts the offset on x and vertical puts it on y. For any other
                // orientation value both are 0. Each offset is rounded to a whole pixel, so 12.6
                // becomes 13.
                val offsetX = if (orientation == Orientation.Horizontal) offsetValue else 0.0f
                val offsetY = if (orientation != Orientation.Vertical) 0.0f else offsetValue
                val i1 = MathUtils.roundToInt(offsetX)
                val i2 = MathUtils.roundToInt(offsetY)
                DrawScope.place(p0, second as DrawStyle, i1, i2)
                Unit
            }

            // Sets the title semantics from first on the receiving journal.
            12 -> {
                val receiver = p1 as Journal
                SemanticsKeys.title.assign(receiver, first as String)
                val drawerState = second as DrawerState
                // The dismiss action is added only while the drawer's current value is Open. A
                // closed drawer exposes no dismiss action, and the action captures the drawer
                // state and the task scope from third.
                if ((drawerState.swipeState.currentValue.value as DrawerValue) == DrawerValue.Open) {
                    Tracks.onDismiss(receiver, ActionLambda(21, drawerState, third as TaskScope))
                }
                Unit
            }

            // Applies the animated values to the graphics node on every call. The node therefore
            // follows the current animation frame instead of a value fixed at construction.
            13 -> {
                val layer = p1 as Node
                val scale = second as AnimatedValue
                // Both scale axes read the same animated value, so scaling is always uniform.
                // Alpha comes from the separate animation in third.
                layer.setScaleX((scale.animatedState.value as Number).toFloat())
                layer.setScaleY((scale.animatedState.value as Number).toFloat())
                layer.setAlpha(((third as AnimatedValue).animatedState.value as Number).toFloat())
                layer.setPivot(((first as MutableState<Any?>).value as Size).packedSize)
                Unit
            }

            // Evaluates every expression in the list against the resolver and hands the whole
            // result list to the callback.
            14 -> {
                val list = (second as ExpressionList).evaluateAll(third as ExpressionResolver)
                (first as (Any?) -> Any?).invoke(list)
                Unit
            }

            // Walks every row of the cursor. Each row whose record passes the filter contributes
            // its key to the shared set.
            15 -> {
                val source = p1 as CursorSource
                val cursor = source.cursor()
                // An empty cursor or a failed moveToFirst skips the loop. Without this check the
                // do-while would build a record from a cursor that is not on a row.
                if (cursor.count != 0 && cursor.moveToFirst()) {
                    do {
                        // A new record wraps the shared cursor on each row. The LinkedHashSet
                        // keeps first-seen key order and drops duplicate keys.
                        val record = CursorRecord(first as RecordTable, cursor)
                        if ((second as RecordFilter).invoke(record) as Boolean) {
                            (third as LinkedHashSet<Any?>).add(record.key)
                        }
                        // Marked consumed only after the filter has run on it.
                        record.consumed = true
                    } while (cursor.moveToNext())
                }
                Unit
            }

            // Derives the payment content state for the current widget and passes it to the view
            // model's reducer. The reducer's return value becomes the callback result.
            16 -> {
                val screenState = p1 as ScreenState
                val content = screenState.content
                // A null content yields an empty title. The same applies to the option label
                // below, so the card title is always built from two non-null strings.
                val title: String = content?.title ?: ""
                val widget = second as Widget
                // Picks the first option whose mapped widget has the same ordinal as the current
                // widget. When none matches, or the content is null, no label is used.
                val paymentWay = content?.options?.firstOrNull {
                    val mapped = MiscUtils.widgetOf(it as CardWithLoyalty)
                    mapped != null && mapped.ordinal == widget.ordinal
                } as CardWithLoyalty?
                val cardTitle = com.sdkit.welritec.paylibnative.ui.common.view.c_2.d_2(
                    title,
                    paymentWay?.label ?: ""
                )
                val reducer = (first as PaymentViewModel).reducer
                val contentState = ContentState(Unit)
                // True only for the CARD widget whose CardInfo has loyaltyStatus equal to 2. A
                // null CardInfo counts as status 0 and gives false.
                val loyaltyCardSelected: Boolean =
                    widget == Widget.CARD && ((third as CardInfo?)?.loyaltyStatus ?: 0) == 2
                // SBP and T_PAY always count as promo code applied, CARD follows the loyalty
                // check, and the result, CVN and auth screens never do. Because the when covers
                // every listed widget, a new Widget value must be added here.
                val promocodeApplied = when (widget) {
                    Widget.PAY_BY_SBP, Widget.PAY_BY_T_PAY ->
                        true

                    Widget.CARD ->
                        loyaltyCardSelected

                    Widget.PAYMENT_RESULT, Widget.CVN, Widget.AUTH ->
                        false
                }
                reducer.reduce(
                    screenState.content,
                    contentState,
                    cardTitle,
                    second as Widget,
                    promocodeApplied
                )
            }

            // Registers the observer with the live data, bound to the owner's lifecycle.
            17 -> {
                // Wraps the MutableState in third as the observer, then attaches it to the data in
                // first under the owner in second.
                val observer = StateObserver(third as MutableState<Any?>, 7)
                val liveData = first as androidx.lifecycle.F_2
                androidx.lifecycle.E_2.a("observe")
                val owner = second as androidx.lifecycle.w_2
                // Registration is skipped entirely for an owner whose lifecycle is already
                // DESTROYED. A Subscription is still returned in that case.
                if (owner.lifecycle.b() != androidx.lifecycle.o_2.DESTROYED) {
                    val wrapper = androidx.lifecycle.C_2(liveData, owner, observer)
                    val observers = liveData.b
                    // Looks up whether this observer is already registered. If it is not, a new
                    // entry is appended at the tail of the doubly linked observer list, and the
                    // count goes up by one.
                    val existing = observers.entryFor(observer)
                    val previous: Any?
                    if (existing != null) {
                        previous = existing.entryValue
                    } else {
                        val entry = ObserverEntry(observer, wrapper)
                        observers.count++
                        val last = observers.tail
                        // An empty list gets the entry as both head and tail. Otherwise the entry
                        // is linked after the old tail.
                        if (last == null) {
                            observers.head = entry
                            observers.tail = entry
                        } else {
                            last.next = entry
                            entry.previous = last
                            observers.tail = entry
                        }
                        previous = null
                    }
                    // An observer that was already registered must pass the check against this
                    // owner. Otherwise registration throws, so one observer cannot be bound to two
                    // lifecycles.
                    val prior = previous as androidx.lifecycle.D_2?
                    if (prior != null && !prior.f(owner)) {
                        throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
                    }
                    // The wrapper is added to the lifecycle only on first registration.
                    // Registering the same observer again with the same owner leaves the lifecycle
                    // unchanged.
                    if (prior == null) {
                        owner.lifecycle.a(wrapper)
                    }
                }
                // Returned in every path, including a destroyed owner, so the caller always
                // receives something to dispose.
                Subscription(6, liveData, observer)
            }

            // Registers the entry in third under the key in second. The returned disposer is given
            // the entry, the holder and the key.
            18 -> {
                val holder = first as MapHolder
                // Each key may be registered only once at a time. A second registration throws
                // before any state is changed.
                if (holder.registries.containsKey(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                // Any saved state for the key is dropped as the live entry takes its place. This
                // happens after the duplicate check, so a rejected key keeps its saved state.
                holder.savedStates.remove(second)
                val registries = holder.registries
                val entry = third as MapEntry
                registries.put(second, entry)
                EffectDisposer(0, entry, holder, second)
            }

            // Draws the hosted view's content onto the native canvas, but only while the view is
            // not GONE.
            19 -> {
                val p0 = (p1 as DrawContext).context().canvas()
                val h: ViewHolder = first as ViewFactoryHolder
                if (h.view.visibility != View.GONE) {
                    // The drawing flag is true only for the span of this draw call and is cleared
                    // afterwards, whether or not anything was drawn.
                    h.drawing = true
                    val platformView = (second as Owner).host as? AndroidViewsOwner
                    // If the owner's host is not an AndroidViewsOwner, nothing is drawn.
                    if (platformView != null) {
                        val nativeCanvas = CanvasUtils.nativeCanvas(p0)
                        platformView.androidViewsHandler
                        (third as ViewFactoryHolder).draw(nativeCanvas)
                    }
                    h.drawing = false
                }
                Unit
            }

            // Registers the back callback with the dispatcher, tied to the lifecycle owner in
            // second.
            20 -> {
                val dispatcher = first as BackDispatcher
                val owner = second as androidx.lifecycle.w_2
                val callback = third as BackCallback
                // The returned remover wraps the same callback, so disposing it removes exactly
                // this registration.
                dispatcher.addCallback(owner, callback)
                CallbackRemover(callback, 8)
            }

            // Adds the listener to the list and returns a disposer that holds the registry, the
            // listener and the list for removal later.
            21 -> {
                val d = second as Listener
                val list = first as ListenerList
                list.add(d)
                EffectDisposer(1, third as Registry, d, list)
            }

            // Sets orientation 0 when the data resolves as horizontal and 1 otherwise. Kind 23
            // makes the same test for the wrap direction.
            22 -> {
                val orientation = if (!DivUtils.isHorizontal(
                        second as ReviewsResponseData,
                        third as ExpressionResolver
                    )
                ) 1 else 0
                (first as Orientable).setOrientation(orientation)
                Unit
            }

            // Maps horizontal to 0 and anything else to 1, then applies the value as the wrap
            // direction instead of an orientation.
            23 -> {
                val direction = if (!DivUtils.isHorizontal(
                        second as ReviewsResponseData,
                        third as ExpressionResolver
                    )
                ) 1 else 0
                (first as WrapHolder).setWrapDirection(direction)
                Unit
            }

            // Builds a border drawable from the incoming Border, using the view's display metrics
            // for unit conversion, and passes it to the callback in first.
            24 -> {
                val border = p1 as Border
                val displayMetrics = (second as BorderedView).resources.displayMetrics
                val drawable = DivUtils.createBorderDrawable(
                    border, displayMetrics,
                    third as ExpressionResolver
                )
                (first as (Any?) -> Any?).invoke(drawable)
                Unit
            }

            // Packs three boolean expressions into bit flags 1, 2 and 4.
            25 -> {
                // Each expression is evaluated against the resolver. For example, true, false,
                // true gives 1 | 4 = 5, and all false gives 0.
                val counts = first as ReactionsCount
                val resolver = second as ExpressionResolver
                var flags = if (counts.firstFlag.evaluate(resolver) as Boolean) 1 else 0
                if (counts.secondFlag.evaluate(resolver) as Boolean) {
                    flags = flags or 2
                }
                val result = if (counts.thirdFlag.evaluate(resolver) as Boolean) flags or 4 else flags
                (third as (Any?) -> Any?).invoke(result)
                Unit
            }

            // Binds the incoming view through the factory's adapter, using the state in second and
            // the holder in third.
            26 -> {
                val view = p1 as View
                (first as ViewFactory).adapter.bindView(
                    view,
                    second as DivState,
                    third as ViewStateHolder
                )
                Unit
            }

            // Evaluates size, unit and ratio expressions on each call, then applies the size and
            // ratio to the collection in third.
            27 -> {
                val params = first as DivLayoutParams
                val resolver = second as ExpressionResolver
                val value = (params.sizeExpression.evaluate(resolver) as Number).toLong()
                // clamp the long value to the int range
                val high = value shr 31
                // Shifting right by 31 leaves 0 or -1 exactly when the value fits in an Int. For
                // example, 100 gives 0 and stays 100, -5 gives -1 and stays -5, 3000000000 gives 1
                // and becomes Int.MAX_VALUE, and -3000000000 gives -2 and becomes Int.MIN_VALUE.
                val size = if (high != 0L && high != -1L) {
                    if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    value.toInt()
                }
                val sizeUnit = params.unitExpression.evaluate(resolver) as SizeUnit
                val collection = third as DivCollection
                DivUtils.applySize(collection, size, sizeUnit)
                // The ratio is applied with the clamped size, not the original Long.
                DivUtils.applyRatio(
                    collection,
                    (params.ratioExpression.evaluate(resolver) as Number).toDouble(),
                    size
                )
                Unit
            }

            // Converts the incoming number to Long and applies it to the layout mode with a unit
            // resolved at call time.
            28 -> {
                val value: Long? = (p1 as Number).toLong()
                // The unit is evaluated on each call, so a change in the unit expression takes
                // effect the next time a value arrives.
                val sizeUnit = (second as SizedDiv).sizeUnitExpression.evaluate(third as ExpressionResolver) as SizeUnit
                DivUtils.applyValue(first as LayoutMode, value, sizeUnit)
                Unit
            }

            else -> StateTransitions.transition(
                first as StateTransitions,
                p1 as TransitionTarget,
                second as TransitionNode,
                third as TransitionNode
            )
        }
    }
}
