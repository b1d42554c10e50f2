/*
 * Runs one of twenty-one numbered branches plus a fallback, picked by id, each casting the
 * captured receiver and argument and the call-time p1 to the types that branch expects, so an id
 * paired with the wrong values fails with ClassCastException. Branches fall into groups: releasing
 * handler callbacks or an owner lock, attaching a view model's lifecycleObserver to a back-stack
 * entry and returning a DisposeLambda, reducing a state from a ReduceContext, emitting list or
 * grid items, forwarding a Continuation to API calls, building a WebView, and adding a
 * TokenAuthProvider to a config.
 */
package app.ui5

import B0.S_2
import B0.T_2
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.api.DeliveryApi
import app.api.EventsApi
import app.api.UploadApi
import app.auth.AuthFailureLambda
import app.auth.TokenAuthProvider
import app.browser.InappWebViewClient
import app.catalog.CatalogStartLambda
import app.catalog.CatalogViewModel
import app.composition.ComposableBlock
import app.content.ContentEntry
import app.content.ContentItem
import app.content.ContentList
import app.content.ContentSection
import app.data.ItemSource
import app.data.TokenStorage
import app.delivery.DeliveryCalls
import app.details.DetailsState
import app.effects.CloseEffect
import app.effects.NavigateEffect
import app.effects.SideEffect
import app.focus.DismissController
import app.grid.GridRowContent
import app.input.InputValue
import app.keys.KeyLambda
import app.lazy.ListScope
import app.lists.LazyItems
import app.model.InputHolder
import app.mvi.ReduceContext
import app.navigation.BackStackEntry
import app.navigation.Navigator
import app.overview.OverviewViewModel
import app.requests.RequestParams
import app.richtext.AnnotatedText
import app.routing.LaunchBlock
import app.routing.Router
import app.rows.RowContent
import app.runtime.InappWebViewCalbacksHandler
import app.screen.ScreenState
import app.screen.ScreenViewModel
import app.section.SectionViewModel
import app.sync.LockRequest
import app.sync.OwnerLock
import text.StringUtils
import app.ui.callbacks.DisposeLambda
import app.upload.UploadCalls
import app.ui.adapters.DateParser
import io.ktor.utils.io.internal.o_2
import ru.telvolin.analytics.sdk.p7_2
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Runs one of several small callbacks, selected by [id], with the captured [receiver] and [argument].
 */
