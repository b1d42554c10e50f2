/*
 * Forwards one argument to a target chosen by caseId, casting the bound receiver and the argument
 * to the types that case expects. Most cases hand the argument to a view model as an intent or
 * continuation, or to a navigation controller, and return Unit. Others return a value: a focus
 * search result, a purchases network request, a mapped widget, parsed app statuses or a consumed
 * gesture amount. The receiver comes through the superclass constructor, so a receiver or argument
 * of the wrong type for the chosen caseId throws ClassCastException only when invoke runs.
 */
package app.register

import android.database.Cursor
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import resetpassword.ErrorMessageEmitter
import resetpassword.PasswordErrorEmitter
import app.account.RegisterViewModel
import resetpassword.RepeatErrorEmitter
import app.models.AppWithStatus
import app.navigation.SideEffectsKt
import app.navigation2.NavCommand
import app.payment.state.PaymentResult
import app.payment.state.PaymentStatusPayload
import com.pelrefen.feature.login.screens.restore.RestoreEmailViewModel
import app.restore.RestoreEmailAction
import app.sendreview.ScreenshotSerializer
import app.sendreview.SendReviewAction
import app.store.data.AppStatusFlow
import app.ui.adapters.DateParser
import app.update.InstallContinuation
import app.update.RetryContinuation
import app.update.UpdateViewModel
import app.webpayment.PaymentViewModel
import kotlin.jvm.internal.j_2
import navigation.NavController2
import welritec.errors.PaymentErrors
import welritec.invoice.InvoiceErrorPayload
import welritec.logging.WelritecLog
import welritec.methods.ContentParser
import welritec.purchases.PurchasesClient
import welritec.purchases.PurchasesLogMessages
import welritec.purchases.PurchasesParser
import welritec.paymentways.Widget
import ui.focus.FocusDirections
import ui.focus.FocusMoveDirection
import ui.focus.FocusRequestResult
import ui.gestures.Timestamp
import ui.node.NodeOwners
import ui.platform.ComposeHostView
import ui.viewinterop.ViewFocusGroupNode
import ui.viewinterop.ViewFocusGroups

