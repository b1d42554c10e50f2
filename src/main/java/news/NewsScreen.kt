/*
 * A Compose list built from the Orbit state of the view model. A back button and a title head it,
 * and a spinner shows while loading. A failure shows a retry, and each news item pushes the
 * details route with the item in its bundle.
 */
package news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.NewsItem
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.navigation4.NewsDetailsDestination
import market.ruplay.store.R
import market.ruplay.store.views.news.NewsViewModel
import newsstate.NewsLoadBlock
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

// The news list in its plainest form: the news the view model loaded; an item opens its details.

@Composable
fun NewsScreen(onItemClick: (NavCommand) -> Unit, onBackClick: () -> Unit, viewModel: NewsViewModel? = null) {
	// A null argument falls back to the Hilt-provided view model for the current owner.
	val vm = viewModel ?: hiltViewModel()
	val screen by vm.collectAsState()
	LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
		item { TextButton(onBackClick) { Text(stringResource(R.string.news_back)) } }
		item { Text(stringResource(R.string.news_title)) }
		if (screen.isLoading) item { CircularProgressIndicator() }
		// A failed load offers the reload (the news screen's reload intent): the first load again.
		if (screen.failure != null) item {
			Text(stringResource(R.string.news_load_failed))
			// The retry first sets loading and clears the failure in one reduce. The error row
			// therefore gives way to the spinner before the load block runs inside the same
			// intent.
			TextButton({ vm.intent { reduce { state.copy(isLoading = true, failure = null) }; NewsLoadBlock(vm)(this) } }) { Text(stringResource(R.string.home_retry)) }
		}
		// Only NewsItem entries are listed; an element of any other type in news is skipped.
		items(screen.news.filterIsInstance<NewsItem>()) { news ->
			// The details route reads the item from the bundle's "arg", as the home's news click sends it.
			Text("${news.typeLabel}\n${news.title}", Modifier.padding(vertical = 8.dp).clickable {
				onItemClick(PushCommand(NewsDetailsDestination.instance.route, bundleOf("arg" to news)))
			})
		}
	}
}
