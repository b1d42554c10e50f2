/*
 * Runs one of many single-argument bodies picked by caseId, casting the bound receiver and the
 * argument to the types that body expects. Most cases forward the argument to a method or
 * coroutine launcher on the receiver and return Unit. Others build a result: case 1 a configured
 * provider wrapper, cases 3 and 4 a Boolean, and case 7 the Float delta it applied. A receiver or
 * argument of another type throws ClassCastException, and any caseId with no branch of its own, 29
 * included, takes the last branch.
 */
package app.coroutine.state

import I.R0_2
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import java.util.concurrent.TimeUnit

/**
 * Every constructor argument except caseId goes to the superclass constructor, with flags moved
 * ahead of owner and boundReceiver.
 */
class DispatchAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    id: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : Function1<Any?, Any?>, kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, id, signature) {
    /**
     * caseId is fixed at construction, so each instance always runs the same branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                (receiver as JobNode).onCancel(p1 as Throwable?)
                return Unit
            }
            1 -> {
                val n = p1 as Eb.N_2?
                val output = (receiver as Cb.g_2).e
                // The provider gets a set and is passed to output.a before any timeout is applied.
                val provider = (Cb.g_2.j.value as tf.w_2).a()
                provider.a = J2.i_2(12)
                output.a.invoke(provider)
                if (n != null) {
                    val connectMs = n.b
                    // A null value leaves that setting untouched. A value equal to Long.MAX_VALUE
                    // is passed as 0, while for example 5000 is passed as 5000 milliseconds.
                    if (connectMs != null) {
                        val longMs = connectMs.toLong()
                        val mx = Eb.S_2.a
                        provider.b(
                            if (longMs == Long.MAX_VALUE) 0L else longMs,
                            TimeUnit.MILLISECONDS
                        )
                    }
                    val socketMs = n.c
                    if (socketMs != null) {
                        val longMs = socketMs.toLong()
                        val mx = Eb.S_2.a
                        provider.c(
                            if (longMs == Long.MAX_VALUE) 0L else longMs,
                            TimeUnit.MILLISECONDS
                        )
                        // The socket value is applied twice, to c and to e, with the same
                        // Long.MAX_VALUE-to-0 rule.
                        provider.e(
                            if (longMs != Long.MAX_VALUE) longMs else 0L,
                            TimeUnit.MILLISECONDS
                        )
                    }
                }
                return tf.w_2(provider)
            }
            2 -> {
                val op = p1 as () -> Unit
                val listeners = (receiver as E0.w_2).r0
                // op is passed to b only when i returns false for it.
                if (!listeners.i(op))
                    listeners.b(op)
                return Unit
            }
            3 -> {
                // b stays false when the direction is 7 or 8, or when no next view is found.
                var b = false
                var k: Rect? = null
                val nativeDir = (p1 as j0.b_2).a
                val event = receiver as E0.w_2
                val isForward = j0.b_2.a(nativeDir, 7)
                val isBackward = j0.b_2.a(nativeDir, 8)
                if (!isForward && !isBackward) {
                    // A direction that J maps to null stops the call with IllegalStateException.
                    val e = (j0.d_2.J(nativeDir)
                        ?: throw IllegalStateException("Invalid focus direction")).toInt()
                    val focusedRect = event.y()
                    if (focusedRect != null) {
                        k = l0.L_2.C(focusedRect)
                    }
                    val focusFinder = FocusFinder.getInstance()
                    // Without a focused rectangle the search starts from the currently focused view.
                    val nextFocus: View? =
                        if (k == null)
                            focusFinder.findNextFocus(event, event.findFocus(), e)
                        else
                            focusFinder.findNextFocusFromRect(event, k, e)
                    if (nextFocus != null) {
                        // The result is whatever E returns for the found view, the direction and
                        // the optional rectangle.
                        b = j0.d_2.E(nextFocus, e, k)
                    }
                }
                return b
            }
            4 -> {
                var handled = false
                val key: KeyEvent = (p1 as v0.b_2).a
                val input = receiver as I.x0_2
                var command: S0.a_2? = null
                // Only key-down events (action 0) with a non-control character build a command; a
                // unicodeChar of 0 counts as a control character and is skipped.
                if (key.action == 0 && !Character.isISOControl(key.unicodeChar)) {
                    val deadKeys = input.i
                    val charCode = key.unicodeChar
                    var unicode: Int?
                    if ((charCode and Int.MIN_VALUE) != 0) {
                        // A dead key: keep its accent to combine with the next character.
                        deadKeys.a = charCode and Int.MAX_VALUE
                        unicode = null
                    } else {
                        // A pending accent is used once and cleared. When getDeadChar returns 0
                        // the pair has no combined form, so the plain character is typed and the
                        // accent is dropped.
                        val pending = deadKeys.a
                        if (pending != null) {
                            deadKeys.a = null
                            val combined = KeyCharacterMap.getDeadChar(pending, charCode)
                            unicode = if (combined == 0) null else combined
                            if (unicode == null) {
                                unicode = charCode
                            }
                        } else {
                            unicode = charCode
                        }
                    }
                    if (unicode != null) {
                        // The code point becomes a one-character string, so characters outside the
                        // basic plane still work.
                        command = S0.a_2(StringBuilder().appendCodePoint(unicode).toString(), 1)
                    }
                }
                val selectionState = input.f
                val editable = input.d
                // A typed character on a field that is not editable is dropped and the key counts
                // as not handled.
                if (command != null) {
                    if (editable) {
                        input.a(sc.a_2.E(command))
                        selectionState.a = null
                        handled = true
                    }
                } else if (k0.b_2.g(v0.c_2.F(key), 2)) {
                    // A mapped value of 0 means the key has no command, so handled stays false.
                    val scancode = input.j.c(key)
                    if (scancode != 0) {
                        // Commands that change the text only run when the field is editable.
                        val editsText = when (scancode) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        if (!editsText || editable) {
                            // consumed starts true and the action may clear it; its final value is
                            // what this case returns.
                            val consumed = kotlin.jvm.internal.v_2()
                            consumed.b = true
                            val action = G9.b_2(scancode, input, consumed, 1)
                            val layout = input.a.d()
                            val value = input.c
                            val offsetMapping = input.g
                            val selection = M.J_2(value, offsetMapping, layout, selectionState)
                            // The text is read before the action runs so a change can be detected
                            // afterwards.
                            val text = selection.g
                            action.invoke(selection)
                            // A new value is sent to input.k only when the selection or the text
                            // differs from the old value.
                            if (!M0.I_2.a(selection.f, value.b) || text != value.a) {
                                input.k.invoke(S0.A_2.a(value, text, selection.f, 4))
                            }
                            val undo: R0_2? = input.h
                            if (undo != null) {
                                // The undo flag is set whenever an action ran, even if nothing
                                // changed.
                                undo.f = true
                            }
                            handled = consumed.b
                        }
                    }
                }
                return handled
            }
            5 -> {
                (receiver as ja.d_2).b(p1 as Throwable)
                return Unit
            }
            6 -> {
                (receiver as ja.d_2).b(p1 as Throwable)
                return Unit
            }
            7 -> {
                val raw = (p1 as Number).toFloat()
                val state = receiver as P.n_2
                var result = 0.0f
                // When b() is true nothing changes and 0 is returned.
                if (!state.b()) {
                    val distance: ParcelableSnapshotMutableFloatState = state.f
                    val newDistance = s2.h_2.i(distance.floatValue + raw, 0.0f)
                    // The returned delta is what i actually allowed: from 10 with raw -4, if i
                    // yields 6 the result is -4, but if i yields 0 for raw -15 the result is -10.
                    val consumed = newDistance - distance.floatValue
                    distance.floatValue = newDistance
                    val threshold: ParcelableSnapshotMutableFloatState = state.g
                    val position: Float
                    if (state.a() <= threshold.floatValue) {
                        position = state.a()
                    } else {
                        // Past the threshold the movement is damped, up to twice the threshold.
                        var overshoot = 0.0f
                        // For a() of 150 and a threshold of 100, excess is 0.5, damped is 0.5 -
                        // 0.0625 = 0.4375, and the position is 143.75.
                        val excess = Math.abs(state.a() / threshold.floatValue) - 1.0f
                        if (!(excess < 0.0f)) {
                            overshoot = excess
                        }
                        if (overshoot > 2.0f) {
                            overshoot = 2.0f
                        }
                        val damped = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                        position = threshold.floatValue * damped + threshold.floatValue
                    }
                    state.e.floatValue = position
                    result = consumed
                }
                return result
            }
            8 -> {
                val position = (p1 as Number).toInt()
                val a = receiver as Se.p0_2
                // Cases 8 to 11 and 23 to 29 hand a freshly built object holding the argument to a
                // launcher together with the receiver.
                J2.f_2.B(a, Se.n0_2(a, position, null))
                return Unit
            }
            9 -> {
                val item = p1 as ee.x0_2
                val a = receiver as Se.p0_2
                J2.f_2.B(a, Se.i0_2(a, item, null))
                return Unit
            }
            10 -> {
                val text = p1 as String
                val a = receiver as Se.p0_2
                J2.f_2.B(a, Se.V_2(text, null))
                return Unit
            }
            11 -> {
                val position = (p1 as Number).toInt()
                val a = receiver as Se.p0_2
                Bd.k_2.j(a, Se.b0_2(position, null))
                return Unit
            }
            in 12..17 -> {
                // Cases 12 through 17 share this body.
                Bd.k_2.i(receiver as d2.p_2, p1 as Cd.l_2)
                return Unit
            }
            18 -> {
                val input = p1 as D7.e_2
                val target = receiver as V7.l_2
                val code = input.a
                // The code is mapped through p once for the error view and once again for the
                // message.
                val errorView = j8.g_2.h(j8.g_2.p(code))
                val error = j8.g_2.p(code)
                val message = j8.g_2.k(input.b, error)
                val routing = com.sdkit.welritec.paylibnative.ui.routing.a_2(4, errorView)
                val errorAction = j8.g_2.v(code)
                // The screen object is posted through target.c.b; the other fields stay null or
                // false.
                target.c.b(
                    com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2(
                        null, message, routing, false, errorAction, null, 41
                    )
                )
                return Unit
            }
            19 -> {
                (receiver as V9.i_2).b((p1 as Number).toLong())
                return Unit
            }
            20 -> {
                (receiver as V9.i_2).b((p1 as Number).toLong())
                return Unit
            }
            21 -> {
                val receivedAt = (p1 as Number).toLong()
                val target = receiver as V9.i_2
                // b is called first, on the calling thread, before any action runs.
                target.b(receivedAt)
                val handler: Handler = Da.d_2.a
                if (Thread.currentThread() == Looper.getMainLooper().thread)
                    // On the main thread each action in g runs at once with payload e; otherwise
                    // the same loop is posted through the handler. Nothing runs when g or e is
                    // null.
                    target.g?.forEach { action: Za.N_2 ->
                        target.e?.let { payload ->
                            target.b.handleAction(action, payload)
                        }
                    }
                else
                    Da.d_2.a.post {
                        // g and e are read when the posted block runs, not when it is posted.
                        target.g?.forEach { action: Za.N_2 ->
                            target.e?.let { payload ->
                                target.b.handleAction(action, payload)
                            }
                        }
                    }
                return Unit
            }
            22 -> {
                val receivedAt = (p1 as Number).toLong()
                val target = receiver as V9.i_2
                target.b(receivedAt)
                val handler: Handler = Da.d_2.a
                if (Thread.currentThread() == Looper.getMainLooper().thread)
                    // Same flow as case 21, but the actions come from h instead of g.
                    target.h?.forEach { action: Za.N_2 ->
                        target.e?.let { payload ->
                            target.b.handleAction(action, payload)
                        }
                    }
                else
                    Da.d_2.a.post {
                        target.h?.forEach { action: Za.N_2 ->
                            target.e?.let { payload ->
                                target.b.handleAction(action, payload)
                            }
                        }
                    }
                return Unit
            }
            23 -> {
                val url = p1 as String
                J2.f_2.p(receiver as Vd.q, Vd.p_2(url, null))
                return Unit
            }
            24 -> {
                val text = p1 as String
                J2.f_2.p(receiver as Wd.i_2, Wd.g_2(text, null))
                return Unit
            }
            25 -> {
                val text = p1 as String
                J2.f_2.p(receiver as Wd.i_2, Wd.h_2(text, null))
                return Unit
            }
            26 -> {
                val product = p1 as ee.v_2
                val target = receiver as We.I_2
                // Launched through Bd.k_2.j with the receiver and the product, like cases 8 to 11.
                Bd.k_2.j(target, We.t_2(target, product, null))
                return Unit
            }
            27 -> {
                val text = p1 as String
                J2.f_2.p(receiver as Xd.m_2, Xd.h_2(text, null))
                return Unit
            }
            28 -> {
                val text = p1 as String
                J2.f_2.p(receiver as Xd.m_2, Xd.k_2(text, null))
                return Unit
            }
            else -> {
                val text = p1 as String
                J2.f_2.p(receiver as Xd.m_2, Xd.l_2(text, null))
                return Unit
            }
        }
    }
}