// Bound function reference; caseId selects which target the call is forwarded to.
class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val caseId: Int,
) : j_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * The result type depends on caseId: Unit for side-effect cases, a FocusRequestResult for 6
     * and 7, and whatever the called method returns for 11, 17, 18, 19, 26 and else.
     */
    override fun invoke(v: Any?): Any? {
        val arg = v
        // Any caseId that is not listed, negatives included, lands in else and is treated as a
        // Timestamp receiver with a numeric argument.
        when (this.caseId) {
            0 -> {
                // Cases 0 to 5 wrap the String or Boolean argument in an action object with a null
                // second argument and dispatch it through DateParser.intent on the receiver view
                // model.
                DateParser.intent(this.receiver as MainViewModel, ShowDialogEffect(arg as String, null))
                return Unit
            }
            1 -> {
                DateParser.intent(this.receiver as MainViewModel, SetLoadingEffect(arg as Boolean, null))
                return Unit
            }
            2 -> {
                DateParser.intent(this.receiver as RegisterViewModel, RepeatErrorEmitter(arg as String, null))
                return Unit
            }
            3 -> {
                DateParser.intent(this.receiver as RegisterViewModel, ErrorMessageEmitter(arg as String, null))
                return Unit
            }
            4 -> {
                DateParser.intent(this.receiver as RegisterViewModel, PasswordErrorEmitter(arg as String, null))
                return Unit
            }
            5 -> {
                DateParser.intent(this.receiver as RestoreEmailViewModel, RestoreEmailAction(arg as String, null))
                return Unit
            }
            6 -> {
                // Focus entering the host: when the host view neither is focused nor holds a
                // focused descendant, focus is requested in the converted direction, starting from
                // the rect of the current focus. If that request fails the move returns CANCEL.
                // Otherwise, and when focus is already inside, it returns DEFAULT.
                val focusState = (arg as FocusMoveDirection).value
                val receiver = this.receiver as ViewFocusGroupNode
                val view = ViewFocusGroups.hostView(receiver)
                if (!(view.isFocused || view.hasFocus())) {
                    val focusOwner = (NodeOwners.requireOwner(receiver) as ComposeHostView).focusOwner
                    val view3 = NodeOwners.requireOwner(receiver) as View
                    if (!FocusDirections.requestInDirection(view, FocusDirections.toViewDirection(focusState), ViewFocusGroups.focusedRect(focusOwner, view3, view))) {
                        return FocusRequestResult.CANCEL
                    }
                }
                return FocusRequestResult.DEFAULT
            }
            7 -> {
                val focusState = (arg as FocusMoveDirection).value
                val receiver = this.receiver as ViewFocusGroupNode
                val view = ViewFocusGroups.hostView(receiver)
                // Case 7 acts only when focus is inside the host view; otherwise it returns
                // DEFAULT at once.
                if (!view.hasFocus()) {
                    return FocusRequestResult.DEFAULT
                }
                val focusOwner = (NodeOwners.requireOwner(receiver) as ComposeHostView).focusOwner
                val view3 = NodeOwners.requireOwner(receiver) as View
                if (view is ViewGroup) {
                    val focusedRect = ViewFocusGroups.focusedRect(focusOwner, view3, view)
                    // 130 is View.FOCUS_DOWN
                    val directionToFocusSearchDirection = FocusDirections.toViewDirection(focusState) ?: 130

                    // The search runs in the owner view, starting from the focused child when
                    // there is one and from the focused rect otherwise, so the view it finds can
                    // lie outside the host view.
                    val focusFinder = FocusFinder.getInstance()
                    val focusedChild = receiver.focusedChild
                    val next: View? = if (focusedChild != null) {
                        focusFinder.findNextFocus(view3 as ViewGroup, focusedChild, directionToFocusSearchDirection)
                    } else {
                        focusFinder.findNextFocusFromRect(view3 as ViewGroup, focusedRect, directionToFocusSearchDirection)
                    }
                    val result: FocusRequestResult
                    // A null result, or one outside the host view, sends focus to the owner view,
                    // which must accept it or an exception is thrown. A target inside the host
                    // takes focus instead, and the move returns CANCEL.
                    if (next == null || !ViewFocusGroups.containsDescendant(view, next)) {
                        val hostView = view3
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = FocusRequestResult.DEFAULT
                    } else {
                        next.requestFocus(directionToFocusSearchDirection, focusedRect)
                        result = FocusRequestResult.CANCEL
                    }
                    return result
                }
                // A host that is not a ViewGroup has no children to search, so focus goes straight
                // to the owner view, which must accept it.
                if (!view3.requestFocus()) {
                    throw IllegalStateException("host view did not take focus")
                }
                return FocusRequestResult.DEFAULT
            }
            8 -> {
                // Cases 8 and 9 both start a RetryContinuation for the AppWithStatus through
                // collectSafely on the UpdateViewModel; case 10 starts an InstallContinuation the
                // same way.
                SideEffectsKt.collectSafely(this.receiver as UpdateViewModel, RetryContinuation(this.receiver as UpdateViewModel, arg as AppWithStatus, null))
                return Unit
            }
            9 -> {
                SideEffectsKt.collectSafely(this.receiver as UpdateViewModel, RetryContinuation(this.receiver as UpdateViewModel, arg as AppWithStatus, null))
                return Unit
            }
            10 -> {
                SideEffectsKt.collectSafely(this.receiver as UpdateViewModel, InstallContinuation(this.receiver as UpdateViewModel, arg as AppWithStatus, null))
                return Unit
            }
            11 -> {
                val client = this.receiver as PurchasesClient
                // The call is logged, then the request path is built by inserting the application
                // id into the purchases endpoint. For an id of 42 it reads
                // gmarkt/v1/applications/42/purchases. Whatever network.request returns is passed
                // back.
                WelritecLog.debug(client.logger, PurchasesLogMessages.LOAD_PURCHASES)
                return client.network.request(String.format("gmarkt/v1/applications/%s/purchases", client.appInfo.applicationId()), 5, PurchasesParser(client, 0), null)
            }
            12 -> {
                // Cases 12 to 15 build an error screen state and navigate the router to it. The
                // status maps to an error kind, and that kind drives both the message, built with
                // the payload's errorMessage, and the error view. The status also maps to an
                // action.
                val routingState1 = com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2(null, PaymentErrors.errorMessage((arg as PaymentStatusPayload).errorMessage, PaymentErrors.paymentStatusError(arg.status)), com.sdkit.welritec.paylibnative.ui.routing.a_2(4, PaymentErrors.errorView(PaymentErrors.paymentStatusError(arg.status))), false, PaymentErrors.paymentErrorAction(arg.status), null, 41)
                (this.receiver as payment.screen.PaymentViewModel).router.navigate(routingState1)
                return Unit
            }
            13 -> {
                // Case 13 repeats case 12 for InvoiceErrorPayload, using the invoice variants of
                // the status mappings.
                val routingState2 = com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2(null, PaymentErrors.errorMessage((arg as InvoiceErrorPayload).errorMessage, PaymentErrors.invoiceStatusError(arg.status)), com.sdkit.welritec.paylibnative.ui.routing.a_2(4, PaymentErrors.errorView(PaymentErrors.invoiceStatusError(arg.status))), false, PaymentErrors.invoiceErrorAction(arg.status), null, 41)
                (this.receiver as payment.screen.PaymentViewModel).router.navigate(routingState2)
                return Unit
            }
            14 -> {
                // Cases 14 and 15 use the PaymentViewModel from app.webpayment rather than the one
                // from payment.screen, and call onErrorShown after navigating.
                val screenState1 = com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2(null, PaymentErrors.errorMessage((arg as PaymentStatusPayload).errorMessage, PaymentErrors.paymentStatusError(arg.status)), com.sdkit.welritec.paylibnative.ui.routing.a_2(4, PaymentErrors.errorView(PaymentErrors.paymentStatusError(arg.status))), false, PaymentErrors.paymentErrorAction(arg.status), null, 41)
                (this.receiver as PaymentViewModel).router.navigate(screenState1)
                (this.receiver as PaymentViewModel).onErrorShown()
                return Unit
            }
            15 -> {
                // Unlike case 13, case 15 passes the view model's webPaymentState and different
                // numeric arguments to the screen and routing constructors.
                val screenState2 = com.sdkit.welritec.paylibnative.ui.screens.paymenterror.d_2(null, PaymentErrors.errorMessage((arg as InvoiceErrorPayload).errorMessage, PaymentErrors.invoiceStatusError(arg.status)), com.sdkit.welritec.paylibnative.ui.routing.a_2(7, PaymentErrors.errorView(PaymentErrors.invoiceStatusError(arg.status))), false, PaymentErrors.invoiceErrorAction(arg.status), (this.receiver as PaymentViewModel).webPaymentState, 9)

                (this.receiver as PaymentViewModel).router.navigate(screenState2)
                (this.receiver as PaymentViewModel).onErrorShown()

                return Unit
            }
            // Case 16 passes the PaymentResult to the view model unchanged.
            16 -> {
                (this.receiver as PaymentViewModel).handlePaymentResult(arg as PaymentResult)
                return Unit
            }
            17 -> {
                val gateway: ContentParser = arg as ContentParser
                // Each ContentParser constant maps to the Widget of the same name. The when has no
                // else branch, so adding a ContentParser constant without a mapping stops
                // compilation.
                return when (gateway) {
                    ContentParser.CARD -> Widget.CARD
                    ContentParser.MOBILE -> Widget.MOBILE
                    ContentParser.WEBPAY -> Widget.WEBPAY
                    ContentParser.TINKOFF -> Widget.TINKOFF
                    ContentParser.SBOLPAY -> Widget.SBOLPAY
                    ContentParser.BISTRO -> Widget.BISTRO
                }
            }
            18 -> {
                // Cases 18 and 19 are identical and return what readAppStatuses reads from the
                // Cursor.
                return (this.receiver as AppStatusFlow).readAppStatuses(arg as Cursor)
            }
            19 -> {
                return (this.receiver as AppStatusFlow).readAppStatuses(arg as Cursor)
            }
            20 -> {
                // Cases 20 to 24 all pass the NavCommand to handleSideEffect on the
                // NavController2.
                SideEffectsKt.handleSideEffect(this.receiver as NavController2, arg as NavCommand)
                return Unit
            }
            21 -> {
                SideEffectsKt.handleSideEffect(this.receiver as NavController2, arg as NavCommand)
                return Unit
            }
            22 -> {
                SideEffectsKt.handleSideEffect(this.receiver as NavController2, arg as NavCommand)
                return Unit
            }
            23 -> {
                SideEffectsKt.handleSideEffect(this.receiver as NavController2, arg as NavCommand)
                return Unit
            }
            24 -> {
                SideEffectsKt.handleSideEffect(this.receiver as NavController2, arg as NavCommand)
                return Unit
            }
            25 -> {
                // Case 25 dispatches a SendReviewAction with the String text through the same
                // intent helper as cases 0 to 5.
                DateParser.intent(this.receiver as ScreenshotSerializer, SendReviewAction(arg as String, null))
                return Unit
            }
            // Any Number is accepted and narrowed to Float, so an Int 3 becomes 3.0f and a Double
            // may lose precision; the value from consume is returned.
            26 -> return (this.receiver as Timestamp).consume((arg as Number).toFloat())
            else -> return (this.receiver as Timestamp).consume((arg as Number).toFloat())
        }
    }
}
