/*
 * Packs four different composable bodies into one class: four untyped slots plus an integer kind.
 * invoke casts each slot to the type its branch needs. Kind 0 draws the details screen with
 * pull-to-refresh, kind 1 an apps showcase item, kind 2 a compilations showcase item, and any
 * other kind padded screen content with two state setters. The secondary constructors fix the kind
 * and the slot order, so what a slot holds depends on which constructor built the instance.
 */
package app.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.AppsShowcaseItem
import app.components.CompilationsShowcaseItem
import app.logging.Diagnostics
import app.models.AppsShowcase
import app.models.CompilationsShowcase
import app.screen.ScreenController
import app.store.StateStore
import app.store.selectAsState
import app.ui.CollapsingScaffold
import app.ui.ScreenContent
import app.ui.rememberCollapsingScaffoldState

/**
 * Slot names do not match how most branches use them. For example, kind 1 keeps the modifier in
 * content and the showcase in viewModel.
 */
internal class ScreenLambda2(
    val content: Any,
    val viewModel: Any,
    val navigator: Any,
    val callback: Any,
    val kind: Int,
) {
    // Always builds the showcase item variant; the passed kind is not used.
    constructor(
        @Suppress("UNUSED_PARAMETER") variant: Int,
        modifier: Modifier,
        showcase: AppsShowcase,
        onShowcaseAction: (AppsShowcase, Any?) -> Unit,
        onShowcaseClick: (AppsShowcase) -> Unit,
    ) : this(modifier, showcase, onShowcaseAction, onShowcaseClick, 1)

    /**
     * The states are stored swapped: firstState goes into navigator and secondState into
     * viewModel. The else branch of invoke reads them back from those same slots, so each setter
     * still writes its own state. Kind 3 reaches that else branch.
     */
    constructor(
        controller: ScreenController,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        onEvent: (Any?, Any?) -> Unit,
    ) : this(controller, secondState, firstState, onEvent, 3)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val innerPadding = scope as PaddingValues
                val store = content as StateStore
                // Selectors are remembered so selectAsState sees the same function on each
                // recomposition. The pull-refresh state only needs isRefreshing.
                val refreshingSelector = remember { { state: AppDetailsScreenState -> state.isRefreshing } }
                val isRefreshing by store.selectAsState(refreshingSelector)
                val detailsViewModel = viewModel as AppDetailsViewModel
                // onRefresh is rebuilt only when the view model instance changes.
                val onRefresh = remember(detailsViewModel) { { detailsViewModel.refresh() } }
                val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                    val appSelector = remember { { state: AppDetailsScreenState -> state.app } }
                    val appState = store.selectAsState(appSelector)
                    (navigator as MutableState<AppDetailsScreenState>).value.app
                    Diagnostics.logger.log()
                    CollapsingScaffold(
                        Modifier,
                        rememberCollapsingScaffoldState(),
                        false,
                        null,
                        { DetailsToolbar(detailsViewModel, appState, store) },
                    ) {
                        // In this branch the scope is the padding from the enclosing scaffold. It
                        // is passed to the body together with the selected app state and the
                        // callback slot cast to State.
                        DetailsBody(innerPadding, store, detailsViewModel, appState, callback as State<Any?>)
                    }
                    PullRefreshIndicator(
                        isRefreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter),
                        scale = true,
                    )
                }
            }
            1 -> {
                Diagnostics.logger.log()
                val onAction = navigator as (AppsShowcase, Any?) -> Unit
                val showcase = viewModel as AppsShowcase
                // Each wrapper binds the current showcase into its callback and is remembered per
                // callback and showcase pair. The item therefore gets the same lambda until either
                // of them changes.
                val onShowcaseAction = remember(onAction, showcase) { { value: Any? -> onAction(showcase, value) } }
                val onClick = callback as (AppsShowcase) -> Unit
                val onShowcaseClick = remember(onClick, showcase) { { onClick(showcase) } }
                AppsShowcaseItem(content as Modifier, showcase, onShowcaseAction, onShowcaseClick)
            }
            // Only the click is wrapped with the showcase. The navigator slot is cast and passed
            // to the item unwrapped.
            2 -> {
                val showcase = viewModel as CompilationsShowcase
                val title = showcase.title
                val apps = showcase.apps
                val onClick = callback as (CompilationsShowcase) -> Unit
                val onShowcaseClick = remember(onClick, showcase) { { onClick(showcase) } }
                CompilationsShowcaseItem(
                    content as Modifier,
                    title,
                    apps,
                    navigator as (Any?) -> Unit,
                    onShowcaseClick,
                )
            }
            else -> {
                // Here the scope must be PaddingValues, because a caller passing anything else
                // gets a ClassCastException.
                val innerPadding = scope as PaddingValues
                val firstState = navigator as MutableState<Any?>
                val onFirstChange = remember(firstState) { { value: Any? -> firstState.value = value } }
                val secondState = viewModel as MutableState<Any?>
                val onSecondChange = remember(secondState) { { value: Any? -> secondState.value = value } }
                ScreenContent(
                    Modifier.padding(innerPadding),
                    content as ScreenController,
                    onFirstChange,
                    onSecondChange,
                    callback as (Any?, Any?) -> Unit,
                )
            }
        }
    }
}
