/*
 * Holds one dispatch lambda whose integer kind picks among fourteen unrelated behaviours: drawing
 * a selection line, filling a holder, pushing changed values into a variable, attaching a popup,
 * handing out list entries, registering a launcher, building transitions, and several view-binding
 * steps. The three secondary constructors each place their arguments into the five generic slots,
 * and the branch for that kind in invoke casts the slots back. A slot holding the wrong type for
 * its kind fails at the cast when invoke runs, not at construction.
 */
package app.ui

import E0.i1_2
import Za.J2_2
import Za.M5_2
import Za.Y2_2
import Za.d2_2
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import div.binder.e1_2
import kotlin.jvm.internal.Ref

/**
 * One-argument lambda whose behaviour is picked by [kind]; the five captured
 * values mean something different for each kind.
 */
class MultiStepLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val guideVisibility: Any?,
    @JvmField val positionTolerance: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes kind 1 and stores the values in the slots that branch 1 reads back into the holder's
     * h, i, c and d fields, with state kept in source for its handle.
     */
    constructor(
        selection: S0.A_2?,
        state: K.f_2?,
        mapping: S0.l_2?,
        options: B.V_2?,
        fieldState: FieldState?,
    ) : this(1, selection, state, mapping, options, fieldState)

    /**
     * Fixes kind 7; the view goes to owner, the div to source and the resolver to target, which is
     * where branch 7 reads them.
     */
    constructor(
        div: d2_2?,
        resolver: Pa.f_2?,
        view: View?,
        metrics: DisplayMetrics?,
        callback: qc.g_2?,
    ) : this(7, view, div, resolver, metrics, callback)

    /**
     * Takes kind last and moves the first three arguments so that source, target and owner keep
     * their argument order in the primary constructor.
     */
    constructor(
        source: Any?,
        target: Any?,
        owner: Any?,
        guideVisibility: Any?,
        positionTolerance: Any?,
        kind: Int,
    ) : this(kind, owner, source, target, guideVisibility, positionTolerance)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Draws the content, then a vertical line at the selection start.
                val drawScope = p1 as D0.I_2
                drawScope.b()
                val alpha = (source as K.n_2).b.j()
                // A zero alpha skips all paint setup and the line, leaving only the content drawn
                // just above.
                if (alpha != 0.0f) {
                    val selection = owner as S0.A_2
                    // The start offset is the upper 32 bits of the packed Long; for b = (5L shl
                    // 32) or 9, start is 5.
                    val start = (selection.b shr 32).toInt()
                    val offset = (target as S0.t_2).f(start)
                    val holder = (guideVisibility as LayoutState).layoutResult()
                    // Without a layout result, an all-zero rect is used, so the line's position
                    // comes only from the stroke and draw-size terms.
                    val rect = if (holder != null) {
                        holder.layout.c(offset)
                    } else {
                        k0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val strokeWidth = drawScope.M(CursorStyle.width)
                    // A stroke is centred on its line, so moving by half the width puts the
                    // stroke's edge at rect.a; a 2-pixel stroke at rect.a = 10 is centred at 11
                    // and covers 10 to 12.
                    val halfWidth = strokeWidth / 2
                    val left = rect.a + halfWidth
                    val drawContext = drawScope.b
                    val x = s2.h_2.i(s2.h_2.k(left, k0.f_2.d(drawContext.c.t()) - halfWidth), halfWidth)
                    // Both ends share x and take rect.b and rect.d, so the line is vertical.
                    val lineStart = io.ktor.utils.io.v_2.a(x, rect.b)
                    val lineEnd = io.ktor.utils.io.v_2.a(x, rect.d)
                    val canvas = drawContext.b.c
                    val paint = drawContext.d()
                    // A brush, when given, sets up the paint for this alpha and draw size;
                    // otherwise the alpha is written only when the paint's 0–255 alpha, scaled to
                    // 0–1, differs.
                    val brush = positionTolerance as l0.o_2?
                    if (brush != null) {
                        brush.a(alpha, drawContext.c.t(), paint)
                    } else if ((paint.c as Paint).alpha / 255.0f != alpha) {
                        paint.B(alpha)
                    }
                    // Each paint property below is written only when its current value differs
                    // from the one the line needs.
                    if (paint.e != null) {
                        paint.E(null)
                    }
                    if (!l0.L_2.p(paint.b, 3)) {
                        paint.C(3)
                    }
                    val nativePaint = paint.c as Paint
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.J(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        (paint.c as Paint).setStrokeMiter(4.0f)
                    }
                    if (!l0.L_2.s(paint.x(), 0)) {
                        paint.H(0)
                    }
                    if (!l0.L_2.t(paint.y(), 0)) {
                        paint.I(0)
                    }
                    if (null != null) {
                        (paint.c as Paint).setPathEffect(null)
                    }
                    if (!l0.L_2.r(if (nativePaint.isFilterBitmap) 1 else 0, 1)) {
                        paint.F(1)
                    }
                    // The line is drawn last, after every paint property has been set.
                    canvas.h(lineStart, lineEnd, paint)
                }
                Unit
            }
            1 -> {
                // Copies the captured values into the given holder.
                val holder = p1 as K.z_2
                // A null handle leaves holder.e, f and g null and skips the lookup for g.
                val handle = (source as K.f_2).a
                holder.h = owner as S0.A_2?
                holder.i = target as S0.l_2?
                holder.c = guideVisibility as B.V_2?
                holder.d = positionTolerance as FieldState?
                holder.e = handle?.p
                holder.f = handle?.q
                holder.g = if (handle != null) D0.f_2.i(handle, E0.x0_2.q) as i1_2? else null
                Unit
            }
            2 -> {
                // Pushes a changed value into the variable, looking the variable up once.
                val lastValue = source as Ref.ObjectRef<Any?>
                // An equal value returns at once, so no variable lookup or write occurs.
                if (lastValue.element != p1) {
                    lastValue.element = p1
                    val variableRef = target as Ref.ObjectRef<Any?>
                    // The variable is looked up by the name in guideVisibility only while the
                    // cached reference is null; a failed lookup is retried on the next changed
                    // value.
                    var variable = variableRef.element as pa.q?
                    if (variable == null) {
                        variable = (owner as O9.g_2).c(guideVisibility as String)
                        variableRef.element = variable
                    }
                    if (variable != null) {
                        // The raw value goes through the converter in positionTolerance before it
                        // is written.
                        variable.d((positionTolerance as E0.b_2).r(p1))
                    }
                }
                Unit
            }
            3 -> {
                // Attaches the popup view to the window and returns its disposer.
                val popup = source as d1.s_2
                val params = popup.p
                // The view is added with the layout params held on the popup itself, before the
                // popup's own setup call.
                popup.o.addView(popup, params)
                val testTag = guideVisibility as String
                val direction = positionTolerance as Z0.k_2
                popup.j(target as qc.a_2, owner as d1.w_2, testTag, direction)
                E0.W_2(popup, 6)
            }
            4 -> {
                // Passes the entry on together with the entries up to it not yet handed out.
                val entry = p1 as d2.l_2
                (source as Ref.BooleanRef).element = true
                val entries = target as ArrayList<Any?>
                val index = entries.indexOf(entry)
                val passed: List<Any?>
                // Entries from the saved index through the found one are passed, and the index
                // moves past it; with entries [a, b, c, d], index 0 and entry c, [a, b, c] is
                // passed and the index becomes 3. The sublist is a view of the list, and the saved
                // index must not exceed the found index plus one.
                if (index != -1) {
                    val nextIndex = owner as Ref.IntRef
                    val from = nextIndex.element
                    val to = index + 1
                    passed = entries.subList(from, to)
                    nextIndex.element = to
                } else {
                    passed = emptyList()
                }
                val destination = entry.c
                (guideVisibility as d2.p_2).a(destination, positionTolerance as Bundle?, entry, passed)
                Unit
            }
            5 -> {
                // Registers the launcher under the key and returns its disposer.
                val callback = Qe.d_2(positionTolerance as R.Z_2, 1)
                val contract = guideVisibility as h.a_2
                val launcher = (target as g.h_2).d(owner as String, contract, callback)
                val holder = source as e.a_2
                // The launcher is stored on the holder before the returned object is built from
                // that holder.
                holder.a = launcher
                E0.W_2(holder, 7)
            }
            6 -> {
                // Builds the transition, moving the level down on pop and up otherwise.
                val scope = p1 as u.l_2
                val transform: u.t_2
                // Only when the list in positionTolerance contains the initial entry does the
                // transition use levels; otherwise the fixed fallback with level 0 is returned.
                if (((positionTolerance as R.R0_2).value as List<*>).contains(scope.a())) {
                    val initialKey = (scope.a() as d2.l_2).g
                    val levels = source as MutableMap<Any?, Any?>
                    var level = 0.0f
                    // A missing level for the initial key starts at 0 and is stored, so later
                    // transitions from that key find it.
                    val stored = levels[initialKey] as Float?
                    if (stored != null) {
                        level = stored
                    } else {
                        levels[(scope.a() as d2.l_2).g] = 0.0f
                    }
                    // Moving between entries with the same key keeps the level; with a stored 2.0
                    // and the flag true, 1.0 is stored under the target key.
                    if ((scope.c() as d2.l_2).g != (scope.a() as d2.l_2).g) {
                        if ((target as e2.i_2).c.value as Boolean) {
                            level -= 1.0f
                        } else {
                            level += 1.0f
                        }
                    }
                    levels[(scope.c() as d2.l_2).g] = level
                    transform = u.t_2(
                        (owner as Function1<Any?, Any?>).invoke(scope) as u.E_2,
                        (guideVisibility as Function1<Any?, Any?>).invoke(scope) as u.F_2,
                        level,
                        8,
                    )
                } else {
                    transform = u.t_2(u.E_2.b, u.F_2.b, 0.0f, 12)
                }
                transform
            }
            7 -> {
                // Resolves the four margins, swapping start and end for right-to-left layouts.
                val div = source as d2_2
                val resolver = target as Pa.f_2
                val unit = div.g.a(resolver) as M5_2
                val end = div.b
                val start = div.e
                val metrics = guideVisibility as DisplayMetrics
                val left: Int
                val right: Int
                // With neither start nor end given, left and right come from div.c and div.d
                // regardless of direction.
                if (start == null && end == null) {
                    left = e1_2.i0(div.c.a(resolver) as Long?, metrics, unit)
                    right = e1_2.i0(div.d.a(resolver) as Long?, metrics, unit)
                } else if ((owner as View).resources.configuration.layoutDirection == 0) {
                    left = e1_2.i0(if (start != null) start.a(resolver) as Long? else null, metrics, unit)
                    right = e1_2.i0(if (end != null) end.a(resolver) as Long? else null, metrics, unit)
                } else {
                    left = e1_2.i0(if (end != null) end.a(resolver) as Long? else null, metrics, unit)
                    right = e1_2.i0(if (start != null) start.a(resolver) as Long? else null, metrics, unit)
                }
                // Top and bottom ignore direction and use the same unit and metrics as the sides.
                val top = e1_2.i0(div.f.a(resolver) as Long?, metrics, unit)
                val bottom = e1_2.i0(div.a.a(resolver) as Long?, metrics, unit)
                (positionTolerance as qc.g_2).c(left, top, right, bottom)
                Unit
            }
            8 -> {
                val resolver = owner as Pa.f_2
                // Gravity comes from the horizontal and vertical alignments, both resolved with
                // the same resolver.
                val gravity = e1_2.A(
                    (guideVisibility as Pa.d_2).a(resolver) as Za.r0_2,
                    (positionTolerance as Pa.d_2).a(resolver) as Za.s0_2,
                )
                (target as ha.k_2).setGravity(gravity)
                Unit
            }
            9 -> {
                // Shows the loaded bitmap unless the view already has one, then applies filters and tint.
                val bitmap = p1 as Bitmap?
                val imageView = source as ha.o_2
                // When the view reports true here, the loaded bitmap is ignored and no filters,
                // tag or tint are applied.
                if (!imageView.k()) {
                    imageView.`setCurrentBitmapWithoutFilters$div_release`(bitmap)
                    val div = owner as Y2_2
                    val resolver = positionTolerance as Pa.f_2
                    ea.e0_2.a(target as ea.e0_2, imageView, div.r, guideVisibility as ba.o_2, resolver)
                    // The view tag under this id is set to false after filters are applied and
                    // before the tint.
                    imageView.setTag(2131362191, false)
                    ea.e0_2.c(imageView, resolver, div.G, div.H)
                }
                Unit
            }
            10 -> {
                val imageView = target as ha.o_2
                val filters = owner as List<*>
                // Re-runs the same filter helper used in branch 9, this time with only the
                // captured filter list.
                ea.e0_2.a(source as ea.e0_2, imageView, filters, guideVisibility as ba.o_2, positionTolerance as Pa.f_2)
                Unit
            }
            11 -> {
                // Applies the fixed line height, converted to pixels when set.
                val lineHeight = (owner as Pa.d_2).a(guideVisibility as Pa.f_2) as Long?
                val textView = target as ha.p_2
                val unit = positionTolerance as M5_2
                var fixedLineHeight: Int? = null
                // A null line height passes null as the fixed height, and no pixel conversion is
                // done.
                if (lineHeight != null) {
                    val displayMetrics = textView.resources.displayMetrics
                    fixedLineHeight = e1_2.i0(lineHeight, displayMetrics, unit)
                }
                textView.setFixedLineHeight(fixedLineHeight)
                // Receives the raw, unconverted value, null included, together with the unit.
                e1_2.i(textView, lineHeight, unit)
                Unit
            }
            12 -> {
                val expression = owner as Pa.d_2
                val resolver = guideVisibility as Pa.f_2
                // Both alignments are resolved before the single call that applies them to the
                // text view.
                val horizontal = expression.a(resolver) as Za.r0_2
                val vertical = (positionTolerance as Pa.d_2).a(resolver) as Za.s0_2
                ea.p0_2.b(target as ha.p_2, horizontal, vertical)
                Unit
            }
            else -> {
                // Kind 13 and any other unlisted kind end here and delegate to the binder in
                // source.
                val bindingContext = guideVisibility as ba.o_2
                val resolver = positionTolerance as Pa.f_2
                (source as fa.e_2).b(target as ha.u_2, owner as J2_2, bindingContext, resolver)
                Unit
            }
        }
    }
}
