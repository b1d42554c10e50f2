/*
 * Packs many different zero-argument actions into one function class, choosing the body by a case
 * number fixed at construction. Each case casts the captured receiver and argument to the types it
 * needs; a mismatched pair fails with a cast error when invoked. Many cases ask an Apk to create a
 * view model or serializer for a given key. Others format HTTP log lines tagged with a request id,
 * forward events or clicks, or write a result into a Ref holder for the caller to read after the
 * call.
 */
package app.welritec.functions

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.y1_2
import app.actions2.ActionsKey
import app.actions2.ActionsViewModel
import app.binding.ItemBinding
import app.common.HashUtils
import app.common.PurchaseInfoText
import app.config.TransformerDependencies
import app.di.Apk
import app.errors.ErrorTransformer
import app.errors.composite.CompositeErrorTransformer
import app.eventqueue.EventProcessor
import app.events.EventDispatcher
import app.events.EventKey
import app.flow4.DeeplinkResultFragment
import app.flow4.DeeplinkResultViewModel
import app.http.HttpRequestInfo
import app.http.HttpResponseInfo
import app.inject.LazyValue
import app.invoice.CancelHandler
import app.invoice.InvoiceViewModel
import app.logging.RequestIds
import app.manualupdate.ManualUpdateKey
import app.manualupdate.ManualUpdateViewModel
import app.galdebex.MobileConfirmationKey
import app.galdebex.MobileConfirmationViewModel
import app.network.PayloadBuffer
import app.network.PayloadSource
import app.pages.PageEntry
import app.paymentsuccess.PaymentSuccessFragment
import app.paymentsuccess.PaymentSuccessViewModel
import app.product.ProductJsonSerializer
import app.product.ProductKey
import app.results.ResultKey
import app.results.ResultRegistry
import app.screen.ScreenKey
import app.screen.ScreenViewModel
import app.state.StateReducer
import app.store.StateContainer
import app.theme.ThemeKey
import app.theme.ThemeViewModel
import app.tree.AppInfo
import app.ui.UiAction
import app.validation.SmsCodeValidator
import app.webpayment.WebPaymentKey
import app.webpayment.WebPaymentViewModel
import carousel.CarouselFilter
import carousel.CarouselItem
import com.sdkit.welritec.paylibnative.ui.activity.WelritecNativeActivity
import com.sdkit.welritec.paylibnative.ui.common.view.WelritecButton
import div.binder.DivBinder
import div.view.DivHost
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import payment.InvoiceParams
import payment.screen.PaymentKey
import payment.screen.PaymentViewModel
import textdiff.TextDiff
import textdiff.TextDiffMarker

/**
 * Several zero-argument lambdas merged into one class; [caseId] selects which body runs
 * on the captured [receiver] and [argument].
 */