class CallbackWrapper(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    /**
     * The same instance may be invoked many times; the captured receiver and argument are reused
     * on every call, so only p1 varies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (id) {
            // Removes pending posts of the captured Runnable from the MainHandlerContext's
            // handler.
            0 -> {
                (receiver as MainHandlerContext).handler.removeCallbacks(argument as Runnable)
                return Unit
            }
            1 -> {
                val owner = (argument as LockRequest).owner
                (receiver as OwnerLock).release(owner)
                return Unit
            }
            // Passes the view model's observer to the entry lifecycle's a and returns a
            // DisposeLambda holding both; branches 9, 10 and 13 follow this shape with ids 8, 11
            // and 12.
            2 -> {
                val entry = argument as BackStackEntry
                val lifecycle = entry.lifecycle
                val viewModel = receiver as ScreenViewModel
                lifecycle.a(viewModel.lifecycleObserver)
                return DisposeLambda(5, viewModel, entry)
            }
            3 -> {
                val reduce = p1 as ReduceContext
                val state = reduce.state as ScreenState
                val selection = state.selection
                // isExpanded is kept only when there is no selection or its details.link is null;
                // a selection with a link forces false.
                return ScreenState.copyWith(
                    state,
                    false,
                    if ((if (selection != null) selection.details.link else null) == null) state.isExpanded else false,
                    false,
                    receiver as ContentItem,
                    argument as ItemSource,
                    false,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    262084
                )
            }
            // Wraps the typed InputValue in a new InputHolder and stores it with the captured
            // ContentSection in a copied DetailsState.
            4 -> {
                val state = (p1 as ReduceContext).state as DetailsState
                val value = argument as InputValue
                val holder = InputHolder(value)
                return DetailsState.copyWith(state, null, false, receiver as ContentSection, holder, null, 19)
            }
            5 -> {
                val scope = p1 as ListScope
                val list = receiver as ContentList
                val size = list.items.size
                val onItem = argument as Function1<Any?, Any?>
                // One lazy item per entry of list.items, so an empty list adds no items.
                val row = RowContent(1, list, onItem)
                LazyItems.items(scope, size, null, ComposableBlock(-1652157673, row, true), 6)
                return Unit
            }
            6 -> {
                val scope = p1 as ListScope
                val items = receiver as List<*>
                val size = items.size
                // At most four rows of three; below twelve items a partial row gets its own row
                val rows = (if (size > 12) 12 else size) / 3
                // Worked sizes: 7 items give 7/3 = 2 plus a partial row, 3 rows; 12 give 4; 20 are
                // capped to 12 and give 4, with no partial row because size is not below 12.
                val rowCount = if (size < 12 && size % 3 > 0) rows + 1 else rows
                val key = KeyLambda(items, 1)
                val onItem = argument as Function1<Any?, Any?>
                // GridRowContent receives the full size and list, so each composed row picks its
                // own slice.
                val row = GridRowContent(size, 0, items, onItem)
                LazyItems.items(scope, rowCount, key, ComposableBlock(787088742, row, true), 4)
                return Unit
            }
            // p1 is a character offset; the callback runs only when at least one "offer"
            // annotation covers exactly that offset, otherwise the tap is ignored.
            7 -> {
                val offset = p1 as Int
                if ((receiver as AnnotatedText).annotations(offset, offset, "offer").firstOrNull() != null) {
                    (argument as Function0<Any?>).invoke()
                }
                return Unit
            }
            8 -> {
                // The Continuation comes in as p1 and is handed on with the captured list; the
                // call's result is returned as is.
                val continuation = p1 as Continuation<Any?>
                return p7_2.b(receiver as p7_2, argument as ArrayList<*>, continuation)
            }
            9 -> {
                val entry = argument as BackStackEntry
                val lifecycle = entry.lifecycle
                val viewModel = receiver as SectionViewModel
                lifecycle.a(viewModel.lifecycleObserver)
                return DisposeLambda(8, viewModel, entry)
            }
            // Unlike branches 2, 9 and 13, this one first launches a CatalogStartLambda through
            // DateParser.launch before attaching the observer.
            10 -> {
                val viewModel = receiver as CatalogViewModel
                val start = CatalogStartLambda(viewModel, null)
                DateParser.launch(viewModel, LaunchBlock(start, null))
                val entry = argument as BackStackEntry
                val lifecycle = entry.lifecycle
                lifecycle.a(viewModel.lifecycleObserver)
                return DisposeLambda(11, viewModel, entry)
            }
            // Calls S_2.f on the scope twice, receiver first then argument, with the same zero
            // arguments.
            11 -> {
                val scope = p1 as S_2
                S_2.f(scope, receiver as T_2, 0, 0)
                S_2.f(scope, argument as T_2, 0, 0)
                return Unit
            }
            // Reorders arguments: the captured ContentEntry goes first and the typed text second.
            12 -> {
                val text = p1 as String
                (receiver as Function2<ContentEntry, String, Any?>).invoke(argument as ContentEntry, text)
                return Unit
            }
            13 -> {
                val entry = argument as BackStackEntry
                val lifecycle = entry.lifecycle
                val viewModel = receiver as OverviewViewModel
                lifecycle.a(viewModel.lifecycleObserver)
                return DisposeLambda(12, viewModel, entry)
            }
            // A blank query is dropped; only a non-blank one reaches the callback.
            14 -> {
                val query = receiver as String
                if (!StringUtils.isBlank(query)) {
                    (argument as Function1<Any?, Any?>).invoke(query)
                }
                return Unit
            }
            // NavigateEffect routes to its destination and CloseEffect dismisses; any other
            // SideEffect type throws NoWhenBranchMatchedException.
            15 -> {
                val effect = p1 as SideEffect
                if (effect is NavigateEffect) {
                    val destination = effect.destination
                    Router.navigate(receiver as Navigator, destination)
                } else {
                    if (effect !is CloseEffect) {
                        throw NoWhenBranchMatchedException()
                    }
                    (argument as DismissController).dismiss()
                }
                return Unit
            }
            // Branches 16 to 19 share one shape: a Continuation in p1, an API object in receiver
            // and request data in argument, with the call's return value passed back unchanged.
            16 -> {
                val continuation = p1 as Continuation<Any?>
                val api = receiver as EventsApi
                return o_2.k(api, argument as RequestParams, continuation)
            }
            17 -> {
                val continuation = p1 as Continuation<Any?>
                val api = receiver as EventsApi
                return o_2.m(api, argument as ArrayList<*>, continuation)
            }
            18 -> {
                val continuation = p1 as Continuation<Any?>
                val api = receiver as UploadApi
                return UploadCalls.upload(api, argument as ArrayList<*>, continuation)
            }
            19 -> {
                val continuation = p1 as Continuation<Any?>
                val api = receiver as DeliveryApi
                return DeliveryCalls.deliver(api, argument as ArrayList<*>, continuation)
            }
            // Both -1 sizes are MATCH_PARENT, so the WebView fills its parent.
            20 -> {
                val context = p1 as Context
                val view = WebView(context)
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                val url = receiver as String
                // The client is set before loadUrl so the first page load already goes through
                // InappWebViewClient with the same url.
                view.webViewClient = InappWebViewClient(url, argument as InappWebViewCalbacksHandler)
                view.loadUrl(url)
                return view
            }
            else -> {
                // Every id outside 0 to 20 lands here, casting p1 to the auth config and argument
                // to a Context.
                val config = p1 as io.ktor.client.plugins.auth.h_2
                val context = argument as Context
                val onFailure = AuthFailureLambda(context, null)
                val storage = receiver as TokenStorage
                // The provider reads tokens from the captured TokenStorage and calls
                // AuthFailureLambda, built on the context, on failure.
                val provider = TokenAuthProvider(storage, onFailure)
                config.a.add(provider)
                return Unit
            }
        }
    }
}
