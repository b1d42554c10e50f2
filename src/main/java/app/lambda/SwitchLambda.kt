/*
 * A single one-argument function picks one of many unrelated callbacks by the integer `switch`.
 * Each branch casts the captured `arg` and the incoming `p1` to the types it needs. The branches
 * cover scroll deltas with fractional carry, borders drawn through a cached bitmap or path,
 * graphics-layer property copying, list item view updates, paging load-state resets, coroutine
 * resumption and plugin installation on a client. The object holds no state beyond `arg` and
 * `switch`, so any state a branch changes lives on `arg` or `p1`. Pairing a `switch` value with
 * the wrong `arg` type fails with a ClassCastException at that branch's first cast.
 */
package app.lambda

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.y1_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.paging.LoadType
import androidx.recyclerview.widget.RecyclerView
import app.payment.state.PaymentState
import app.payment.state.PaymentStatusPayload
import app.scroll.ScrollRangeState
import app.webpayment.WebPaymentViewModel
import app.webpayment.WebPaymentViewState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * Each instance fixes its branch when it is built; the arity of 1 passed to Lambda matches the
 * single parameter of Function1.
 */
public class SwitchLambda(public val arg: Any?, public val switch: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Most branches return Unit, but several return a computed value, so a caller must expect
        // the result type of the branch its switch selects.
        return when (switch) {
            28 -> {
                // The position is unwrapped from the incoming value and passed between two fields
                // of the captured state; the result is wrapped back into the same wrapper type
                // that came in.
                val position = (p1 as k0.c_2).a
                val state = arg as y.E0_2
                k0.c_2(y.E0_2.a(state, state.h, position, state.g))
            }
            27 -> {
                // Overwrites the coordinates held on a nested field of the captured object on each
                // call; the previous value is not kept.
                val coordinates = p1 as B0.r_2
                (arg as y.w0_2).F.t = coordinates
                Unit
            }
            26 -> {
                // The cast only checks the argument's type; the captured function is then invoked
                // with no argument.
                p1 as x0.r_2
                (arg as I.m0_2).invoke()
                Unit
            }
            25 -> {
                val cause = p1 as Throwable?
                val owner = arg as x0.B_2
                // Hands the cause on to the pending callback, where a null cause means no failure,
                // and then clears it. A second invocation therefore finds `d` null and does
                // nothing.
                owner.d?.v(cause)
                owner.d = null
                Unit
            }
            24 -> {
                val position = (p1 as k0.c_2).a
                val value = x.k_2(position)
                (arg as x.m_2).a.value = value
                Unit
            }
            23 -> {
                // Returns the amount of the delta that was used. The sub-pixel remainder stored in
                // `e` is added in first.
                val delta = (p1 as Number).toFloat()
                val scrollState = arg as w.B0_2
                val absolute = scrollState.a.j() + delta + scrollState.e
                val newValue = s2.h_2.n(absolute, 0.0f, scrollState.d.j().toFloat())
                // Example with no bound hit: stored offset 10, carry e = 0.3, delta 2.4. Then
                // absolute = 12.7 and newValue = 12.7, so consumed = 2.7 and rounded = 3. The
                // offset becomes 13, e becomes -0.3, and the full delta 2.4 is returned.
                val changed = absolute != newValue
                val offsetState: ParcelableSnapshotMutableIntState = scrollState.a
                val consumed = newValue - offsetState.j()
                val rounded = Math.round(consumed)
                offsetState.k(offsetState.j() + rounded)
                // Keep the fractional part for the next scroll step
                scrollState.e = consumed - rounded
                // Only when s2.h_2.n changed the target is the applied amount returned instead of
                // the full delta. That tells the caller part of the scroll was not used.
                if (changed) consumed else delta
            }
            22 -> {
                p1 as k0.c_2
                val node: w.j_2 = arg as w.w_2
                // The callback runs only while the node's `u` flag is set; otherwise the event is
                // ignored and Unit is returned.
                if (node.u) {
                    node.v.invoke()
                }
                Unit
            }
            21 -> {
                val cacheScope = p1 as i0.c_2
                val node = arg as w.t_2
                val borderWidth = node.r
                val result: androidx.lifecycle.h0_2
                // Builds a cached draw result for a border. If the scaled width is negative or the
                // size measure is not positive, control goes to the else branch, which supplies
                // w.r_2.f instead of any border drawing.
                if (cacheScope.a() * borderWidth >= 0.0f && k0.f_2.c(cacheScope.b.e()) > 0.0f) {
                    // A width that Z0.e_2.a matches against zero still gives a one-pixel stroke.
                    // Otherwise the width is scaled by cacheScope.a() and rounded up, e.g. 1.5 ×
                    // 2.0 = ceil(3.0) = 3.
                    val strokeWidthPx = if (Z0.e_2.a(node.r, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.a() * node.r)
                    }
                    val halfMinDimension = ceil(k0.f_2.c(cacheScope.b.e()) / 2f)
                    // Caps the stroke at half the size measure, rounded up. With a measure of 5
                    // the cap is ceil(2.5) = 3, so a computed stroke of 4 becomes 3.
                    val strokeWidth = Math.min(strokeWidthPx, halfMinDimension)
                    val halfStroke = strokeWidth / 2f
                    // Offsets the origin by half the stroke and shrinks the size by a full stroke.
                    // For a 100 × 60 area and a stroke of 4 the origin is (2, 2) and the border
                    // size is 96 × 56.
                    val topLeft = io.ktor.utils.io.v_2.a(halfStroke, halfStroke)
                    val borderSize = io.ktor.utils.io.internal.o_2.a(
                        k0.f_2.d(cacheScope.b.e()) - strokeWidth,
                        k0.f_2.b(cacheScope.b.e()) - strokeWidth
                    )
                    val fillStroke = strokeWidth * 2f
                    // The border covers the whole area when twice its width exceeds the smaller side
                    val fillArea = fillStroke > k0.f_2.c(cacheScope.b.e())
                    val outline = node.t.k(cacheScope.b.e(), cacheScope.b.layoutDirection, cacheScope)
                    // Picks a drawing strategy by the outline type the node's shape returns for
                    // the current size, layout direction and density. Every branch stores its draw
                    // callback through cacheScope.b.
                    result = when (outline) {
                        is l0.G_2 -> {
                            val brush = node.s
                            // A non-filling border on a generic outline is drawn once into an
                            // offscreen bitmap and reused. A filling one goes directly to ea.n0_2
                            // with the outline and brush.
                            if (!fillArea) {
                                val bitmapConfig: Int
                                val colorFilter: l0.l_2?
                                if (brush is l0.T_2) {
                                    val color = brush.a
                                    val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                                        l0.m_2.a.a(color, 5)
                                    } else {
                                        PorterDuffColorFilter(l0.L_2.E(color), l0.L_2.H(5))
                                    }
                                    colorFilter = l0.l_2(color, 5, filter)
                                    bitmapConfig = 1
                                } else {
                                    colorFilter = null
                                    bitmapConfig = 0
                                }
                                val path = outline.a
                                val pathBounds = path.a()
                                // The cache object is created lazily on the node and kept across
                                // calls, so its path, bitmap, canvas and draw scope are reused
                                // instead of reallocated each time.
                                if (node.q == null) {
                                    node.q = w.q()
                                }
                                val pathCache = node.q!!
                                var cachedPath = pathCache.d
                                if (cachedPath == null) {
                                    cachedPath = l0.L_2.h()
                                    pathCache.d = cachedPath
                                }
                                val borderPath = cachedPath as l0.i_2
                                // The shared cached path is reset before the outline's bounds and
                                // path are added. Without the reset, shapes from earlier calls
                                // would pile up in it.
                                borderPath.d()
                                k3.k_2.d(cachedPath, pathBounds)
                                borderPath.c(borderPath, path, 0)
                                val bitmapRef = Ref.ObjectRef<l0.g_2>()
                                // Packs the bitmap width into the high 32 bits and the height into
                                // the low 32 bits, matching the unpacking further down. For
                                // example, 10 × 20 packs to (10 shl 32) or 20.
                                val bitmapSize = a.b_2.b(ceil(pathBounds.c()).toInt(), ceil(pathBounds.b()).toInt())
                                val borderCache = node.q!!
                                val cachedBitmap = borderCache.a
                                val cachedCanvas = borderCache.b
                                val currentConfig = if (cachedBitmap != null) l0.D_2(cachedBitmap.a()) else null
                                var compatibleConfig = false
                                // The existing bitmap counts as compatible when l0.D_2.a holds for
                                // its config against 0, or when its config equals the one chosen
                                // above. With no cached bitmap it is never compatible.
                                if (currentConfig == null || !l0.D_2.a(currentConfig.a, 0)) {
                                    val config = if (cachedBitmap != null) l0.D_2(cachedBitmap.a()) else null
                                    if (config is l0.D_2 && bitmapConfig == config.a) {
                                        compatibleConfig = true
                                    }
                                } else {
                                    compatibleConfig = true
                                }
                                val bitmap: l0.g_2
                                val canvas: l0.q
                                // The cached bitmap and canvas are reused only when the current
                                // size fits inside the bitmap and the config is compatible.
                                // Otherwise a new bitmap of the path-bounds size replaces both
                                // cache entries.
                                if (cachedBitmap != null && cachedCanvas != null) {
                                    val androidBitmap: Bitmap = cachedBitmap.a
                                    if (k0.f_2.d(cacheScope.b.e()) > androidBitmap.width ||
                                        k0.f_2.b(cacheScope.b.e()) > androidBitmap.height ||
                                        !compatibleConfig
                                    ) {
                                        bitmap = l0.L_2.e((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                        borderCache.a = bitmap
                                        canvas = l0.L_2.a(bitmap)
                                        borderCache.b = canvas
                                    } else {
                                        bitmap = cachedBitmap
                                        canvas = cachedCanvas
                                    }
                                } else {
                                    bitmap = l0.L_2.e((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                    borderCache.a = bitmap
                                    canvas = l0.L_2.a(bitmap)
                                    borderCache.b = canvas
                                }
                                var drawScope = borderCache.c
                                if (drawScope == null) {
                                    drawScope = n0.b_2()
                                    borderCache.c = drawScope
                                }
                                val drawSize = a.b_2.M(bitmapSize)
                                val layoutDirection = cacheScope.b.layoutDirection
                                val drawParams = drawScope.b
                                // Saves the density, layout direction, canvas and size of the
                                // shared draw scope before swapping in this call's values. They
                                // are restored after drawing so later users of the same scope see
                                // their own settings.
                                val previousDensity = drawParams.a
                                val previousLayoutDirection = drawParams.b
                                val previousCanvas = drawParams.c
                                val previousSize = drawParams.d
                                drawParams.a = cacheScope
                                drawParams.b = layoutDirection
                                drawParams.c = canvas
                                drawParams.d = drawSize
                                canvas.f()
                                k3.k_2.p(drawScope, l0.t_2.b, drawSize, 0.0f, 58)
                                // Shifts drawing so the path bounds' origin lands at the bitmap's
                                // origin. The finally block shifts back even if a draw call
                                // throws, leaving the shared transform as it was.
                                val translateX = -pathBounds.a
                                val translateY = -pathBounds.b
                                val drawContext = drawScope.c
                                (drawContext.c as androidx.lifecycle.h0_2).Q(translateX, translateY)
                                try {
                                    // Strokes the outline at twice the border width. Next, the
                                    // cached path is drawn with a slight scale-up, (w + 1) / w,
                                    // e.g. 100 / 99 ≈ 1.0101 for w = 99.
                                    k3.k_2.m(drawScope, outline.a, brush, 0.0f, n0.h_2(0, 0, fillStroke, 0.0f, 30), 52)
                                    val scaleX = (k0.f_2.d(drawContext.t()) + 1f) / k0.f_2.d(drawContext.t())
                                    val scaleY = (k0.f_2.b(drawContext.t()) + 1f) / k0.f_2.b(drawContext.t())
                                    val pivot = drawScope.W()
                                    val contextSize = drawContext.t()
                                    // The saved canvas state and size are restored in the finally
                                    // block, so the scale applies only to the single draw of the
                                    // cached path.
                                    drawContext.m().f()
                                    try {
                                        (drawContext.c as androidx.lifecycle.h0_2).O(scaleX, scaleY, pivot)
                                        k3.k_2.m(drawScope, cachedPath, brush, 0.0f, null, 28)
                                    } finally {
                                        drawContext.m().s()
                                        drawContext.y(contextSize)
                                    }
                                } finally {
                                    (drawContext.c as androidx.lifecycle.h0_2).Q(-translateX, -translateY)
                                }
                                canvas.s()
                                drawParams.a = previousDensity
                                drawParams.b = previousLayoutDirection
                                drawParams.c = previousCanvas
                                drawParams.d = previousSize
                                // Asks Android to prepare the bitmap for drawing ahead of time.
                                // The bitmap then reaches the returned draw callback through the
                                // ObjectRef.
                                bitmap.a.prepareToDraw()
                                bitmapRef.element = bitmap
                                // This `return` leaves invoke directly with the cached result, so
                                // the generic path branch skips the assignment to `result` below.
                                return cacheScope.b(M0.m_2(pathBounds, bitmapRef, bitmapSize, colorFilter, 2))
                            }
                            cacheScope.b(ea.n0_2(23, outline, brush))
                        }
                        is l0.I_2 -> {
                            val brush = node.s
                            val roundRect = outline.a
                            // When s2.h_2.x accepts the rounded rect, a dedicated w.s_2 callback
                            // draws it with the first corner radius. Otherwise it is turned into a
                            // path.
                            if (s2.h_2.x(roundRect)) {
                                val stroke = n0.h_2(0, 0, strokeWidth, 0.0f, 30)
                                val cornerRadius = roundRect.e
                                cacheScope.b(w.s_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                            } else {
                                if (node.q == null) {
                                    node.q = w.q()
                                }
                                val pathCache = node.q!!
                                var cachedPath = pathCache.d
                                if (cachedPath == null) {
                                    cachedPath = l0.L_2.h()
                                    pathCache.d = cachedPath
                                }
                                val borderPath = cachedPath as l0.i_2
                                borderPath.d()
                                k3.k_2.e(borderPath, roundRect)
                                // When not filling, an inner rounded rect inset by the stroke
                                // width, with its radii reduced through j8.a_2.m, is combined into
                                // the outer path with op 0. Its radii are passed in the order
                                // top-left, top-right, bottom-right, bottom-left.
                                if (!fillArea) {
                                    val innerPath = l0.L_2.h()
                                    val innerRight = roundRect.b() - strokeWidth
                                    val innerBottom = roundRect.a() - strokeWidth
                                    val topLeftRadius = j8.a_2.m(strokeWidth, roundRect.e)
                                    val topRightRadius = j8.a_2.m(strokeWidth, roundRect.f)
                                    val bottomLeftRadius = j8.a_2.m(strokeWidth, roundRect.h)
                                    val bottomRightRadius = j8.a_2.m(strokeWidth, roundRect.g)
                                    k3.k_2.e(
                                        innerPath,
                                        k0.e_2(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                    )
                                    borderPath.c(borderPath, innerPath, 0)
                                }
                                cacheScope.b(ea.n0_2(24, borderPath, brush))
                            }
                        }
                        is l0.H_2 -> {
                            val brush = node.s
                            // A filling border draws over the whole area from origin 0 with style
                            // n0.g_2.a. Otherwise it strokes the inset rectangle from the
                            // half-stroke offset with the border size.
                            val rectTopLeft = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) cacheScope.b.e() else borderSize
                            val style: n0.e_2 = if (fillArea) n0.g_2.a else n0.h_2(0, 0, strokeWidth, 0.0f, 30)
                            cacheScope.b(u.A_2(brush, rectTopLeft, rectSize, style, 1))
                        }
                    }
                } else {
                    result = cacheScope.b(w.r_2.f)
                }
                result
            }
            20 -> {
                // The height is taken from the low 32 bits of the packed value, e.g. (300 shl 32)
                // or 50 gives 50. It goes through the captured function, and the result is passed
                // with 0 to Y6.g_2.e.
                val height = ((p1 as Z0.j_2).a and 0xffffffffL).toInt()
                Z0.h_2(Y6.g_2.e(0, ((arg as D.o_2).invoke(height) as Number).toInt()))
            }
            19 -> {
                // Same steps as the previous branch: low 32 bits to the captured function, then
                // with 0 to Y6.g_2.e and wrapped in Z0.h_2.
                val height = ((p1 as Z0.j_2).a and 0xffffffffL).toInt()
                Z0.h_2(Y6.g_2.e(0, ((arg as D.o_2).invoke(height) as Number).toInt()))
            }
            18 -> {
                (p1 as l0.N_2).b(((arg as v.h0_2).i.value as Number).toFloat())
                Unit
            }
            17 -> {
                val color = p1 as v.r_2
                // Each component is clamped before conversion: the first and alpha to 0..1, the
                // two others to -0.5..0.5. For example, a first component of 1.2 becomes 1.0 and a
                // second of -0.7 becomes -0.5.
                var lightness = color.b
                if (lightness < 0.0f) {
                    lightness = 0.0f
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f
                }
                var componentA = color.c
                if (componentA < -0.5f) {
                    componentA = -0.5f
                }
                if (componentA > 0.5f) {
                    componentA = 0.5f
                }
                var componentB = color.d
                if (componentB < -0.5f) {
                    componentB = -0.5f
                }
                if (componentB > 0.5f) {
                    componentB = 0.5f
                }
                var alpha = color.a
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }
                // The clamped components are built into a color with m0.d_2.t. It is then passed
                // with the captured m0.c_2 to l0.t_2.a.
                l0.t_2(l0.t_2.a(l0.L_2.b(lightness, componentA, componentB, alpha, m0.d_2.t), arg as m0.c_2))
            }
            16 -> {
                // A key with no entry in the captured map gives a packed size of 0L instead of
                // failing.
                val state = (arg as u.l_2).d.e(p1) as R.R0_2?
                val size = if (state != null) (state.value as Z0.j_2).a else 0L
                Z0.j_2(size)
            }
            15 -> {
                val delta = (p1 as Number).toFloat()
                val scrollState = arg as ScrollRangeState
                // Limit the delta to the remaining room in the scroll direction
                val consumed = if (delta < 0.0f) {
                    Math.max(scrollState.minOffset().toFloat() - scrollState.currentOffset(), delta)
                } else {
                    Math.min(scrollState.maxOffsetState.value.toFloat() - scrollState.currentOffset(), delta)
                }
                // Example: offset 10, remainder 0.4, consumed 0.8. Then total = 1.2 and whole = 1,
                // so the offset becomes 11 and the remainder 0.2. A total of exactly zero leaves
                // both unchanged.
                val total = scrollState.remainder + consumed
                val whole = total.toInt()
                if (Math.abs(total) > 0.0f) {
                    scrollState.offsetState.value = scrollState.currentOffset() + whole
                    scrollState.remainder = total - whole
                }
                // The returned amount can be smaller than the requested delta at either end of the
                // range.
                consumed
            }
            14 -> {
                // When the value is the captured object itself, it prints as "(this)" instead of
                // going through its own toString.
                if (p1 === arg as s.w_2) "(this)" else p1.toString()
            }
            13 -> {
                val event = p1 as r0.D_2
                val handler = arg as r0.c_2
                // The handler sees the event first; the optional callback in `i` runs afterwards
                // and is skipped when null.
                handler.g(event)
                val callback = handler.i
                if (callback != null) {
                    (callback as (r0.D_2) -> Any?).invoke(event)
                }
                Unit
            }
            12 -> {
                val scope = p1 as n0.d_2
                val layer = arg as o0.b_2
                val clipPath = layer.l
                // Clipping applies only when both flags `n` and `v` are set and a clip path
                // exists. Otherwise the draw block runs unclipped.
                if (layer.n && layer.v && clipPath != null) {
                    val drawBlock = layer.d
                    val drawContext = scope.Q()
                    val previousSize = drawContext.t()
                    drawContext.m().f()
                    // The clip path is applied with op 1 inside a saved state. u.H_2.l in the
                    // finally block restores the state and the previous size even if the block
                    // throws.
                    try {
                        ((drawContext.c as androidx.lifecycle.h0_2).c as k3.o_2).m().i(clipPath, 1)
                        (drawBlock as (n0.d_2) -> Any?).invoke(scope)
                    } finally {
                        u.H_2.l(drawContext, previousSize)
                    }
                } else {
                    (layer.d as (n0.d_2) -> Any?).invoke(scope)
                }
                Unit
            }
            11 -> {
                val recyclerView: RecyclerView = p1 as RecyclerView
                // Every RecyclerView passed in gets the same captured pool, so view holders can be
                // shared between them.
                recyclerView.setRecycledViewPool(arg as RecyclerView.RecycledViewPool)
                Unit
            }
            10 -> {
                // Copies each layer property into the scope. Setter calls handle some; for fields
                // set directly, the matching bit (8, 0x100, 0x200, 0x400, 0x800, 0x8000) is ORed
                // into `scope.b` only when the value actually changes.
                val scope = p1 as l0.N_2
                val layer = arg as l0.S_2
                scope.f(layer.o)
                scope.g(layer.p)
                scope.b(layer.q)
                val valueR = layer.r
                if (scope.f != valueR) {
                    scope.b = scope.b or 8
                    scope.f = valueR
                }
                scope.l(layer.s)
                scope.h(layer.t)
                val valueU = layer.u
                if (scope.k != valueU) {
                    scope.b = scope.b or 0x100
                    scope.k = valueU
                }
                val valueV = layer.v
                if (scope.l != valueV) {
                    scope.b = scope.b or 0x200
                    scope.l = valueV
                }
                val valueW = layer.w
                if (scope.m != valueW) {
                    scope.b = scope.b or 0x400
                    scope.m = valueW
                }
                val valueX = layer.x
                if (scope.n != valueX) {
                    scope.b = scope.b or 0x800
                    scope.n = valueX
                }
                scope.k(layer.y)
                scope.i(layer.z)
                scope.d(layer.A)
                val renderEffect: Any? = null
                if (renderEffect != null) {
                    scope.b = scope.b or 0x20000
                }
                scope.c(layer.B)
                scope.j(layer.C)
                val valueD = layer.D
                // This field is compared with l0.L_2.q instead of `!=`, and its bit is set only
                // when that check reports a difference.
                if (!l0.L_2.q(scope.r, valueD)) {
                    scope.b = scope.b or 0x8000
                    scope.r = valueD
                }
                Unit
            }
            9 -> {
                val binding = p1 as ba.h_2
                val binder: y1_2 = (arg as ja.k_2).c
                (binder.f as ja.c_2?)?.close()
                val errorModel = (binder.b as ja.e_2).a(binding.a, binding.b)
                val observer = binder.g as B.k_2
                errorModel.a.add(observer)
                // The observer is registered and also called once with the current values, so it
                // does not wait for the next change to learn them.
                observer.invoke(errorModel.d, errorModel.e)
                // Stored so that the next binding closes this one first.
                binder.f = ja.c_2(errorModel, observer, 0)
                Unit
            }
            8 -> {
                val model = p1 as ja.j_2
                val viewHolder = arg as ja.i_2
                val previous = viewHolder.f
                var counterView: AppCompatTextView? = null
                val detailsShown = model.a
                val root = viewHolder.b
                // On the first bind, or when the details mode flips, both the counter and the
                // details views are removed. The branch below then builds only the view the new
                // mode needs.
                if (previous == null || previous.a != detailsShown) {
                    val counter = viewHolder.d
                    if (counter != null) {
                        root.removeView(counter)
                    }
                    viewHolder.d = null
                    val details = viewHolder.e
                    if (details != null) {
                        root.removeView(details)
                    }
                    viewHolder.e = null
                }
                val secondaryCount = model.c
                val primaryCount = model.b
                if (detailsShown) {
                    if (viewHolder.e == null) {
                        val context = root.context
                        val details = ja.b_2(context, ja.h_2(viewHolder, 0), ja.h_2(viewHolder, 1))
                        root.addView(details, ViewGroup.LayoutParams(-1, -1))
                        viewHolder.e = details
                    }
                    val details = viewHolder.e
                    if (details != null) {
                        var text = model.e
                        val primaryText = model.d
                        // When both counts are positive, model.d, a blank-line separator and
                        // model.e are passed to r0_2.v. With no secondary count only model.d is
                        // used. With secondary > 0 but primary ≤ 0, model.e stays, e.g. counts 0
                        // and 3 keep model.e.
                        if (primaryCount > 0 && secondaryCount > 0) {
                            text = androidx.fragment.app.r0_2.v(primaryText, "\n\n", text)
                        } else if (secondaryCount <= 0) {
                            text = primaryText
                        }
                        details.d.text = text
                    }
                } else {
                    var counterBackground = 2131230926
                    // An empty label removes the counter. A non-empty one creates it once and
                    // reuses it on later binds.
                    if (model.b().length > 0) {
                        if (viewHolder.d == null) {
                            val textView = AppCompatTextView(root.context, null)
                            textView.setBackgroundResource(2131230926)
                            textView.textSize = 12.0f
                            textView.setTextColor(-16777216)
                            textView.gravity = 17
                            textView.elevation = textView.resources.getDimension(2131165368)
                            textView.setOnClickListener(Ga.m_2(viewHolder, 13))
                            val metrics = root.context.resources.displayMetrics
                            val size = ea.e1_2.x(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = ea.e1_2.x(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val container = Ga.i_2(root.context, null, 0)
                            container.addView(textView, params)
                            root.addView(container, -1, -1)
                            viewHolder.d = container
                        }
                    } else {
                        val counter = viewHolder.d
                        if (counter != null) {
                            root.removeView(counter)
                        }
                        viewHolder.d = null
                    }
                    val container: ViewGroup? = viewHolder.d
                    val child: View? = container?.getChildAt(0)
                    if (child is AppCompatTextView) {
                        counterView = child
                    }
                    if (counterView != null) {
                        counterView.text = model.b()
                        // The background resource depends on the counts: both positive picks one
                        // drawable, only secondary positive picks another, and anything else keeps
                        // the default set at the start of this branch.
                        if (secondaryCount > 0 && primaryCount > 0) {
                            counterBackground = 2131231348
                        } else if (secondaryCount > 0) {
                            counterBackground = 2131231347
                        }
                        counterView.setBackgroundResource(counterBackground)
                    }
                }
                // Remembering the model lets the next bind detect whether the details mode
                // changed.
                viewHolder.f = model
                Unit
            }
            7 -> {
                // Only a non-null cause resumes the continuation, and it resumes with a failure. A
                // null cause leaves it untouched in this branch.
                val cause = p1 as Throwable?
                if (cause != null) {
                    (arg as io.ktor.utils.io.jvm.javaio.c_2).b.resumeWith(Result.failure(cause))
                }
                Unit
            }
            6 -> {
                val scope = p1 as l0.N_2
                val element = arg as ShadowGraphicsLayerElement
                // The captured element's `b` is multiplied by the scope's a() before it is set
                // through h; the other element values are passed through unchanged.
                scope.h(scope.a() * element.b)
                scope.i(element.c)
                scope.d(element.d)
                scope.c(element.e)
                scope.j(element.f)
                Unit
            }
            5 -> {
                val msg: WebPaymentViewState = p1 as WebPaymentViewState
                // Produces the next view state from the incoming one and the captured payment
                // state.
                WebPaymentViewState.withState(msg, arg as PaymentState)
            }
            4 -> {
                val payload: PaymentStatusPayload? = p1 as PaymentStatusPayload?
                val desc = payload?.userMessage
                (arg as WebPaymentViewModel).dispatch(ShowMessage(desc, 6))
                Unit
            }
            3 -> {
                // The cause is ignored; the continuation always resumes with success.
                p1 as Throwable?
                (arg as Bc.m_2).resumeWith(Result.success(Unit))
                Unit
            }
            2 -> {
                val state = p1 as f2.c_2
                // REFRESH is reset first and then set to f2.s_2 built from the captured value's
                // `a`. The result reports whether c() is non-null afterwards.
                state.a(LoadType.REFRESH)
                state.e(LoadType.REFRESH, f2.s_2((arg as app.lambda.Q0_2).a))
                state.c() != null
            }
            1 -> {
                val states = p1 as f2.c_2
                val m = arg as app.lambda.R0_2
                states.a(LoadType.REFRESH)
                // When `m.a` is set, all three load types get 2 and the collection `c` is cleared.
                // Otherwise only PREPEND and APPEND get 1 and REFRESH keeps the reset value.
                if (m.a) {
                    states.d(LoadType.REFRESH, 2)
                    states.d(LoadType.PREPEND, 2)
                    states.d(LoadType.APPEND, 2)
                    states.c.clear()
                } else {
                    states.d(LoadType.PREPEND, 1)
                    states.d(LoadType.APPEND, 1)
                }
                // PREPEND and APPEND are set to null on both paths; the result is whether c() is
                // non-null afterwards.
                states.e(LoadType.PREPEND, null)
                states.e(LoadType.APPEND, null)
                states.c() != null
            }
            0 -> {
                p1 as Throwable?
                (arg as f2.g1_2).r(null)
                Unit
            }
            else -> {
                val client = p1 as yb.c_2
                val installed = client.j.a(Eb.y_2.a, yb.d_2.e) as Sb.b_2
                val configs = client.l.b
                val plugin = arg as Eb.x_2
                // A plugin with no config registered under its key throws a NullPointerException
                // here, before any instance is created.
                val configBlock = configs[plugin.key]!!
                val pluginInstance = plugin.a(configBlock as (Any?) -> Any?)
                // The instance is set up against the client first and only then recorded under its
                // key in the installed registry.
                plugin.b(pluginInstance, client)
                val key = plugin.key
                (installed as Sb.m_2).f(key, pluginInstance)
                Unit
            }
        }
    }
}
