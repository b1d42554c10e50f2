/*
 * Bundles many unrelated zero-argument callbacks into one class: invoke switches on the integer
 * kind and casts the three captured slots to the types that branch expects. Callers build an
 * instance with a kind and its captured values, and calling invoke runs the matching body. The
 * slots are vals, so every call of invoke on an instance sees the same captured values. Kinds 1,
 * 4, 6, 10, 14 and 16 return a computed object, and the other branches run a side effect and
 * return A_2.a. A kind paired with slot values of the wrong types fails only inside invoke, as a
 * ClassCastException.
 */
package dispatch

import A2.D_2
import C.C_2
import D0.G_2
import D0.I_2
import D0.L_2
import D0.O
import D0.e0_2
import E0.g1_2
import E0.l0_2
import E0.z_2
import R.Z_2
import Za.L1_2
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.y1_2
import androidx.compose.foundation.lazy.layout.S_2
import collections.A_2
import div.binder.Q0_2
import div.binder.T_2
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import y.f1_2

/**
 * Several merged zero-argument lambdas; [kind] selects the body and
 * [first], [second] and [third] hold the captured values.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : kotlin.jvm.internal.m_2(0), qc.a_2 {

    /**
     * Builds a kind-6 instance. The bounds provider is cast to the lambda base type to fit the
     * third slot, and branch 6 casts it back to qc.a_2.
     */
    constructor(requester: F.i_2, node: e0_2, boundsProvider: qc.a_2) :
        this(6, requester, node, boundsProvider as kotlin.jvm.internal.m_2)

    /**
     * Any kind outside 0..16 falls to the else branch, so an unexpected kind runs the
     * request-draining body instead of failing.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Derives requests from first, wraps them with second, a fixed name string and the
                // number 2 into a continuation, then runs that through K2.e_2 together with third.
                val requests = sc.a_2.E(first as D_2)
                val continuation = m_2(
                    second as s_2,
                    "ru.ruplaymarket.client.platform.workers.UpdatesCheckWorker10",
                    2,
                    requests
                )
                K2.e_2(continuation, third as J2.c_2).run()
                return A_2.a
            }
            1 -> {
                // Reads the current value from first and the current range from the holder's
                // nested state, builds a key-to-index map from both, and combines it with the
                // factory in third.
                val value = (first as R.D_2).getValue() as C.i_2
                val componentHolder = second as C_2
                val range = (componentHolder.d.f as S_2).getValue() as wc.g_2
                val keyIndexMap = B4.D_2(range, value)
                val componentFactory = third as C.c_2
                return C.j_2(componentHolder, value, componentFactory, keyIndexMap)
            }
            2 -> {
                // The passes over the children of z.a depend on their order. The first pass saves
                // each child's i in h and resets i to Int.MAX_VALUE, so the m0().c() call on
                // second can assign i afresh. The later passes compare h and i against that
                // sentinel to find which children were not reached again.
                val layoutNode = first as L_2
                val layoutNodeLayoutDelegate = layoutNode.z
                layoutNodeLayoutDelegate.j = 0
                val children = layoutNodeLayoutDelegate.a.w()
                val count = children.d
                if (count > 0) {
                    val content = children.b
                    var i = 0
                    do {
                        // Each child must have a non-null lookahead delegate here, otherwise the
                        // !! throws NullPointerException. The same holds in the later passes.
                        val nodeLookaheadPassDelegate = (content[i] as G_2).y.s!!
                        nodeLookaheadPassDelegate.h = nodeLookaheadPassDelegate.i
                        nodeLookaheadPassDelegate.i = Int.MAX_VALUE
                        if (nodeLookaheadPassDelegate.j == 2) {
                            nodeLookaheadPassDelegate.j = 3
                        }
                    } while (++i < count)
                }
                val layoutNodeLayoutDelegate2 = layoutNode.z
                val children1 = layoutNodeLayoutDelegate2.a.w()
                val count1 = children1.d
                if (count1 > 0) {
                    val content1 = children1.b
                    var i = 0
                    do {
                        val nodeLookaheadPassDelegate = (content1[i] as G_2).y.s!!
                        // Flag d of every child's alignment lines is cleared before the call on
                        // second, so the final pass, which copies d into e, records only what that
                        // call set.
                        nodeLookaheadPassDelegate.s.d = false
                    } while (++i < count1)
                }
                // This pass runs only when the root has a lookahead root. It copies that root's i
                // flag onto the lookahead of each owner child before the call, and a matching pass
                // sets it back to false afterwards.
                val lookaheadRoot = layoutNode.g().M
                val owner2 = third as O
                if (lookaheadRoot != null) {
                    val iVisibilityKey = lookaheadRoot.i
                    val childList = owner2.a.n() as T.b_2
                    val count2 = childList.b.d
                    for (i in 0 until count2) {
                        val nodeLookahead = ((childList.get(i) as G_2).x.d as e0_2).B0()
                        if (nodeLookahead != null) {
                            nodeLookahead.i = iVisibilityKey
                        }
                    }
                }
                (second as D0.t_2).m0().c()
                // M is read again here instead of reusing lookaheadRoot, so the reset depends on
                // the state after the call on second.
                if (layoutNode.g().M != null) {
                    val childList = owner2.a.n() as T.b_2
                    val count3 = childList.b.d
                    for (i in 0 until count3) {
                        val nodeLookahead2 = ((childList.get(i) as G_2).x.d as e0_2).B0()
                        if (nodeLookahead2 != null) {
                            nodeLookahead2.i = false
                        }
                    }
                }
                val rootNode = layoutNodeLayoutDelegate2.a
                val children2 = rootNode.w()
                val count4 = children2.d
                if (count4 > 0) {
                    val content2 = children2.b
                    var i = 0
                    do {
                        val nodeLookaheadPassDelegate = (content2[i] as G_2).y.s!!
                        val previousOrder = nodeLookaheadPassDelegate.h
                        val currentOrder = nodeLookaheadPassDelegate.i
                        // Example: a child saved with h=4 and left with i=Int.MAX_VALUE gets g0.
                        // If the call had set its i to 2, or it already had h=Int.MAX_VALUE, it is
                        // skipped.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
                            nodeLookaheadPassDelegate.g0()
                        }
                    } while (++i < count4)
                }
                val children3 = rootNode.w()
                val count5 = children3.d
                if (count5 > 0) {
                    val content3 = children3.b
                    var i = 0
                    do {
                        val nodeLookaheadPassDelegate = (content3[i] as G_2).y.s!!
                        val alignmentLines = nodeLookaheadPassDelegate.s
                        // Copies the flag set during the call into e.
                        alignmentLines.e = alignmentLines.d
                    } while (++i < count5)
                }
                return A_2.a
            }
            3 -> {
                (first as e0_2).x0(second as l0.q, third as o0.b_2)
                return A_2.a
            }
            4 -> {
                val content = (first as Z_2).getValue() as qc.g_2
                val key = (second as Z_2).getValue() as qc.c_2
                // The item count comes from invoking third, which must return a Number. toInt
                // truncates it, so 3.9 becomes 3.
                val itemCount = ((third as qc.a_2).invoke() as Number).toInt()
                return E.u_2(content, key, itemCount)
            }
            5 -> {
                // Detaches in two steps: it removes the attach-state listener from the view and
                // then removes third from the collection that F returns for the same view.
                val attachedView: View = first as E0.a_2
                attachedView.removeOnAttachStateChangeListener(second as z_2)
                val attachListener = third as g1_2
                android.support.v4.media.session.b_2.F(attachedView).a.remove(attachListener)
                return A_2.a
            }
            6 -> {
                val node = second as e0_2
                val boundsProvider = third as kotlin.jvm.internal.m_2
                val requester = first as F.i_2
                // When u0 yields null bounds, the result is null and the coordinator is never
                // consulted.
                val bounds = F.i_2.u0(requester, node, boundsProvider as qc.a_2)
                val result: k0.d_2?
                if (bounds != null) {
                    val nodeCoordinator = requester.o
                    // Throws when the coordinator's w compares equal to 0L under Z0.j_2.a, the
                    // unplaced state named in the message.
                    if (Z0.j_2.a(nodeCoordinator.w, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both packed sign bits negates the offset
                    result = bounds.h(nodeCoordinator.y0(bounds, nodeCoordinator.w) xor -0x7fffffff80000000L)
                } else {
                    result = null
                }
                return result
            }
            7 -> {
                // Only an M0.k_2 result is delivered to the callback, and any other result is
                // ignored. An IllegalArgumentException from the callback is swallowed, and A_2.a
                // is returned in every case.
                val result = (second as M0.d_2).a as M0.l_2
                val callbackHolder = third as l0_2
                if (result is M0.k_2) {
                    try {
                        callbackHolder.a(result.a)
                    } catch (ignored: IllegalArgumentException) {
                        // a rejected value is skipped
                    }
                }
                return A_2.a
            }
            8 -> {
                // Computes a value from second using third and passes it to the function in first.
                val value = (second as Pa.c_2).a(third as Pa.f_2)
                (first as qc.c_2).invoke(value)
                return A_2.a
            }
            9 -> {
                val billingHandler = com.yandex.metrica.impl.ob.g_2.a
                val dataLoader = first as app.store.data.C_2
                // The loader's e must be a String and its d must expose e(). Both are passed on
                // with the two maps, a null and the number 16.
                val name = dataLoader.e as String
                val billingInfoManager = (dataLoader.d as com.yandex.metrica.impl.ob.j_2).e()
                com.yandex.metrica.impl.ob.g_2.a(
                    billingHandler,
                    second as LinkedHashMap<*, *>,
                    third as Map<*, *>,
                    name,
                    billingInfoManager,
                    null,
                    16
                )
                return A_2.a
            }
            10 -> {
                // Returns the created view directly, so the caller receives it as the lambda's
                // result.
                val createView = (first as T_2).c.createView(second as L1_2, third as ba.o_2)
                return createView
            }
            11 -> {
                val errorCollectors = (first as Q0_2).l
                val divView = second as ba.o_2
                // The collector is chosen by the view's data tag and data. For the path "a/b", the
                // message reads "Value for key 'id' at path 'a/b' is missing".
                val errorCollector = errorCollectors.a(divView.getDataTag(), divView.getDivData())
                val path = (third as U9.c_2).toString()
                val reason = Oa.f_2.MISSING_VALUE
                val message = u.H_2.e("Value for key 'id' at path '", path, "' is missing")
                errorCollector.a(Oa.e_2(reason, message, null, null, null, 28))
                return A_2.a
            }
            12 -> {
                // ColorStateList takes the first state set that matches, so the focused entry
                // comes first and the empty set acts as the fallback for every other state. When
                // focusedColor is null, both entries use defaultColor.b.
                val states = arrayOf(intArrayOf(android.R.attr.state_focused), IntArray(0))
                val focusedColor = (second as kotlin.jvm.internal.z_2).b as Int?
                val defaultColor = third as kotlin.jvm.internal.x_2
                val colors = intArrayOf(focusedColor ?: defaultColor.b, defaultColor.b)
                val colorStateList = ColorStateList(states, colors)
                (first as ha.q).setTextColor(colorStateList)
                return A_2.a
            }
            13 -> {
                val errorState = first as O6.e_2
                val errorStateBase = errorState as O6.b_2
                val tracker = third as y1_2
                // If the tracker has no handler, the error goes to tracker.d. Otherwise only the
                // handler receives it and d is not called.
                val handler = tracker.g as Xd.b_2?
                if (handler == null) {
                    tracker.d(errorStateBase)
                } else {
                    handler.invoke(errorState)
                }
                return A_2.a
            }
            14 -> {
                val chainCleaner = (first as tf.g_2).b
                val certificates = second as List<Certificate>
                // When the owner has no chain cleaner, the certificates are returned as given.
                // Each element must be an X509Certificate, or the map throws ClassCastException,
                // and an empty list gives an empty list.
                val cleaned = (if (chainCleaner != null) chainCleaner.p(third as String, certificates) else certificates) as Iterable<*>
                return cleaned.map { it as X509Certificate }
            }
            15 -> {
                val measurer = (second as w.p_2).r
                val layoutScope = third as I_2
                // Measures with values taken from the layout scope and stores the result in the
                // reference held by first, because the lambda itself returns A_2.a.
                val layoutResult = measurer.k(layoutScope.b.c.t(), layoutScope.getLayoutDirection(), layoutScope)
                (first as kotlin.jvm.internal.z_2).b = layoutResult
                return A_2.a
            }
            16 -> {
                // Unlike kind 14, this branch requires a cleaner, and the !! throws
                // NullPointerException when it is absent.
                val chainCleaner = (first as tf.g_2).b!!
                val certificates = (second as tf.m_2).a()
                return chainCleaner.p((third as tf.a_2).h.d, certificates)
            }
            else -> {
                // Drains queued requests from the end of the vector, newest first. A request is
                // removed and resumed with A_2.a when its bounds are null or pass w0. The loop
                // stops at the first request whose bounds fail. Example: with three queued
                // requests, if the last passes and the middle one fails, one is resumed and two
                // stay queued.
                val viewHandle = first as y.k_2
                val requests = viewHandle.s
                while (requests.a.m()) {
                    val mutableVector = requests.a
                    if (mutableVector.l()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val lastIndex = mutableVector.d - 1
                    val bounds = (mutableVector.b[lastIndex] as y.h_2).a.invoke() as k0.d_2?
                    if (bounds != null && !viewHandle.w0(bounds, viewHandle.w)) {
                        break
                    }
                    (mutableVector.o(mutableVector.d - 1) as y.h_2).b.resumeWith(A_2.a)
                }
                // Flag v is cleared only once the current bounds exist and pass w0.
                if (viewHandle.v) {
                    val currentBounds = viewHandle.v0()
                    if (currentBounds != null && viewHandle.w0(currentBounds, viewHandle.w)) {
                        viewHandle.v = false
                    }
                }
                // Stores the computed distance in second's e, where the caller reads it.
                val distance = y.k_2.u0(viewHandle, third as y.d_2)
                (second as f1_2).e = distance
                return A_2.a
            }
        }
    }
}
