/*
 * Bundles many unrelated zero-argument actions into one class. invoke picks a branch by
 * switchIndex and casts firstArg and secondArg to whatever that branch needs, so the pair must
 * match the index or a ClassCastException follows. Branches share no state beyond those three
 * fields and run independently of each other. They range from starting a ContentWriter coroutine,
 * walking linked node chains and placing layout content, through syncing accessibility scroll
 * data, building file paths and describing purchases, to mapping payment states to close reasons,
 * scanning a packed set and decoding a JSON column from a cursor.
 */
@file:Suppress("UNCHECKED_CAST")

package app.stream

import Bc.e0_2
import D.z_2
import D0.G_2
import D0.J_2
import D0.M_2
import D0.O
import D0.Q_2
import D0.o0_2
import D0.r0_2
import D0.s0_2
import E.u_2
import E.v_2
import E0.a1_2
import E0.c1_2
import F8.B_2
import F8.r_2
import F8.y_2
import I.O0_2
import I.f0_2
import I.p0_2
import M.P_2
import M0.I_2
import N.B0_2
import N.L0_2
import N.P2_2
import N.R0_2
import N.k2_2
import N.p2_2
import R.D_2
import R.Z_2
import We.L_2
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.S_2
import com.sdkit.welritec.paylibnative.ui.common.d_2
import app.filter.o_2
import io.ktor.utils.io.x_2
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * All three fields are fixed at construction; the casts happen only inside invoke, so a wrong
 * argument pair is not detected until the lambda runs.
 */
