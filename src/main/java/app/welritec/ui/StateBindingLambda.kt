/*
 * Routes one two-argument callback to one of ten behaviours chosen by caseIndex. Each behaviour
 * casts the bound receiver and the arguments to the types that case expects. Case 0 ends a drag on
 * a scroll holder and returns the velocity it consumed. Cases 1–8 push a UI state into a
 * fragment's views or launch view-model work, and any other index handles a purchase result. A
 * receiver or argument of the wrong type for the index makes a cast throw ClassCastException.
 */
package app.welritec.ui

import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.TextView
import anim.EnumIndex
import app.openbank.ClickDispatcher
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.sdkit.welritec.paylibnative.ui.common.view.c_2
import events.StateEvent
import app.home.viewmodel.BannerCoroutine
import app.home.viewmodel.HomeViewModel
import app.lambda.SwitchLambda
import app.actions2.ActionTypeMap
import app.actions2.FetchInvoiceResult
import app.actions2.InvoiceFragmentAction
import invoice.InvoiceScreenFragment
import app.actions2.LayoutChangeHandler
import invoicedetails.InvoiceInfo
import kotlinx.coroutines.launch
import loading.LoadingFragment
import loading.LoadingUiState
import app.payments.tasks.MetricsCheckCoroutine
import app.payments.tasks.MetricsViewModel
import app.models.AppWithStatus
import app.models.CatalogSection
import navigation.NavigationCommand
import payment.PaymentFragment
import payment.screen.PaymentViewState
import paymentinfo.DetailedReason
import purchase.CompletedState
import purchase.FailedState
import purchase.ProcessingState
import purchase.PurchaseError
import purchase.PurchaseState
import purchase.WaitingState
import ranges.IntSpan
import scope.ScopeLauncher
import status.HideAction
import status.LoadingAction
import status.ShowAction
import status.TextAction
import trace.TraceFragment
import trace.TraceIdState
import transition.TransitionHelper
import transition.ViewTransition
import views.DispatchTable
import app.ui4.SearchUiKt
import webpayment.WebPaymentError
import webpayment.WebPaymentFragment
import webpayment.WebPaymentLoading
import webpayment.WebPaymentStage
import webpayment.WebPaymentStateHandler
import app.webpayment.WebPaymentViewState

/**
 * caseIndex picks the branch of invoke. The other parameters go to the base constructor in a
 * different order: arity, flags, owner, receiver, name, signature.
 */
class StateBindingLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {

    // One shared reference class; caseIndex selects the bound callback.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The bound receiver is read from the base field b, and each branch casts it to the type
        // it needs.
        val receiver: Any? = this.b
        when (caseIndex) {
            0 -> {
                val velocity = (p1 as Number).toFloat()
                val holder = receiver as ScrollStateHolder
                var consumed = 0f
                // While a refresh is already running the release is ignored: nothing is animated
                // and zero velocity is consumed.
                if (!holder.refreshing) {
                    // Releasing past the threshold fires the current refresh callback before the
                    // position is animated back.
                    if (holder.adjustedDistance > holder.threshold.floatValue) {
                        holder.onRefreshState.value.invoke()
                    }
                    // The animation back to 0 runs in the holder's scope under its mutex,
                    // separately from this call.
                    holder.scope.launch { mutateScrollContinuation(holder, 0f) }
                    val distance = holder.distance
                    // Velocity is consumed only when some distance was dragged and the velocity is
                    // not negative. For example, distance 40 with velocity 300 consumes 300, while
                    // velocity -300 consumes 0.
                    consumed = if (distance.floatValue == 0f || velocity < 0f) 0f else velocity
                    // The distance is cleared after it is read, so the next gesture starts from
                    // zero.
                    distance.floatValue = 0f
                }
                // The result is a boxed Float, which ScrollFlingAdapter.preFling reads as a
                // Number.
                return consumed
            }
            1 -> {
                val state = p1 as LoadingUiState
                val fragment = receiver as LoadingFragment
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The content shows only when not
                // loading, and the loading layout only while loading.
                fragment.binding.content.visibility = if (!state.isLoading) 0 else 8
                fragment.binding.loadingLayout.root.visibility = if (state.isLoading) 0 else 8
            }
            2 -> {
                val info = p1 as InvoiceInfo
                val fragment = receiver as InvoiceScreenFragment
                // This is called on the container before any view below is changed.
                TransitionHelper.beginDelayed(fragment.binding.container, fragment.transition.value as ViewTransition)
                fragment.binding.icon.root.visibility = if (info.showIcon) 0 else 8
                // The header space follows the icon's visibility.
                fragment.binding.headerSpace.visibility = if (info.showIcon) 0 else 8
                fragment.binding.footer.layout.visibility = if (info.showFooter) 0 else 8
                fragment.binding.content.visibility = if (info.showContent) 0 else 8
                val statusView = fragment.binding.statusView
                val showStatus = info.showStatus
                statusView.visibility = if (showStatus) 0 else 8
                if (showStatus) {
                    // The status type's ordinal goes through ActionTypeMap.mapping. Values 1–3
                    // render fixed actions, 4–6 render text, and any other value throws.
                    when (ActionTypeMap.mapping[info.statusType.ordinal]) {
                        1 -> fragment.binding.statusView.render(LoadingAction)
                        2 -> fragment.binding.statusView.render(ShowAction)
                        3 -> fragment.binding.statusView.render(HideAction)
                        4, 5, 6 -> {
                            // The status text is formatted with the fragment's resources, and a
                            // null result renders as empty text.
                            val text = info.statusText.format(fragment.resources)
                            fragment.binding.statusView.render(TextAction(text ?: ""))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                SearchUiKt.bindIcon(
                    fragment.binding.icon,
                    fragment.requestManager.value as RequestManager,
                    info.icon,
                    info.roundIcon
                )
                // When expanded and the sheet is already visible, only its offset is updated. When
                // expanded and the sheet is hidden, animateSheet runs with spans (0,1) and
                // (100,0).
                if (info.expanded) {
                    if (fragment.binding.sheet.visibility == 0) {
                        val content = fragment.binding.content
                        // The offset needs a finished layout. If the content is laid out with no
                        // layout pending, it updates now; otherwise a layout-change listener does
                        // it later.
                        if (content.isLaidOut && !content.isLayoutRequested) {
                            InvoiceScreenFragment.updateSheetOffset(fragment)
                        } else {
                            content.addOnLayoutChangeListener(LayoutChangeHandler(fragment, 2))
                        }
                    } else {
                        fragment.animateSheet(
                            IntSpan(0, 1, 1),
                            IntSpan(100, 0, 1),
                            InvoiceFragmentAction(fragment, 6),
                            InvoiceFragmentAction(fragment, 8)
                        )
                    }
                } else if (fragment.binding.sheet.visibility == 0) {
                    // When collapsed but the sheet is still visible, animateSheet runs with the
                    // reversed spans, FetchInvoiceResult.empty, and InvoiceFragmentAction 1.
                    fragment.animateSheet(
                        IntSpan(1, 0, 1),
                        IntSpan(0, 100, 1),
                        FetchInvoiceResult.empty,
                        InvoiceFragmentAction(fragment, 1)
                    )
                } else {
                    // When collapsed and already hidden, only the offset is refreshed, deferred
                    // until layout as in the expanded case.
                    val content = fragment.binding.content
                    if (content.isLaidOut && !content.isLayoutRequested) {
                        InvoiceScreenFragment.updateSheetOffset(fragment)
                    } else {
                        content.addOnLayoutChangeListener(LayoutChangeHandler(fragment, 0))
                    }
                }
            }
            3 -> {
                // Arguments are an Int and a String, and both are handed to a
                // MetricsCheckCoroutine launched for the view model.
                val intValue = (p1 as Number).toInt()
                val text = p2 as String
                val viewModel = receiver as MetricsViewModel
                ScopeLauncher.launchTask(viewModel, MetricsCheckCoroutine(viewModel, intValue, text, null))
            }
            4 -> {
                val state = p1 as PaymentViewState
                val fragment = receiver as PaymentFragment
                val purchaseState = state.purchaseState
                val buttonState = state.buttonState
                // The pay button shows only for a completed purchase whose button state is not
                // c_2.a_2.
                val showButton = purchaseState is CompletedState && buttonState !is c_2.a_2
                // A failed purchase leaves every view on this screen unchanged.
                if (purchaseState !is FailedState) {
                    val isProcessing = purchaseState is ProcessingState
                    // Cancel is hidden only for the ProcessingState and WaitingState values, since
                    // list membership compares with equals.
                    val hideCancel = purchaseState in listOf<PurchaseState>(ProcessingState, WaitingState)
                    TransitionHelper.beginDelayed(fragment.binding.container, fragment.transition.value as ViewTransition)
                    // While processing, the status layout takes the place of the loyalty card.
                    fragment.binding.statusLayout.root.visibility = if (isProcessing) 0 else 8
                    fragment.binding.loyaltyCard.cardLayout.visibility = if (isProcessing) 8 else 0
                    fragment.binding.payButton.visibility = if (showButton) 0 else 8
                    fragment.binding.cancelButton.visibility = if (hideCancel) 8 else 0
                    val statusMessage = fragment.binding.statusLayout.message as TextView
                    // The message line is hidden when the state carries no message.
                    val message = state.message
                    statusMessage.text = message
                    (fragment.binding.statusLayout.message as TextView).visibility = if (message != null) 0 else 8
                    val iconBinding = fragment.binding.icon
                    val requestManagerLazy = fragment.requestManager
                    val requestManager = requestManagerLazy.value as RequestManager
                    val roundIcon = state.roundIcon
                    val iconInfo = state.icon
                    SearchUiKt.bindIcon(iconBinding, requestManager, iconInfo, roundIcon)
                    val card = fragment.binding.loyaltyCard
                    val cardRequestManager = requestManagerLazy.value as RequestManager
                    // A missing icon gives status 0, which later hides the progress, balance and
                    // message parts.
                    val iconStatus = iconInfo?.status ?: 0
                    val loyalty = state.loyalty
                    val logoUrl = loyalty?.logoUrl
                    val logo = card.logo
                    // A null or blank logo URL falls back to a bundled drawable; otherwise the
                    // logo loads with high priority.
                    if (logoUrl != null && !logoUrl.isBlank()) {
                        cardRequestManager.load(loyalty?.logoUrl).priority(Priority.HIGH).into(logo)
                    } else {
                        logo.setImageResource(2131231300)
                    }
                    card.title.text = loyalty?.title
                    val subtitle = card.subtitle
                    subtitle.text = loyalty?.subtitle
                    val subtitleText = loyalty?.subtitle
                    // The subtitle is hidden when it is null or blank.
                    subtitle.visibility = if (subtitleText != null && !subtitleText.isBlank()) 0 else 8
                    card.infoLayout.visibility = 0
                    // Status 0 becomes -1; otherwise DispatchTable.statusCases decides the
                    // outcome. 1 shows only progress, 2 picks a loyalty view, 3 and -1 hide all
                    // three parts, and any other value throws.
                    val iconCase = if (iconStatus == 0) -1 else DispatchTable.statusCases[EnumIndex.ordinal(iconStatus)]
                    val progress = card.progress
                    val balanceLayout = card.balanceLayout
                    val messageLayout = card.messageLayout
                    if (iconCase != -1) {
                        if (iconCase == 1) {
                            progress.visibility = 0
                            balanceLayout.visibility = 8
                            messageLayout.visibility = 8
                        } else if (iconCase == 2) {
                            // 0: none, 1: points available, 2: no balance data, 3: zero points
                            val loyaltyState = if (loyalty == null || !loyalty.loyaltyEnabled) {
                                0
                            } else {
                                val balance = loyalty.balance
                                if (balance != null) {
                                    if (balance.points > 0) 1 else 3
                                } else {
                                    2
                                }
                            }
                            // The loyalty state maps through DispatchTable.loyaltyCases. 1 shows
                            // the balance, 2 and 3 show different string resources in the message
                            // layout, -1 hides all three parts, and other values throw.
                            val loyaltyCase = if (loyaltyState == 0) -1 else DispatchTable.loyaltyCases[EnumIndex.ordinal(loyaltyState)]
                            if (loyaltyCase != -1) {
                                if (loyaltyCase != 1) {
                                    val messageView = card.message
                                    if (loyaltyCase != 2) {
                                        if (loyaltyCase != 3) {
                                            throw NoWhenBranchMatchedException()
                                        }
                                        messageLayout.visibility = 0
                                        messageView.setText(2131886562)
                                        balanceLayout.visibility = 8
                                        progress.visibility = 8
                                    } else {
                                        messageLayout.visibility = 0
                                        messageView.setText(2131886560)
                                        balanceLayout.visibility = 8
                                        progress.visibility = 8
                                    }
                                } else {
                                    balanceLayout.visibility = 0
                                    // loyalty cannot be null here, because any loyalty state other
                                    // than 0 required a non-null, enabled loyalty.
                                    val balance = loyalty!!.balance
                                    card.balance.text = balance?.pointsText
                                    progress.visibility = 8
                                    messageLayout.visibility = 8
                                }
                            } else {
                                messageLayout.visibility = 8
                                balanceLayout.visibility = 8
                                progress.visibility = 8
                            }
                        } else {
                            if (iconCase != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            messageLayout.visibility = 8
                            balanceLayout.visibility = 8
                            progress.visibility = 8
                        }
                    } else {
                        messageLayout.visibility = 8
                        balanceLayout.visibility = 8
                        progress.visibility = 8
                    }
                    val cardRoot = card.root
                    val outValue = TypedValue()
                    // Resolving the theme's selectableItemBackground gives the card the theme's
                    // touch-feedback background.
                    cardRoot.context.theme
                        .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    cardRoot.setBackgroundResource(outValue.resourceId)
                    val payButton = fragment.binding.payButton
                    // The button text is taken from the button state, and the click listener is
                    // built with that same state.
                    payButton.setText(buttonState.a(fragment.resources))
                    fragment.binding.payButton.setOnClickListener(ClickDispatcher(3, fragment, buttonState))
                }
            }
            5 -> {
                val state = p1 as TraceIdState
                val fragment = receiver as TraceFragment
                val traceIdView = fragment.binding.traceIdView
                // The trace id text is set even when the view is hidden.
                traceIdView.visibility = if (state.showTraceId) 0 else 8
                fragment.binding.traceIdView.text = state.traceId
            }
            6 -> {
                val app = p1 as AppWithStatus
                val section = p2 as CatalogSection
                val viewModel = receiver as HomeViewModel
                // The app and section are handed to a BannerCoroutine launched for the home view
                // model.
                ScopeLauncher.launchTask(viewModel, BannerCoroutine(app, section, viewModel, null))
            }
            7 -> {
                // The argument order differs from case 6: the query string comes first, then the
                // app.
                val query = p1 as String
                val app = p2 as AppWithStatus
                val viewModel = receiver as HomeViewModel
                ScopeLauncher.launchTask(viewModel, SwitchLambda(app, viewModel, null, query))
            }
            8 -> {
                val state = p1 as WebPaymentViewState
                val fragment = receiver as WebPaymentFragment
                val screenState = state.screenState
                val isError = screenState is WebPaymentError
                val isLoading = screenState is WebPaymentLoading
                val waiting = WebPaymentStage.waiting
                // The indicator shows for a loading state and for the waiting stage.
                val showLoading = isLoading || screenState == waiting
                TransitionHelper.beginDelayed(fragment.binding.container, fragment.transition.value as ViewTransition)
                fragment.binding.statusLayout.root.visibility = if (isError) 0 else 8
                fragment.binding.loadingLayout.indicator.visibility = if (showLoading) 0 else 8
                val currentState = state.screenState
                // Only an error state carries a message; for any other state it is null, and the
                // message view is hidden.
                val message = (currentState as? WebPaymentError)?.message
                (fragment.binding.statusLayout.message as TextView).text = message
                (fragment.binding.statusLayout.message as TextView).visibility = if (message != null) 0 else 8
                // On the external stage, a StateEvent carrying the waiting stage is sent to the
                // router first, and then state.url is opened with an ACTION_VIEW intent.
                if (currentState == WebPaymentStage.external) {
                    val router = fragment.router
                    router.send(StateEvent(waiting, 5))
                    val uri = Uri.parse(state.url)
                    fragment.startActivity(Intent("android.intent.action.VIEW", uri))
                }
            }
            else -> {
                // Every caseIndex outside 0–8 lands here. A null state falls through to the last
                // branch and finishes with null.
                val state = p1 as PurchaseState?
                val handler = receiver as WebPaymentStateHandler
                if (state is FailedState) {
                    // The error must be a PurchaseError or the cast throws. A DetailedReason shows
                    // its details, and any other reason finishes with null.
                    val reason = (state.error as PurchaseError).reason
                    val detailed = reason as? DetailedReason
                    if (detailed != null) {
                        handler.showDetails(detailed.details)
                    } else {
                        handler.finishWith(null)
                    }
                } else if (state is ProcessingState) {
                    // A processing purchase navigates with command 6 instead of finishing.
                    handler.navigate(NavigationCommand(null, 6))
                } else if (state is CompletedState) {
                    // Only a completed purchase finishes with the state itself.
                    handler.finishWith(state)
                } else {
                    handler.finishWith(null)
                }
            }
        }
        // Every case except 0 ends here and returns Unit.
        return Unit
    }
}