@Suppress("UNCHECKED_CAST")
internal class SwitchLambda(
        private val caseId: Int,
    private val receiver: Any?,
    private val argument: Any?,
    ) : Lambda<Any?>(0), () -> Any? {

        /** Zero-arg call — covers lambdas/function-refs that take no args. */
        override fun invoke(): Any? = when (caseId) {
            0 -> {
                val dependencies = argument as TransformerDependencies
                // A null receiver means there is no external transformer, so the validator alone
                // is returned.
                val externalErrorTransformer = receiver as LazyValue<ErrorTransformer>?
                if (externalErrorTransformer == null) {
                    dependencies.source
                    SmsCodeValidator()
                } else {
                    val transformers = arrayOfNulls<ErrorTransformer>(2)
                    transformers[0] = externalErrorTransformer.get()
                    dependencies.source
                    transformers[1] = SmsCodeValidator()
                    // The external transformer is placed first and the validator second in the
                    // composite.
                    CompositeErrorTransformer(*transformers)
                }
            }
            // Cases that call create pass the argument as the key and name the class expected; the
            // result is cast to that class.
            1 -> (receiver as Apk).create(argument as ProductKey, ProductJsonSerializer::class.java) as ProductJsonSerializer
            2 -> (receiver as Apk).create(argument as DeeplinkResultFragment, DeeplinkResultViewModel::class.java) as DeeplinkResultViewModel
            3 -> (receiver as Apk).create(argument as ActionsKey, ActionsViewModel::class.java) as ActionsViewModel
            4 -> (receiver as Apk).create(argument as CancelHandler, InvoiceViewModel::class.java) as InvoiceViewModel
            5 -> {
                val index = receiver as Ref.IntRef
                val diff = argument as TextDiff
                // Moves the shared index forward past non-marker segments. For segments [text,
                // text, marker] and an index of 0, the index stops at 2 and that marker's range is
                // returned. The index stays on the marker, so repeated calls return the same range
                // until the caller advances it. If no marker remains, the index ends at the
                // segment count and the result is null.
                while (index.element < diff.segments().size && diff.segments()[index.element] !is TextDiffMarker) {
                    index.element++
                }
                (diff.segments().getOrNull(index.element) as? TextDiffMarker)?.range
            }
            6 -> (receiver as Apk).create(argument as ManualUpdateKey, ManualUpdateViewModel::class.java) as ManualUpdateViewModel
            // Builds a log text only; nothing is requested here, and a null id or wait time is
            // printed as "null".
            7 -> "getApplicationPurchaseInfo(${receiver as String?}, ${PurchaseInfoText.describe(2)}, waitSec=${argument as Int?})"
            8 -> (receiver as Apk).create(argument as MobileConfirmationKey, MobileConfirmationViewModel::class.java) as MobileConfirmationViewModel
            9 -> (receiver as Apk).create(argument as PaymentKey, PaymentViewModel::class.java) as PaymentViewModel
            10 -> { (receiver as EventDispatcher).dispatch(argument as EventKey); Unit }
            11 -> (receiver as Apk).create(argument as ThemeKey, ThemeViewModel::class.java) as ThemeViewModel
            12 -> {
                // The request id comes from RequestIds for this request, so request and response
                // lines can be matched.
                val requestId = "${RequestIds.idOf(receiver as HttpRequestInfo)}"
                val buffer = argument as PayloadBuffer
                "--> [$requestId] ${buffer.readString(buffer.size, Charsets.UTF_8)}"
            }
            // A null exception is printed as "null" in the failure line.
            13 -> "<-- [${RequestIds.idOf(receiver as HttpRequestInfo)}] HTTP FAILED: ${argument as IOException?}"
            14 -> {
                val request = receiver as HttpRequestInfo
                val response = argument as HttpResponseInfo
                "<-- [${RequestIds.idOf(request)}] ${request.method} ${request.url} ${response.message} ${response.code}"
            }
            15 -> {
                val requestId = "${RequestIds.idOf(receiver as HttpRequestInfo)}"
                // Reads a clone of the source's buffer rather than the buffer itself.
                val buffer = (argument as PayloadSource).buffer().clone()
                "<-- [$requestId] ${buffer.readString(buffer.size, Charsets.UTF_8)}"
            }
            // The handler is always called with false as its second argument.
            16 -> { (receiver as EventProcessor).handle(argument as EventKey, false); Unit }
            17 -> (receiver as Apk).create(argument as ScreenKey, ScreenViewModel::class.java) as ScreenViewModel
            18 -> { (receiver as View.OnClickListener).onClick(argument as View?); Unit }
            // The match result is cast to a nullable Boolean, so a null from the condition passes
            // through.
            19 -> (receiver as CarouselFilter).condition.matches(argument as PageEntry) as Boolean?
            20 -> {
                // Each item is bound to the binding's host with its binder; an empty list binds
                // nothing and still returns Unit.
                for (item in receiver as List<CarouselItem>) {
                    val binding = argument as ItemBinding
                    (binding.binder as DivBinder).bind(binding.context as DivHost, item, null)
                }
                Unit
            }
            21 -> (receiver as Apk).create(argument as WebPaymentKey, WebPaymentViewModel::class.java) as WebPaymentViewModel
            22 -> "postInvoice(${receiver as String?}, ${argument as InvoiceParams?})"
            23 -> (receiver as Apk).create(argument as PaymentSuccessFragment, PaymentSuccessViewModel::class.java) as PaymentSuccessViewModel
            24 -> { (receiver as ResultRegistry).onResult.invoke(argument as ResultKey); Unit }
            25 -> {
                // The result is passed out by writing it into the captured ObjectRef instead of
                // returning it.
                val node = (argument as AppInfo).snapshot()
                (receiver as Ref.ObjectRef<Any?>).element = node
                Unit
            }
            26 -> "onCreate intent: ${(receiver as WelritecNativeActivity).intent} savedInstanceState(${argument as Bundle?})"
            27 -> {
                val container = argument as StateContainer
                // The state is read before reducing, and the reducer's result is returned. The
                // update afterwards re-reads the container's state and passes its payload.
                val state = container.state
                val result = (receiver as StateReducer).reduce(state)
                container.update(container.state.payload)
                result
            }
            28 -> {
                ((receiver as y1_2).e as (UiAction) -> Any?).invoke(argument as UiAction)
                Unit
            }
            else -> {
                // Any case number not listed above, including negative ones, runs this button-icon
                // body.
                val holder = argument as HashUtils
                WelritecButton.applyIcon(receiver as WelritecButton, holder.value as Drawable?)
                Unit
            }
        }

    /**
     * Always selects case 10. The flag is accepted but not stored, so dispatch takes only the key.
     */
    constructor(dispatcher: EventDispatcher, key: EventKey, flag: Boolean) : this(10, dispatcher, key)
}
