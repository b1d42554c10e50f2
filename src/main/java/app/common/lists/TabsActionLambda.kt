/*
 * Runs many unrelated callbacks through one function type: the integer kind chosen at construction
 * selects a branch in invoke, and the untyped slots source, target and extra hold whatever that
 * branch casts them to. The typed constructors fix the kind and slot contents for kinds 1, 5 and
 * 6, so every other kind must come through the general constructor. The branches cover tab paging,
 * title height and font, border redraws, node traversal, child placement, layer values, origin
 * values and scroll consumption. Kinds 3, 5, 7 and 9 return a result, and the rest return Unit.
 */
package app.common.lists

import android.view.DragEvent
import app.ui.common.DivBorder
import app.ui.common.DivBorderDrawer
import carousel.DivTabs
import div.binder.DivUtils
import app.ui.common.ExpressionResolver
import app.ui.common.PagerHostLayout
import carousel.SizeUnit
import carousel.TabTitleStyle
import app.ui.common.TabsContentView
import app.ui.common.TabsLayout
import java.util.LinkedHashSet

/**
 * Shared callback for tab bindings and several node and layout callbacks, selected by [kind].
 */
internal class TabsActionLambda : (Any?) -> Any? {

    /**
     * Fixed at construction. Any value outside 0 to 9 falls to the scroll branch.
     */
    private val kind: Int
    /**
     * The meaning of each slot depends on kind. A slot that holds the wrong type for its kind
     * fails with ClassCastException only when invoke runs.
     */
    private var source: Any? = null
    private var target: Any? = null
    private var extra: Any? = null

    /**
     * The caller must supply the slot contents in the order that the chosen kind's branch casts
     * them.
     */
    constructor(kind: Int, source: Any?, target: Any?, extra: Any?) {
        this.kind = kind
        this.source = source
        this.target = target
        this.extra = extra
    }

    /** Recomputes the height of the tab titles area. */
    constructor(tabs: DivTabs, resolver: ExpressionResolver, tabsContentView: TabsContentView) {
        // Puts the resolver, content view and tabs in the slots where branch 1 reads them.
        this.kind = 1
        this.source = resolver
        this.target = tabsContentView
        this.extra = tabs
    }

    /** Focus search step that stops at [origin] and fails at the root of [owner]. */
    constructor(origin: j0.r_2, owner: androidx.compose.ui.focus.b_2, onFound: (j0.r_2) -> Boolean) {
        this.kind = 5
        this.source = origin
        this.target = owner
        this.extra = onFound
    }

