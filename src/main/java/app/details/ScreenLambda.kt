/*
 * Acts as a callback that does one of three jobs, chosen by type. Type 0 handles screen side
 * effects, and type 1 fills a lazy scope with a paging list. Any other type adds optional header
 * items, then the paging list, then a conditional footer. The four constructor values mean
 * different things in each branch, so callers must pass the types each branch casts to.
 */
package app.details

import android.content.Context
import app.lambda.ErrorState
import app.navigation.handleSideEffect
import app.navigation2.NavController2
import app.search.SearchDefaults
import app.state.Store
import app.theme.ThemedPagingContent
import app.ui.pager.PagingItemSwitch

class ScreenLambda(
    private val pagingItems: Any,
    private val state: Any,
    private val onRetry: Any,
    private val footer: Any,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val param = p1

        when (type) {

            // Side effects
            0 -> {
                // In this branch the constructor values are reused: pagingItems must be a
                // NavController2, onRetry a Store, footer a Context, and state the scope passed on
                // with the task. Only Navigation and ShowMessage effects lead to any action.
                val effect = param as CrashData

                when (effect) {
                    is Navigation -> {
                        val navController = pagingItems as NavController2
                        navController.handleSideEffect(effect.navigation)
                    }

                    is ShowMessage -> {
                        val store = onRetry as Store
                        val sideEffectContext = footer as Context
                        val scope = state as Hc.d_2

                        // The message is shown by building a ShowMessageTask from the store and
                        // context and passing it, with the scope, to Bc.I_2.y.
                        val taskPath = ShowMessageTask(
                            store = store,
                            effectContext = sideEffectContext,
                            null
                        )

                        Bc.I_2.y(
                            scope,
                            null,
                            null,
                            taskPath,
                            3
                        )
                    }
                }
            }

            // Paging list
            1 -> {
                val scope = param as C.i_2
                val items = pagingItems as androidx.paging.compose.d_2

                // Both paging branches register items.c() entries, with the key and type factories
                // built over the same items object, so the count and the factories stay in step.
                val count = items.c()
                val keyFactory = androidx.paging.compose.a_2(0, items, null)
                val typeFactory = com.bumptech.glide.c_2.M(items)
                @Suppress("UNCHECKED_CAST")
                val content = ThemedPagingContent(items, state as String, onRetry as Function1<Any?, Any?>, footer as Function1<Any?, Any?>, 1)

                scope.o(
                    count,
                    keyFactory,
                    typeFactory,
                    Z.a_2(-74525027, content, true)
                )
            }

            // Header items, paging list and footer
            else -> {
                val scope = param as C.i_2

                @Suppress("UNCHECKED_CAST")
                val showcaseItems = (state as R.R0_2<*>).value as List<Any?>?

                if (showcaseItems != null) {
                    @Suppress("UNCHECKED_CAST")
                    A2.v_2.q(
                        scope,
                        showcaseItems.size,
                        Apk(showcaseItems, 17),
                        Z.a_2(858354732, AppsApiClient(showcaseItems, onRetry as Function1<Any?, Any?>, 5), true),
                        4
                    )
                }

                val items = pagingItems as androidx.paging.compose.d_2

                val count = items.c()
                val keyFactory = androidx.paging.compose.a_2(0, items, null)
                val typeFactory = com.bumptech.glide.c_2.M(items)
                @Suppress("UNCHECKED_CAST")
                val content =
                    PagingItemSwitch(
                        1,
                        items,
                        footer as Function1<Any?, Any?>
                    )

                scope.o(
                    count,
                    keyFactory,
                    typeFactory,
                    Z.a_2(-2030423289, content, true)
                )

                val itemsResult = items.d()
                // The footer item is added after the paging entries only when items.d().c is an
                // ErrorState; otherwise nothing follows the list.
                val showFooter = itemsResult.c is ErrorState

                if (showFooter) {
                    A2.v_2.p(
                        scope,
                        null,
                        SearchDefaults.loadingFooter,
                        3
                    )
                }
            }
        }

        return Unit
    }
}
