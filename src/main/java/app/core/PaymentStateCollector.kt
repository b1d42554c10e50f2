/*
 * Applies each value from a flow to a target object, choosing the action by an integer kind fixed
 * at construction. Each branch casts both the target and the value to the types it expects, then
 * writes into a float state, sends to a channel, tracks active interactions, binds fragment views,
 * sets paging load state, diff-updates an adapter or routes payment status to callbacks. The
 * caller must pair the kind with a matching target and flow, since a mismatch fails with a
 * ClassCastException at the first emission. PaymentFlowCollector uses kind 0, and the secondary
 * constructor fixes kind 10.
 */
package app.core

import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.constraintlayout.widget.ConstraintSet
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.R
import app.action.CheckableItemView
import app.action2.CheckableOptionView
import app.cards.CardsFragment
import app.cards.CardsTitleType
import app.cards.CardsViewState
import app.coroutine.state.ShimmerState
import app.flow4.DeeplinkResultFragment
import app.flow4.DeeplinkResultViewState
import app.errors.PaymentError
import app.holder.ImeHelper
import app.holder.TaggedHolder
import app.invoice.InvoiceUtils
import app.manualupdate.ManualUpdateFragment
import app.manualupdate.ManualUpdateViewState
import app.galdebex.MobileConfirmationScreen
import app.paymentsuccess.PaymentSuccessFragment
import app.paymentsuccess.PaymentSuccessViewState
import app.support.SupportItem
import app.ui.common.ScreenLabel
import app.ui.common.ScreenParams
import app.ui5.SelectableItemView
import app.ui7.SelectableOptionView
import app.ui8.ToggleItemView
import com.sdkit.welritec.paylibnative.ui.common.ResultScreenType
import com.sdkit.welritec.paylibnative.ui.screens.paymentsuccess.PaymentSuccessParams
import com.sdkit.welritec.paylibnative.ui.widgets.paymentways.PaymentWaysView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any kind with no branch of its own, including negatives and values above 18, falls through to
 * the last branch.
 */
class PaymentStateCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    // Forwards every emitted value to the given channel
    constructor(channel: SendChannel<Any?>) : this(channel, 10)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Going through Number accepts any numeric emission; an Int 3, for example,
                // becomes 3.0f.
                val floatValue = (value as Number).toFloat()
                (target as BindingHolder).floatState.floatValue = floatValue
            }
            1 -> {
                // Null is replaced by the Bindings.NULL marker, so this producer channel only ever
                // receives non-null elements.
                val result = value ?: Bindings.NULL
                @Suppress("UNCHECKED_CAST")
                val scope = target as ProducerScope<Any>
                scope.channel.send(result)
            }
            2 -> {
                val v = target as TaggedHolder
                // The emitted value is unused; each emission only triggers the IME update, and
                // below API 34 it does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    ImeHelper.update(
                        v.inputMethodManager,
                        (v.view as View)
                    )
                }
            }
            3 -> {
                val e = value as Interaction
                @Suppress("UNCHECKED_CAST")
                val l = target as SnapshotStateList<Interaction>
                // Start events add the interaction and end events remove their matching start, so
                // the list holds only interactions still in progress; Press followed by Release
                // leaves it empty. Other interaction types are ignored.
                when (e) {
                    is HoverInteraction.Enter -> l.add(e)
                    is HoverInteraction.Exit -> l.remove(e.enter)
                    is FocusInteraction.Focus -> l.add(e)
                    is FocusInteraction.Unfocus -> l.remove(e.focus)
                    is PressInteraction.Press -> l.add(e)
                    is PressInteraction.Release -> l.remove(e.press)
                    is PressInteraction.Cancel -> l.remove(e.press)
                }
            }
            4 -> {
                val support = value as SupportItem
                val s = target as ShimmerState
                // The check uses equals, so re-emitting an equal item causes no refresh.
                if (s.item != support) {
                    s.item = support
                    s.refresh()
                }
            }
            5 -> {
                val s = value as CardsViewState
                val f = target as CardsFragment
                // Only CONTENT and LOADING touch the views; any other label leaves the screen as
                // it was.
                if (s.paymentState == ScreenLabel.CONTENT) {
                    InvoiceUtils.bindInvoice(f.binding.invoiceDetails, f.glide, s.invoice, s.needToLoadBrandInfo)
                    val adapter = f.adapter
                    // Replacing every item and calling notifyDataSetChanged redraws the whole list
                    // rather than animating individual changes.
                    adapter.items.clear()
                    adapter.items.addAll(s.cardsItems)
                    adapter.notifyDataSetChanged()

                    val titleRes = when (s.screenLabel) {
                        CardsTitleType.PRIMARY -> R.string.paylibpayment_payment_cards_primary_title
                        CardsTitleType.SECONDARY -> R.string.paylibpayment_payment_cards_secondary_title
                    }
                    f.binding.title.text = f.getString(titleRes)
                    f.binding.title.gravity = Gravity.CENTER_VERTICAL

                    // Attach the top of the scroll view to the bottom of the divider
                    val source = ConstraintSet()
                    // Cloning from the live container keeps the other views' constraints when the
                    // set is applied back. Clearing topToTop with UNSET stops it from competing
                    // with the new topToBottom anchor.
                    source.clone(f.binding.cardsContainer)
                    source.getParameters(R.id.payment_cards_scroll_view)?.let { constraint ->
                        constraint.layout.topToBottom = R.id.payment_cards_top_divider_cut
                        constraint.layout.topToTop = ConstraintSet.UNSET
                    }
                    source.applyTo(f.binding.cardsContainer)

                    f.binding.addCardButton.setText(f.getString(s.addCardAndPayButtonTextRes))
                    f.binding.addCardButton.visibility = if (s.addCardAndPayBtnVisible) View.VISIBLE else View.GONE

                    // In CONTENT the shimmer and footer hide while the invoice and cards show.
                    // LOADING reverses the cards and shimmer and shows the footer, with the
                    // invoice visible in both states.
                    f.binding.loadingShimmer.shimmerLayout.visibility = View.GONE
                    f.binding.invoiceDetails.root.visibility = View.VISIBLE
                    f.binding.loadingFooter.visibility = View.GONE
                    f.binding.cardsContainer.visibility = View.VISIBLE
                } else if (s.paymentState == ScreenLabel.LOADING) {
                    f.binding.cardsContainer.visibility = View.GONE
                    f.binding.loadingShimmer.shimmerLayout.visibility = View.VISIBLE
                    f.binding.invoiceDetails.root.visibility = View.VISIBLE
                    f.binding.loadingFooter.visibility = View.VISIBLE
                }
            }
            6 -> {
                val state = value as DeeplinkResultViewState
                val f = target as DeeplinkResultFragment
                // With no invoice the whole branch is skipped, so the message view keeps its
                // previous text and visibility.
                state.invoice?.let { invoice ->
                    InvoiceUtils.bindInvoice(
                        f.binding.invoiceDetails,
                        f.glide,
                        invoice,
                        state.needToLoadBrandInfo
                    )
                    (f.binding.messageBlock.messageView as TextView).run {
                        text = state.userMessage
                        // Only null hides the view; an empty string still shows it.
                        visibility = if (state.userMessage != null) View.VISIBLE else View.GONE
                    }
                }
            }
            7 -> {
                val state = value as ManualUpdateViewState
                val f = target as ManualUpdateFragment
                state.invoice?.let { invoice ->
                    InvoiceUtils.bindInvoice(f.binding.invoiceDetails, f.glide, invoice, state.needToLoadBrandInfo)
                }
            }
            8 -> {
                val loadStates = value as CombinedLoadStates
                (target as LazyPagingItems<*>).loadState = loadStates
            }
            9 -> {
                (target as MobileConfirmationScreen).binding.codeInput.setText("")
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val channel = target as SendChannel<Any?>
                // Unlike kind 1, the value is forwarded unchanged, null included.
                channel.send(value)
            }
            11 -> {
                // The cast requires the flow to emit Unit, which is then passed on as the signal.
                val input = value as Unit
                (target as ChannelHolder).signal(input)
            }
            12 -> {
                val s = value as PaymentSuccessViewState
                val f = target as PaymentSuccessFragment
                s.invoice?.let { invoice ->
                    InvoiceUtils.bindInvoice(f.binding.invoiceDetails, f.glide, invoice, s.needToLoadBrandInfo)
                    f.binding.messageText.text = f.getString(s.messageResId)

                    // additionalMessage is destructured into a resource id and a format argument,
                    // and either may be null.
                    s.additionalMessage?.let { (msgRes, msgArg) ->
                        msgRes?.let { resId ->
                            val isEmpty = msgArg?.isEmpty() ?: true
                            f.binding.additionalMessageText.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            f.binding.additionalMessageText.text = if (isEmpty) f.getString(resId) else f.getString(resId, msgArg)
                        }
                    }

                    // The message turns bold whenever an additional-message resource id is
                    // present, even when the argument is empty and the extra line is hidden.
                    f.binding.messageText.setTypeface(
                        f.binding.messageText.typeface,
                        if (s.additionalMessage?.first != null) Typeface.BOLD else Typeface.NORMAL
                    )
                }
            }
            13 -> {
                // Kinds 13, 14, 17 and 18 and the final branch share this inversion: the icon is
                // enabled when the flag is false and disabled when it is true.
                val enable = value as Boolean
                ((target as CheckableItemView).binding.icon as ImageView).isEnabled = !enable
            }
            14 -> {
                val enable = value as Boolean
                ((target as CheckableOptionView).binding.icon as ImageView).isEnabled = !enable
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<app.base.Item>
                val view = target as PaymentWaysView
                val oldItems = view.paymentWaysAdapter.items
                // The diff compares the adapter's current list with the new one, so only changed
                // rows are notified.
                val diffResult = DiffUtil.calculateDiff(PaymentWaysDiff(oldItems, items))
                val callback = AdapterListUpdateCallback(view.paymentWaysAdapter)
                diffResult.dispatchUpdatesTo(callback)
                // The new list is stored after the updates are dispatched, because the diff was
                // computed against the old list the adapter still held.
                view.paymentWaysAdapter.items = items
            }
            16 -> {
                val status = value as PaymentStatus
                val h = target as PaymentLifecycle
                when (status) {
                    is PaymentStatus.Success -> {
                        h.onSuccess.invoke()
                    }
                    is PaymentStatus.Error -> {
                        val error = status.error as PaymentError
                        // PAID, CONFIRMED and COMPLETED are treated as a finished payment:
                        // onPaymentCompleted runs and the router opens the success screen. Every
                        // other error type goes to onError instead.
                        when (error.type) {
                            ScreenParams.TryAgainErrorType.PAID,
                            ScreenParams.TryAgainErrorType.CONFIRMED,
                            ScreenParams.TryAgainErrorType.COMPLETED -> {
                                h.onPaymentCompleted.invoke()
                                val controller = h.controller
                                val router = controller.router
                                val screen = ResultScreenType.SUCCESSFUL_PAYMENT
                                // A missing paymentInfo gives a successFlag of false and a null
                                // message.
                                val successFlag = controller.paymentInfo?.successFlag ?: false
                                val message = controller.paymentInfo?.message
                                val params = PaymentSuccessParams(true, screen, successFlag, message)
                                router.openPaymentSuccess(params)
                            }
                            else -> h.onError.invoke(error)
                        }
                    }
                    is PaymentStatus.Pending -> {
                        val pendingHandler = h.pendingHandler
                        // A pending handler, when one is set, replaces the built-in handlePending.
                        if (pendingHandler == null) {
                            h.handlePending(status)
                        } else {
                            pendingHandler.invoke(status)
                        }
                    }
                    is PaymentStatus.Other -> Unit
                }
            }
            17 -> {
                val enable = value as Boolean
                ((target as SelectableItemView).binding.icon as ImageView).isEnabled = !enable
            }
            18 -> {
                val enable = value as Boolean
                ((target as SelectableOptionView).binding.icon as ImageView).isEnabled = !enable
            }
            else -> {
                // This branch handles every unmatched kind and assumes a ToggleItemView target and
                // a Boolean value.
                val enable = value as Boolean
                ((target as ToggleItemView).binding.icon as ImageView).isEnabled = !enable
            }
        }
    }
}