    /** Places the measured children at the origin. */
    constructor(reference: sf.a_2, runnable: ArrayList<*>, list: ArrayList<*>, resolved: Int, ti: Int, allowInflateOnMainThread: B0.K_2, flushEveryN: Int, isRecycled: Int) {
        this.kind = 6
        this.source = reference
        this.target = runnable
        this.extra = list
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val isEnabled = value as Boolean
                val hostLayout = source as PagerHostLayout
                val adapter = hostLayout.divTabsAdapter
                // Does nothing while the holder has no adapter.
                if (adapter != null) {
                    val tabs = extra as DivTabs
                    // For 3 items this is 0..2, so disabling blocks pages 0, 1 and 2. With no
                    // items the range 0..-1 is empty and nothing is blocked.
                    val indices = 0..(tabs.items.size - 1)
                    // With scrolling disabled every page is blocked
                    val disabledPages = if (isEnabled) LinkedHashSet<Int>() else indices.toMutableSet()
                    adapter.pager.setDisabledScrollPages(disabledPages)
                }
            }
            1 -> {
                val tabs = extra as DivTabs
                val titleStyle = tabs.titleStyle
                val stylePaddings = titleStyle.paddings
                val lineHeight = titleStyle.lineHeight
                val resolver = source as ExpressionResolver
                // Without an explicit line height, 1.3 times the font size is used
                val providerHeight = if (lineHeight != null) {
                    (lineHeight.evaluate(resolver) as Number).toLong()
                } else {
                    ((titleStyle.fontSize.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                // The title row height in dp is the text height plus the style's and the title's
                // top and bottom paddings. For font size 12 with no line height, 12 × 1.3 = 15.6
                // truncates to 15, and paddings of 4, 4, 6 and 6 give 35 dp before the conversion
                // to pixels.
                val totalHeight = providerHeight + (stylePaddings.top.evaluate(resolver) as Number).toLong() +
                        (stylePaddings.bottom.evaluate(resolver) as Number).toLong() +
                        (tabs.titlePaddings.top.evaluate(resolver) as Number).toLong() +
                        (tabs.titlePaddings.bottom.evaluate(resolver) as Number).toLong()
                val tabsContent = target as TabsContentView
                // Writes into the view's existing layout params, so the view must already have
                // them.
                tabsContent.layoutParams.height = DivUtils.dpToPx(totalHeight, tabsContent.resources.displayMetrics)
            }
            2 -> {
                val titleStyle = source as TabTitleStyle
                val resolver = target as ExpressionResolver
                // Shifting right by 31 gives 0 or -1 only for values from -2^31 to 2^31-1, which
                // convert unchanged. For example, 3,000,000,000 shifts to 1 and becomes
                // Int.MAX_VALUE.
                val longValue = (titleStyle.fontSize.evaluate(resolver) as Number).toLong()
                // Clamps the font size into the Int range
                val constrainedValue = if (longValue shr 31 == 0L || longValue shr 31 == -1L) longValue.toInt()
                else if (longValue > 0) Integer.MAX_VALUE else Int.MIN_VALUE
                val fontSizeUnit = titleStyle.fontSizeUnit
                val sizeUnit = fontSizeUnit.evaluate(resolver) as SizeUnit
                val view = extra as TabsLayout
                DivUtils.applyFontSize(view, constrainedValue, sizeUnit)
                // Letter spacing is applied relative to the clamped font size.
                DivUtils.applyLetterSpacing(view, (titleStyle.letterSpacing.evaluate(resolver) as Number).toDouble(), constrainedValue)
                val lineHeight = titleStyle.lineHeight
                // A missing line height is passed on as null, not replaced by a default.
                DivUtils.applyLineHeight(
                    view,
                    if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null,
                    fontSizeUnit.evaluate(resolver) as SizeUnit
                )
            }
            3 -> {
                val node = value as D0.u0_2
                val dropTarget = node as h0.e_2
                // Resolves owner from the target node so that the visited node can be checked
                // against the drag-and-drop manager's registered set.
                val owner = D0.f_2.u(target as h0.e_2) as E0.w_2
                if ((owner.dragAndDropManager as E0.D0_2).b.contains(dropTarget)) {
                    val dragEvent = (extra as androidx.appcompat.app.O).c as DragEvent
                    // When the event's x and y pass the check for this node, the node is stored in
                    // the source holder and traversal stops, so the first match is the one kept.
                    if (a.b_2.g(dropTarget, io.ktor.utils.io.v_2.a(dragEvent.x, dragEvent.y))) {
                        (source as kotlin.jvm.internal.z_2<Any?>).b = node
                        return D0.t0_2.CancelTraversal
                    }
                }
                // A node that is not registered, or that fails the position check, lets the
                // traversal move on.
                return D0.t0_2.ContinueTraversal
            }
            4 -> {
                val border = target as DivBorder
                val resolver = extra as ExpressionResolver
                val drawer = source as DivBorderDrawer
                drawer.applyBorder(resolver, border)
                // Invalidating after the border is applied makes the view redraw with it.
                drawer.view.invalidate()
            }
            5 -> {
                val node = value as j0.r_2
                val found: Boolean
                // The origin node itself never counts as a match.
                if (node == source) {
                    found = false
                } else {
                    // Landing on the owner's f throws instead of returning false.
                    if (node == (target as androidx.compose.ui.focus.b_2).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    // Any other node is accepted or rejected by the stored callback.
                    found = (extra as (j0.r_2) -> Boolean).invoke(node)
                }
                return found
            }
            6 -> {
                val scope = value as B0.S_2
                val state = (source as sf.a_2).a
                val minHeight = state.h()
                val maxHeight = state.b
                if (minHeight != (maxHeight.value as Number).toInt()) {
                    // Collapse progress is computed but not used
                    ((state.g() - state.h()).toFloat() / ((maxHeight.value as Number).toInt() - state.h())).coerceIn(0.0f, 1.0f)
                }
                (target as ArrayList<*>).forEachIndexed { index, placeable ->
                    (extra as ArrayList<*>)[index]
                    // Each element of the target list is placed at offset (0, 0), so all children
                    // share the origin.
                    B0.S_2.f(scope, placeable as B0.T_2, 0, 0)
                }
            }
            7 -> {
                // Delegates to b0.g_2 with the three stored slots. The incoming value is not used.
                return b0.g_2(source as c0.p_2, target, extra as u.l_2)
            }
            8 -> {
                // Each of the three nullable states feeds layer values. A null state leaves 1.0 in
                // place, or l0.V_2.b for the last one.
                val layerScope = value as l0.N_2
                val alphaState = source as v.d0_2<*>?
                layerScope.b(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                // The same state supplies both f and g, so the two always receive equal values.
                val scaleState = target as v.d0_2<*>?
                layerScope.f(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                layerScope.g(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = extra as v.d0_2<*>?
                layerScope.k(if (originState != null) (originState.value as l0.V_2).a else l0.V_2.b)
            }
            9 -> {
                val ordinal = (value as u.v_2).ordinal
                var origin: l0.V_2? = null
                val enter = target as u.E_2
                val exit = extra as u.F_2
                // Ordinal 0 prefers the enter value and falls back to the exit value, ordinal 2
                // does the reverse, ordinal 1 takes source as given, and any other ordinal throws.
                when (ordinal) {
                    0 -> {
                        val enterScale = enter.a.d
                        if (enterScale != null) {
                            origin = l0.V_2(enterScale.b)
                        } else {
                            val exitScale = exit.a.d
                            if (exitScale != null) {
                                origin = l0.V_2(exitScale.b)
                            }
                        }
                    }
                    1 -> origin = source as l0.V_2?
                    2 -> {
                        val exitScale = exit.a.d
                        if (exitScale != null) {
                            origin = l0.V_2(exitScale.b)
                        } else {
                            val enterScale = enter.a.d
                            if (enterScale != null) {
                                origin = l0.V_2(enterScale.b)
                            }
                        }
                    }
                    else -> throw Bc.x_2(0)
                }
                // When no value is found, l0.V_2.b is used, so the result is never null.
                return l0.V_2(origin?.a ?: l0.V_2.b)
            }
            else -> {
                val delta = (value as Number).toFloat()
                val node = source as y.k_2
                // node.q sets the direction: when it is false the delta is negated, and the
                // consumed amount is negated back by the same sign.
                val sign = if (node.q) 1.0f else -1.0f
                val scaledDelta = sign * delta
                val logic = node.p
                val offset = logic.d(logic.g(scaledDelta))
                val scrollScope = (extra as y.B0_2).a
                // consumed is the amount actually applied after passing through the logic
                // conversions, expressed in the caller's sign.
                val consumed = logic.f(logic.d(y.E0_2.a(scrollScope, scrollScope.h, offset, 1))) * sign
                // Partial consumption, such as 4 of a delta of 10, reports a cancellation to
                // target. Full consumption reports nothing.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    (target as Bc.k0_2).c(Bc.I_2.a(message, null))
                }
            }
        }
        // Reached by every branch that has no result of its own.
        return Unit
    }
}
