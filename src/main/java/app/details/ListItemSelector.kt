/*
 * Wraps a captured list in a selector whose integer kind picks the behaviour. The kinds cover
 * index lookups that return an item or one of its keys or names, a Compose lazy-row builder, a
 * boolean derived from UpdatesState, and reducers that copy a screen state with this list as its
 * new contents. Reducer kinds expect a ReduceContext whose state has the matching screen type, and
 * lookup kinds expect an Int index. A wrong type throws ClassCastException, and an index outside
 * the list throws IndexOutOfBoundsException. Kind 14 builds a kind 15 selector over the same list
 * to supply item keys.
 */
package app.details

import app.cards.CardState
import app.collections.NewsHelper
import app.home.viewmodel.MainScreenState
import app.models.App
import app.models.AppWithStatus
import app.models.ListEntry
import app.models.SearchHistoryEntry
import app.models.Tag
import app.mvi.ReduceContext
import app.search.SearchAppsScreenState
import app.similar.SimilarAppsScreenState
import app.ui.compose.LazyRowScope
import app.ui2.ComposableLambda
import app.ui2.ComposeHelper
import app.viewmodel.ComposeSlotContent
import app.ui4.UiUtils
import app.update.InstalledState
import app.update2.UpdatesState
import installs.ui.InstallsState
import news.ui.NewsState

class ListItemSelector(
    private val items: List<*>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 15 return the raw item at the index without converting it.
            0 -> items[input as Int]
            1 -> {
                val scope = input as ReduceContext<*>
                val content = scope.state as SimilarAppsScreenState
                SimilarAppsScreenState.copyWith(
                    content,
                    items.map { UiUtils.toDomainModel(it as App) },
                    null,
                    13
                )
            }
            2 -> NewsHelper.copyWith((input as ReduceContext<*>).state as NewsHelper, false, false, items, null, true, 40)
            3 -> (items[input as Int] as Tag).name
            4 -> (items[input as Int] as AppWithStatus).info.listKey
            5 -> InstallsState.copyWith((input as ReduceContext<*>).state as InstallsState, 0, 0, items, null, 11)
            6 -> CardState.copyWith((input as ReduceContext<*>).state as CardState, false, items, null, 21)
            7 -> InstalledState.copyWith((input as ReduceContext<*>).state as InstalledState, items, null, 9)
            8 -> {
                val state = input as UpdatesState
                // True only while a swipe refresh is running and the list has at least one item;
                // an empty list gives false.
                state.isRefreshingSwipe && items.isNotEmpty()
            }
            9 -> UpdatesState.copyWith((input as ReduceContext<*>).state as UpdatesState, false, false, false, items, false, null, null, 823)
            10 -> MainScreenState.copyWith((input as ReduceContext<*>).state as MainScreenState, false, false, null, false, false, null, false, null, null, items, false, null, 30719)
            11 -> MainScreenState.copyWith((input as ReduceContext<*>).state as MainScreenState, false, false, items, false, true, null, false, null, null, null, false, null, 32727)
            12 -> (items[input as Int] as ListEntry).id
            13 -> {
                // Each row shows three consecutive tags.
                val index = (input as Int) * 3
                // Row 2 reads items 6, 7 and 8. Because getOrNull pads a short last row, a missing
                // or null entry becomes an empty string instead of throwing.
                androidx.fragment.app.r0_2.v(
                    (items.getOrNull(index) as Tag?)?.name ?: "",
                    (items.getOrNull(index + 1) as Tag?)?.name ?: "",
                    (items.getOrNull(index + 2) as Tag?)?.name ?: ""
                )
            }
            14 -> {
                val scope = input as LazyRowScope
                val size = items.size
                // Emits one lazy item per list element, taking keys from this kind 15 selector and
                // content from a ComposeSlotContent over the same list.
                val keyProvider = ListItemSelector(items, 15)
                val content = ComposeSlotContent(items, 3)
                ComposeHelper.lazyItems(
                    scope,
                    size,
                    keyProvider,
                    ComposableLambda(-1374566068, content, true),
                    4
                )
                Unit
            }
            15 -> items[input as Int]
            16 -> NewsState.copyWith((input as ReduceContext<*>).state as NewsState, items, null, 4)
            17 -> (items[input as Int] as SearchHistoryEntry).text
            // Kinds 18, 19 and 20 make identical copies, and the else branch differs from them
            // only in the mask.
            18 -> SearchAppsScreenState.copyWith((input as ReduceContext<*>).state as SearchAppsScreenState, null, null, items, null, false, null, 187)
            19 -> SearchAppsScreenState.copyWith((input as ReduceContext<*>).state as SearchAppsScreenState, null, null, items, null, false, null, 187)
            20 -> SearchAppsScreenState.copyWith((input as ReduceContext<*>).state as SearchAppsScreenState, null, null, items, null, false, null, 187)
            else -> SearchAppsScreenState.copyWith((input as ReduceContext<*>).state as SearchAppsScreenState, null, null, items, null, false, null, 251)
        }
    }
}