class DispatchLambda(
    @JvmField val switchIndex: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Always selects branch 23, with spec as firstArg and callback as secondArg.
     */
    constructor(spec: v.m_2, callback: Function1<*, *>) : this(23, spec, callback)

    override fun invoke(): Any? {
        val f = firstArg
        val g = secondArg
        when (switchIndex) {
            // Wraps the content in a new ContentWriter with no completion and passes it, with
            // firstArg as the coroutine context, to s2.h_2.J; the branch returns the c field of
            // that call's result.
            0 -> {
                val content = g as io.ktor.http.content.c_2
                val writer = ContentWriter(content, null)
                return s2.h_2.J(e0_2.b, f as CoroutineContext, false, writer).c
            }

            // Unwraps the value held by firstArg, reads a wc.g_2 range from the owner, derives
            // keys from both, and builds the result from owner, value and keys; branch 5 follows
            // the same shape with other types.
            1 -> {
                val value = (f as D_2).value as D.d_2
                val owner = g as z_2
                val range = (owner.a.h as S_2).value as wc.g_2
                val keys = B4.D_2(range, value)
                return D.e_2(owner, value, keys)
            }

            // Only runs when bit 8 is set in the aggregate flags of nodes.f; it then follows the
            // chain from nodes.e through each node's f link and visits only nodes whose own d has
            // bit 8 set.
            2 -> {
                val nodes = (f as G_2).x
                if (((nodes.f as o_2).e and 8) != 0) {
                    var node: o_2? = nodes.e as s0_2?
                    while (node != null) {
                        if ((node.d and 8) != 0) {
                            var current: o_2? = node
                            var stack: T.e_2<o_2>? = null
                            while (current != null) {
                                if (current is r0_2) {
                                    // configRef is shared across every visited node: when A() is
                                    // true a new config with d set replaces the element, otherwise
                                    // the existing element keeps collecting, and c0() can mark it
                                    // with c before e0 receives it.
                                    val configRef = g as Ref.ObjectRef<K0.j_2>
                                    if (current.A()) {
                                        val config = K0.j_2()
                                        configRef.element = config
                                        config.d = true
                                    }
                                    if (current.c0()) {
                                        configRef.element.c = true
                                    }
                                    current.e0(configRef.element)
                                } else if ((current.d and 8) != 0 && current is D0.m_2) {
                                    var child = current.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.d and 8) != 0) {
                                            // With matching children a, b and c: a becomes
                                            // current; at b, a and then b are pushed and current
                                            // is cleared; at c only c is pushed. The stack is
                                            // created lazily with room for 16 entries.
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = T.e_2(arrayOfNulls<o_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.g
                                    }
                                    // a single matching child is visited next without using the stack
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached for leaf nodes and for containers with zero or several
                                // matching children; the next node to visit comes from D0.f_2.f on
                                // the stack.
                                current = D0.f_2.f(stack)
                            }
                        }
                        node = node.f
                    }
                }
                return Unit
            }

            // The placement scope comes from the coordinator's j when one exists, otherwise from
            // the owner that J_2.a finds for scope.a.
            3 -> {
                val scope = f as O
                val coordinator = scope.a().o
                val placementScope = coordinator?.j ?: (J_2.a(scope.a) as E0.w_2).placementScope
                val measureScope = g as M_2
                val layerBlock = measureScope.C
                val layer = measureScope.D
                // A non-null layer takes precedence over layerBlock; each of the three paths first
                // calls B0.S_2.a on the placement scope, then places at the position combined with
                // placeable.f, at the given zIndex.
                if (layer != null) {
                    val placeable = scope.a()
                    val position = measureScope.E
                    val zIndex = measureScope.F
                    B0.S_2.a(placementScope, placeable)
                    placeable.X(Z0.h_2.d(position, placeable.f), zIndex, layer)
                } else if (layerBlock == null) {
                    val placeable = scope.a()
                    val position = measureScope.E
                    val zIndex = measureScope.F
                    B0.S_2.a(placementScope, placeable)
                    placeable.Z(Z0.h_2.d(position, placeable.f), zIndex, null)
                } else {
                    val placeable = scope.a()
                    val position = measureScope.E
                    val zIndex = measureScope.F
                    B0.S_2.a(placementScope, placeable)
                    placeable.Z(Z0.h_2.d(position, placeable.f), zIndex, layerBlock)
                }
                return Unit
            }

            // A null block makes this a no-op; otherwise the block receives the coordinator
            // wrapped in Q_2.
            4 -> {
                val block = (f as o0_2).b.d()
                if (block != null) {
                    val coordinator = g as D0.S_2
                    block.invoke(Q_2(coordinator))
                }
                return Unit
            }

            5 -> {
                val value = (f as D_2).value as u_2
                val owner = g as E.e_2
                val range = (owner.c.f as S_2).value as wc.g_2
                val keys = B4.D_2(range, value)
                return v_2(owner, value, keys)
            }

            // Forwards the key event and returns E0.w_2.d's result unchanged.
            6 -> {
                return E0.w_2.d(f as E0.w_2, g as KeyEvent)
            }

            // removeViewInLayout detaches the view without requesting a new layout pass.
            7 -> {
                val owner = f as E0.w_2
                val handler: ViewGroup = owner.`getAndroidViewsHandler$ui_release`()
                val view: View = g as c1.o_2
                handler.removeViewInLayout(view)
                val layoutNodeToHolder: HashMap<G_2, c1.h_2> =
                    owner.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                // The holder-to-node entry must be removed first, because its removed value is the
                // key used to clear the node-to-holder map.
                val layoutNode = owner.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view)
                (layoutNodeToHolder as MutableMap<Any?, Any?>).remove(layoutNode)
                // Zero is the Android default importance (auto), so the detached view no longer
                // keeps any accessibility setting it had while attached.
                view.importantForAccessibility = 0
                return Unit
            }

            // Each delta is the axis value read now minus the value stored on the last call; a
            // missing axis or stored value counts as 0. With 10f stored and 25f read, deltaX is 15
            // and the update below runs.
            8 -> {
                val info = f as a1_2
                val horizontal = info.f
                val vertical = info.g
                val oldX = info.d
                val oldY = info.e
                val deltaX = if (horizontal != null && oldX != null)
                    ((horizontal.a as Function0<*>).invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null)
                    ((vertical.a as Function0<*>).invoke() as Number).toFloat() - oldY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val delegate = g as E0.J_2
                    val virtualId = delegate.E(info.b)
                    val focused = delegate.t().f(delegate.n) as c1_2?
                    if (focused != null) {
                        // A failure while computing or applying the focused node's bounds is
                        // ignored, so invalidation and scroll bookkeeping below still happen.
                        try {
                            val nodeInfo = delegate.o
                            if (nodeInfo != null) {
                                val bounds: Rect = delegate.k(focused)
                                nodeInfo.a.setBoundsInScreen(bounds)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    delegate.d.invalidate()
                    val scrolled = delegate.t().f(virtualId) as c1_2?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // The scroll axes are recorded only when the scrolled node, its
                                // semantics node and its layout node all exist.
                                if (horizontal != null) {
                                    delegate.q.i(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.r.i(virtualId, vertical)
                                }
                                delegate.A(layoutNode)
                            }
                        }
                    }
                }
                // The stored values are refreshed whether or not anything changed, so the next
                // call measures from the latest reading.
                if (horizontal != null) {
                    info.d = (horizontal.a as Function0<*>).invoke() as Float?
                }
                if (vertical != null) {
                    info.e = (vertical.a as Function0<*>).invoke() as Float?
                }
                return Unit
            }

            // A non-null firstArg is returned as is; otherwise the result comes from the
            // coordinator only when D0().n is true, and is null when it is false.
            9 -> {
                var result: Any? = null
                val bounds = f as k0.d_2?
                if (bounds == null) {
                    val coordinator = g as D0.e0_2
                    val attached = if (coordinator.D0().n) coordinator else null
                    if (attached != null) {
                        result = x_2.a(0L, a.b_2.M(attached.d))
                    }
                } else {
                    result = bounds
                }
                return result
            }

            10 -> {
                ((f as F9.b_2).e as Q7.g_2).invoke(g as Bitmap)
                return Unit
            }

            // For a secondArg of "main" the result is divkit_optimized_viewpool_profile_main.json
            // inside the context's filesDir.
            11 -> {
                val filesDir = (f as Context).filesDir
                val file = String.format("divkit_optimized_viewpool_profile_%s.json",
                    *Arrays.copyOf(arrayOf<Any?>(g as String), 1))

                return File(filesDir, file)
            }

            // The state is written only when the selection (compared through I_2.a) or the c field
            // differs, so an identical value leaves the state untouched.
            12 -> {
                val newValue = f as S0.A_2
                val state = g as Z_2
                val selection = (state.value as S0.A_2).b
                if (I_2.a(newValue.b, selection)) {
                    val composition = (state.value as S0.A_2).c
                    if (newValue.c == composition) {
                        return Unit
                    }
                }
                state.value = newValue
                return Unit
            }

            // With no transforms the cached text is reused; otherwise the text is rebuilt from
            // cache.a by running each transform in list order on one shared builder scope.
            13 -> {
                val cache = f as O0_2?
                var text: M0.f_2?
                if (cache != null) {
                    val transforms = cache.d
                    if (transforms.isEmpty()) {
                        text = cache.c
                    } else {
                        val builder = M0.c_2()
                        builder.b(cache.a)
                        val scope = p0_2(builder)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms[i] as Function1<Any?, Any?>).invoke(scope)
                        }
                        text = builder.f()
                    }
                    // The result is stored back into the cache even when it is null, and a null
                    // result falls through to secondArg.
                    cache.c = text
                    if (text != null) {
                        return text
                    }
                }
                text = g as M0.f_2?
                return text
            }

            // Forwards the action, wrapped in S0.k_2, to the state's callback u and always reports
            // true.
            14 -> {
                val state = f as f0_2
                val action = (g as S0.l_2).e
                state.u.invoke(S0.k_2(action))
                return true
            }

            // Resolving against the application context's filesDir gives the same directory
            // whichever Context is passed in.
            15 -> {
                val context = f as Context
                val fileName = kotlin.jvm.internal.l_2.n(".preferences_pb", "application_settings")
                val baseDir = context.applicationContext.filesDir
                val datastoreFileName = kotlin.jvm.internal.l_2.n(fileName, "datastore/")

                return File(baseDir, datastoreFileName)
            }

            // The via part uses the simple name of the runtime class of g.a, which prints as null
            // for an anonymous class.
            16 -> {
                val request = f as p7.a_2
                return "purchaseApplication: appId(\"${request.a}\"), devPayload(\"${request.b}\") via " +
                    (g as L7.c_2).a::class.simpleName
            }

            17 -> {
                val request = f as p7.b_2
                return "purchaseProduct: productId(\"${request.a}\"), orderId(\"${request.b}\"), quantity(\"" +
                    "${request.c}\") developerPayload(\"${request.d}\"), via " +
                    (g as L7.c_2).a::class.simpleName
            }

            // offset keeps its initial constant unless every lookup below succeeds, the text is
            // non-empty and the distance check passes.
            18 -> {
                val layoutSize = ((g as Z_2).value as Z0.j_2).a
                val manager = f as M.M_2
                val handlePosition = manager.g()
                var offset = 9205357640488583168L
                if (handlePosition != null) {
                    var text: M0.f_2? = null
                    val state = manager.d
                    if (state != null) {
                        text = state.a.a
                    }
                    if (text != null && text.b.length != 0) {
                        val handle = manager.p.value as I.T_2?
                        val mapped = if (handle == null) -1 else P_2.`$SwitchMap$I$T_2`[handle.ordinal]
                        if (mapped != -1) {
                            val rawOffset: Long
                            // A mapping of 1 or 2 takes the upper 32 bits of manager.j().b, a
                            // mapping of 3 takes the lower 32 bits, and any other value throws.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw Bc.x_2(0)
                                }
                                rawOffset = manager.j().b and 0xffffffffL
                            } else {
                                rawOffset = manager.j().b shr 32
                            }
                            val offsetInText = rawOffset.toInt()
                            val textState = manager.d
                            if (textState != null) {
                                val layoutResult = textState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotatedString = currentState.a.a
                                        if (annotatedString != null) {
                                            val transformedOffset = s2.h_2.o(
                                                manager.b.f(offsetInText), 0, annotatedString.b.length
                                            )
                                            val x = k0.c_2.d(layoutResult.d(handlePosition.a))
                                            val result = layoutResult.a
                                            val line = result.f(transformedOffset)
                                            val lineLeft = result.g(line)
                                            val lineRight = result.h(line)
                                            val clampedX = s2.h_2.n(
                                                x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight)
                                            )
                                            // The layout width is the upper 32 bits of layoutSize.
                                            // With a width of 200, a gap of up to 100 between x
                                            // and clampedX still yields an offset; a zero
                                            // layoutSize always passes.
                                            if (Z0.j_2.a(layoutSize, 0L) ||
                                                !(Math.abs(x - clampedX) > (layoutSize shr 32).toInt() / 2)
                                            ) {
                                                val paragraph = result.b
                                                val lineTop = paragraph.d(line)
                                                // The y coordinate is the middle of the line: with
                                                // lineTop 10 and paragraph.b(line) 30 it is (30 -
                                                // 10) / 2 + 10 = 20.
                                                offset = io.ktor.utils.io.v_2.a(
                                                    clampedX, (paragraph.b(line) - lineTop) / 2 + lineTop
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return k0.c_2(offset)
            }

            // A non-null firstArg is returned unchanged. Otherwise an event is sent before the
            // state is mapped, so it goes out even when the mapping below throws.
            19 -> {
                var reason = f as d_2?
                if (reason == null) {
                    val model = (g as M7.a_2).c
                    val source = model.f.get() as String
                    val state = model.i.get() as O6.e_2?
                    val event = O6.g_2(source, state)
                    val action = Xa.a_2(event, 2)
                    j7.c_2.j(model.e, action)
                    // An error state maps by error type: G8.m_2 gives PAYMENT_TIMEOUT, G8.u_2
                    // gives DECLINED_BY_SERVER, and any other error gives UNHANDLED_FORM_ERROR.
                    if (state is O6.b_2) {
                        val error = state.a
                        reason = if (error is G8.m_2) d_2.PAYMENT_TIMEOUT
                        else if (error is G8.u_2) d_2.DECLINED_BY_SERVER
                        else d_2.UNHANDLED_FORM_ERROR
                    } else {
                        val isFinished = state is O6.a_2
                        reason = d_2.RESULT_UNKNOWN
                        val closedByUser = d_2.CLOSED_BY_USER
                        if (isFinished) {
                            // r_2 means CLOSED_BY_USER; y_2, B_2, F8.z_2, F8.d_2 and F8.A_2 keep
                            // RESULT_UNKNOWN; only F8.g_2.a or F8.v_2.a give SUCCESSFUL_PAYMENT,
                            // and any other result throws.
                            val paymentResult = (state as O6.a_2).a as F8.f_2?
                            if (paymentResult is r_2) {
                                reason = closedByUser
                            } else if (paymentResult !is y_2 && paymentResult !is B_2 &&
                                paymentResult !is F8.z_2 && paymentResult !is F8.d_2 &&
                                paymentResult !is F8.A_2
                            ) {
                                if (paymentResult != F8.g_2.a && paymentResult != F8.v_2.a) {
                                    throw Bc.x_2(0)
                                }
                                reason = d_2.SUCCESSFUL_PAYMENT
                            }
                        } else if (state is O6.d_2 || state == O6.c_2.a) {
                            reason = closedByUser
                        } else if (state != null) {
                            throw Bc.x_2(0)
                        }
                    }
                }
                return reason
            }

            20 -> {
                val state = f as N.r_2
                val anchors = state.n
                val target = state.e().c(g)

                // A NaN target skips the owner update, so only h(g) runs; otherwise j receives the
                // target, k is reset to 0 and i(null) runs before h(g).
                if (!target.isNaN()) {
                    val owner = anchors.a
                    owner.j.k(target)
                    owner.k.k(0.0f)
                    state.i(null)
                }
                state.h(g)
                return Unit
            }

            21 -> {
                val sheetState = f as N.K0_2
                // The launch happens only when the d callback accepts Closed; the branch returns
                // true either way.
                if (sheetState.a.d.invoke(L0_2.Closed) as Boolean) {
                    val block = B0_2(sheetState, null)
                    Bc.I_2.y(g as Hc.d_2, null, null, block, 3)
                }
                return true
            }

            22 -> {
                val holder = g as R0_2
                val current = holder.a
                val value = f as p2_2
                // Values are compared with equals, so an equal value causes no write and no call
                // to p on the composition.
                if (value != current) {
                    ec.u_2.j0(holder.b, k2_2(value, 1))
                    val scope = holder.c
                    if (scope != null) {
                        val composition = scope.b
                        if (composition != null) {
                            composition.p(scope, null)
                        }
                    }
                }
                return Unit
            }

            23 -> {
                // Every instance built here starts in L_2.Collapsed.
                val b1 = P2_2(L_2.Collapsed, f as v.m_2, g as Function1<Any?, Any?>)
                return b1
            }

            // Null arguments appear as the text null in the returned string.
            24 -> {
                return "startErrorActionScenario ${f as com.sdkit.welritec.paylibnative.ui.routing.a_2?}" +
                    ", screenStartParams ${g as com.sdkit.welritec.paylibnative.ui.common.startparams.a_2?}"
            }

            25 -> {
                val set = f as arraymap.B_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is metadata.size - 2, so a metadata array of length 1 or 0 visits
                // nothing; with length 3 the words at 0 and 1 are scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Full words give 8 slots; when i equals lastIndex, (0).inv() ushr 31
                            // is 1, so the final word gives 7 slots.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    // The element index is word index times 8 plus slot index:
                                    // word 2, slot 5 reads elements[21].
                                    val element = elements[(i shl 3) + j]
                                    (g as R.t_2).y(element)
                                }
                                slot = slot shr 8
                            }
                            // Fewer than 8 slots only happens on the final word, so the scan ends
                            // there.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                return Unit
            }

            // Looks up an R7.l_2 for the given params through firstArg's a and casts the result;
            // branch 28 does the same for S7.w_2.
            26 -> {
                val params = g as R7.g_2
                return (f as P7.f_2).a(params, R7.l_2::class.java) as R7.l_2
            }

            27 -> {
                val controller = (f as S3.h_2).b()
                val value = (g as Z_2).value as d2.l_2?
                controller.e(value!!, false)
                return Unit
            }

            28 -> {
                val params = g as S7.i_2
                return (f as P7.f_2).a(params, S7.w_2::class.java) as S7.w_2
            }

            else -> {
                // Handles every switchIndex not listed above, including negatives and values above
                // 28.
                val holder = f as Sa.g_2
                // Once the holder's c flag is set, reading is refused instead of touching the
                // cursor.
                if (holder.c) {
                    throw IllegalStateException("Data no longer valid!")
                }
                val cursor: Cursor = holder.b
                val blob = cursor.getBlob(Sa.k_2.f(g as Sa.k_2, cursor, "raw_json_data"))
                // The raw_json_data column is decoded as UTF-8; malformed JSON makes JSONObject
                // throw a JSONException.
                return JSONObject(String(blob, StandardCharsets.UTF_8))
            }
        }
    }
}
