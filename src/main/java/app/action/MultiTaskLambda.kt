/*
 * Runs one of many unrelated zero-argument callbacks, chosen by kind, against the single stored
 * payload, which each branch casts to the type it needs. Branches return Unit, a Boolean, a built
 * object or a string for logging. The item-view branches (0, 3, 9, 12, 18) do nothing when the
 * view has no presenter. Otherwise 0, 3 and 12 first set the presenter's state to SELECTED, and
 * then all five report their PaymentType to the presenter's listener. Nothing is stored between
 * calls, so each invoke repeats its work.
 */
package app.action

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.O
import androidx.appcompat.widget.y1_2
import callback.ResultListener
import com.sdkit.welritec.paylibnative.ui.routing.RoutingLambda
import com.sdkit.welritec.paylibnative.ui.screens.paymenterror.PaymentErrorScreenState
import core.ScreenContext
import core.ThemeHolder
import deeplink.DeeplinkError
import app.filter.o_2
import errors.ErrorReason
import ext.ErrorMappers
import j0.r_2
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import mobile.MobileItemState
import mobile.MobileItemView
import paytype.PaymentType
import r0.J_2
import result.ErrorResult
import sbolpay.SbolPayItemView
import security.CertificateStore
import tinkoff.TinkoffItemState
import tinkoff.TinkoffItemView
import tinkoff.TinkoffPaymentEvent
import utils.StateUtils
import v.y_2
import w.K_2
import webpay.WebPayItemView
import y.w0_2

