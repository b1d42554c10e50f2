/*
 * Supplies the search screen's stateless parts: Compose pieces that render the data they are
 * given, and a dispatcher that turns each side effect into navigation or focus. The view model
 * factory is reached through an entry point interface, not built here.
 */
package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.models.AppCardModel
import app.ui.pager.PagingItemSwitch
import login.navigation.handleNavigationSideEffect
import market.ruplay.store.R

/** The activity component's entry to the search view model's factory (SearchScreen asks it through EntryPointAccessors). */
interface SearchEntryPoint {
    fun searchViewModelFactory(): SearchAppsViewModel.Factory
}

/** The label of the button that clears the search history. */
@Composable
fun ClearHistoryText() = Text(stringResource(R.string.search_clear_history), style = MaterialTheme.typography.labelLarge)

@Composable
fun SearchResultsTitle() = Text(stringResource(R.string.search_results_title), style = MaterialTheme.typography.titleMedium)

/** The found apps under their [header], paged. */
@Composable
fun SearchResultsList(modifier: Modifier, header: @Composable () -> Unit, contentPadding: PaddingValues, apps: LazyPagingItems<AppCardModel>, onAppClick: (AppCardModel) -> Unit) =
    LazyColumn(modifier, contentPadding = contentPadding) {
        // The header is the list's first item, so it scrolls away together with the results.
        item { header() }
        // One slot per index up to apps.itemCount; each slot's row is the composable that
        // PagingItemSwitch returns, invoked directly for this index.
        items(apps.itemCount) { index -> PagingItemSwitch(1, apps, onAppClick)(this, index, currentComposer, 0) }
    }

/** Navigation effects move the screen's [navController]; the start effect focuses the search field. */
fun handleSearchSideEffect(sideEffect: SearchAppsSideEffect, navController: NavController, focusRequester: FocusRequester) = when (sideEffect) {
    is Navigation -> navController.handleNavigationSideEffect(sideEffect.navigation)
    // requestFocus throws IllegalStateException when the requester is not yet attached to a
    // focusable element in the composition, so Init must arrive after the search field is
    // composed.
    SearchAppsSideEffect.Init -> focusRequester.requestFocus()
}