// Shared body of several small callbacks; kind selects which one runs on payload.
class MultiTaskLambda(
    val payload: Any?,
    val kind: Int,
    ) : Lambda<Any?>(0), () -> Any? {
    /**
     * A payload whose type does not match its kind fails with ClassCastException at that branch's
     * cast. Kinds outside 0 to 23 fall into else.
     */
    override fun invoke(): Any? {
        val any = payload
        when (kind) {
            0 -> {
                val bistroItem = any as CheckableItemView
                bistroItem.presenter?.let { controller ->
                    StateUtils.set(controller.state, BistroItemState.SELECTED)
                    controller.listener.onPaymentTypeSelected(PaymentType.BISTRO)
                }
                return Unit
            }
            1 -> {
                val helperFactory = any as o2.g_2
                val name = helperFactory.c
                // The name becomes an absolute path under noBackupFilesDir only on API 23 and up,
                // with a non-null name and with flag e set. In every other case c is passed
                // through unchanged, including null.
                val helper = if (Build.VERSION.SDK_INT >= 23 && name != null && helperFactory.e) {
                    val noBackupFilesDir = helperFactory.b.noBackupFilesDir
                    o2.f_2(
                        helperFactory.b,
                        File(noBackupFilesDir, name).absolutePath,
                        o2.c_2(),
                        helperFactory.d,
                        helperFactory.f
                    )
                } else {
                    o2.f_2(helperFactory.b, helperFactory.c, o2.c_2(), helperFactory.d, helperFactory.f)
                }
                // The write-ahead logging setting from h is applied to whichever helper was built,
                // before it is returned.
                helper.setWriteAheadLoggingEnabled(helperFactory.h)
                return helper
            }
            2 -> return "onNewIntent intent: " + any as Intent
            3 -> {
                val mobileItem = any as MobileItemView
                mobileItem.presenter?.let { controller ->
                    StateUtils.set(controller.state, MobileItemState.SELECTED)
                    controller.listener.onPaymentTypeSelected(PaymentType.MOBILE)
                }
                return Unit
            }
            4 -> {
                val pagerState = any as J_2
                // Advances i by one only when l equals its current j(). For example, l = 3 with
                // j() = 3 calls k(4), while l = 2 leaves it unchanged.
                if (pagerState.l == pagerState.i.j()) {
                    pagerState.i.k(pagerState.i.j() + 1)
                }
                return Unit
            }
            5 -> {
                // Theme code 1 reads DEFAULT_DARK and 2 reads LIGHT. Any other code, such as 0,
                // yields validateOrWrapWithDefaultTheme theme(null).
                return "validateOrWrapWithDefaultTheme theme(" + when ((any as ThemeHolder).settings.themeCode()) {
                    1 -> "DEFAULT_DARK"
                    2 -> "LIGHT"
                    else -> "null"
                } + ')'
            }
            6 -> {
                val holder = any as y1_2
                val resultListener = holder.g as ResultListener?
                if (resultListener == null) {
                    val reason = ErrorReason.DEFAULT
                    val message = ErrorMappers.toUiText(reason)
                    val navigator = (holder.h as ScreenContext).navigator
                    val errorInfo = ErrorMappers.toErrorInfo(null, reason)
                    // The button carries the same UI text that describes the error.
                    val buttonAction = RoutingLambda(8, message)
                    navigator.showError(
                        PaymentErrorScreenState(
                            errorInfo = errorInfo,
                            buttonAction = buttonAction,
                            buttonOptions = null
                        )
                    )
                } else {
                    resultListener.invoke(ErrorResult(ErrorReason.DEFAULT))
                }
                return Unit
            }
            7 -> return sf.e_2(any as sf.i_2, 0)
            8 -> {
                // A new Calendar is created from ta.b_2.f on every call and set to the millisecond
                // value held in b.
                return Calendar.getInstance(ta.b_2.f).apply {
                    timeInMillis = (any as ta.b_2).b
                }
            }
            9 -> {
                val sbolPayItem = any as SbolPayItemView
                // Unlike kinds 0, 3 and 12, this branch changes no state and only notifies the
                // listener.
                sbolPayItem.presenter?.let { controller ->
                    controller.listener.onPaymentTypeSelected(PaymentType.SBOLPAY)
                }
                return Unit
            }
            10 -> {
                return v.e_2.o((any as CoroutineScope).coroutineContext)
            }
            11 -> {
                return "handlePayment: emit -> " + any as TinkoffPaymentEvent
            }
            12 -> {
                val tinkoffItem = any as TinkoffItemView
                tinkoffItem.presenter?.let { controller ->
                    StateUtils.set(controller.state, TinkoffItemState.SELECTED)
                    controller.listener.onPaymentTypeSelected(PaymentType.TINKOFF)
                }
                return Unit
            }
            13 -> {
                (any as w.j_2).v.invoke()
                return true
            }
            14 -> {
                val clickableNode = any as w.A_2
                // True is returned even when J is null and nothing runs.
                clickableNode.J?.invoke()
                return true
            }
            15 -> {
                val modifierNode = any as K_2
                // Looks for the first focus target node: first in the node's own delegate chain, then among its children.
                val focusTarget: r_2? = run {
                    // The first phase starts at b itself and follows only delegates. A node that
                    // carries bit 0x400 in d and is a D0.m_2 has its p chain scanned through g for
                    // nodes with the same bit.
                    var node: o_2? = modifierNode.b
                    var stack: T.e_2? = null
                    while (node != null) {
                        if (node is r_2) {
                            return@run node
                        }
                        if ((node.d and 0x400) != 0 && node is D0.m_2) {
                            var delegate: o_2? = node.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.d and 0x400) != 0) {
                                    // With exactly one flagged delegate, the walk moves straight
                                    // into it. From the second onward, the node held so far and
                                    // each further delegate go onto a lazily created stack.
                                    if (++count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = T.e_2(arrayOfNulls<o_2>(16))
                                        }
                                        if (node != null) {
                                            stack.b(node)
                                            node = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.g
                            }
                            // A single flagged delegate has already become node, so the loop
                            // restarts on it without consulting the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // With no flagged delegate or with several, the next node to examine is
                        // taken from the stack by D0.f_2.f.
                        node = D0.f_2.f(stack)
                    }
                    val root = modifierNode.b
                    // The second phase requires b to be attached and throws IllegalStateException
                    // otherwise. The first phase runs without this check.
                    if (!root.n) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    val branches = T.e_2(arrayOfNulls<o_2>(16))
                    val child = root.g
                    // Branches start from b's child g when it exists. Otherwise D0.f_2.b fills
                    // them from b.
                    if (child == null) {
                        D0.f_2.b(branches, root)
                    } else {
                        branches.b(child)
                    }
                    while (branches.m()) {
                        // Entries are read at index d - 1, the end, so the most recently added
                        // branch is searched first.
                        var current: o_2? = branches.o(branches.d - 1) as o_2
                        // When bit 0x400 is absent from e, the branch is expanded through D0.f_2.b
                        // instead of being searched.
                        if ((current!!.e and 0x400) == 0) {
                            D0.f_2.b(branches, current)
                            continue
                        }
                        // Along the g chain, only the first node with bit 0x400 in d is searched,
                        // using the same delegate walk as the first phase. The break then leaves
                        // the chain, so later siblings on it are not visited.
                        while (current != null) {
                            if ((current.d and 0x400) != 0) {
                                var childStack: T.e_2? = null
                                while (current != null) {
                                    if (current is r_2) {
                                        return@run current
                                    }
                                    if ((current.d and 0x400) != 0 && current is D0.m_2) {
                                        var delegate: o_2? = current.p
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.d and 0x400) != 0) {
                                                if (++count == 1) {
                                                    current = delegate
                                                } else {
                                                    if (childStack == null) {
                                                        childStack = T.e_2(arrayOfNulls<o_2>(16))
                                                    }
                                                    if (current != null) {
                                                        childStack.b(current)
                                                        current = null
                                                    }
                                                    childStack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.g
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = D0.f_2.f(childStack)
                                }
                                break
                            }
                            current = current.g
                        }
                    }
                    // Null here means neither phase met an r_2 node, and the branch then returns
                    // false.
                    null
                }
                if (focusTarget == null) {
                    return false
                }
                // The found node's u0().a decides the call: true uses j0.d_2.B, and false uses
                // j0.d_2.i with 7 and j0.h_2.j. That call's result is returned.
                return if (focusTarget.u0().a) {
                    j0.d_2.B(focusTarget)
                } else {
                    j0.d_2.i(focusTarget, 7, j0.h_2.j)
                }
            }
            16 -> {
                return (any as w0.d_2).c
            }
            17 -> {
                return (any as w0.g_2).u0()
            }
            18 -> {
                val webPayItem = any as WebPayItemView
                webPayItem.presenter?.let { controller ->
                    controller.listener.onPaymentTypeSelected(PaymentType.WEBPAY)
                }
                return Unit
            }
            19 -> {
                val holder = any as wb.b_2
                var match: wb.c_2? = null
                // Each element of j is mapped by wb.a_2.b. The loop never breaks, so the last
                // candidate whose a.p is at most the value from holder.b wins, and null is
                // returned when none qualifies.
                for (element in (holder.a.h().j as Iterable<*>).asSequence().map(wb.a_2.b)) {
                    val candidate = element as wb.c_2
                    if (candidate.a.p <= (holder.b.invoke(holder, candidate) as Number).toInt()) {
                        match = candidate
                    }
                }
                return match
            }
            20 -> {
                val connection = any as xf.i_2
                // A null e throws NullPointerException, and any entry that is not an
                // X509Certificate fails the cast.
                return connection.e!!.a().map { it as X509Certificate }
            }
            21 -> {
                val holder = any as w0_2
                // The density read from the holder is wrapped and stored into C.a, replacing
                // whatever was there before.
                val density = D0.f_2.i(holder, E0.x0_2.f) as Z0.b_2
                holder.C.a = y_2(O(density))
                return Unit
            }
            22 -> {
                return "retrieveDeeplink: deeplink parse error: " + (any as DeeplinkError).deeplink
            }
            23 -> {
                // A new X.509 factory is created on every call. The five raw resources are parsed
                // in the listed order, so the returned list keeps that order.
                val certificateFactory = CertificateFactory.getInstance("X.509")
                // use closes each stream even when parsing throws, and one unreadable resource
                // ends the whole call with no partial list.
                return listOf(2131820551, 2131820552, 2131820553, 2131820554, 2131820555).map { resId ->
                    (any as CertificateStore).context.resources.openRawResource(resId).use { stream ->
                        certificateFactory.generateCertificate(stream)
                    }
                }
            }
            else -> {
                // A null message becomes the empty string.
                return (any as IllegalArgumentException).message ?: ""
            }
        }
    }
}
