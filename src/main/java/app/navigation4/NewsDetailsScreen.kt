/*
 * Shows one news item from a MainViewModel's state. A load starts only when no item is held; until
 * one arrives, a spinner shows, or a retry button if the state holds a failure. A loaded item
 * shows its label, title and text, plus a button for its app. Side effects that are NavCommands go
 * to onCustomTabOpen, and all other side effects are dropped.
 */
package app.navigation4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation2.NavCommand
import app.startup.MainViewModel
import app.startup.newsDetailsErrorCoroutine
import app.startup.newsDetailsRefreshCoroutine
import app.startup.openAppFlow
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.simple.intent

// A news item in its plainest form: the item [id] names, loaded by its view model, and the app it
// tells of, which opens that app's page.

@Composable
fun NewsDetailsScreen(id: String, onCustomTabOpen: (NavCommand) -> Unit, onBackClick: () -> Unit, viewModel: MainViewModel? = null) {
	// The view model is keyed by id, so each news item gets its own instance in the same store.
	val vm = viewModel ?: hiltViewModel(key = id)
	val screen by vm.collectAsState()
	vm.collectSideEffect { (it as? NavCommand)?.let(onCustomTabOpen) }
	// The effect is keyed on vm, so the load runs once per view model; an item already held skips
	// it.
	LaunchedEffect(vm) { if (vm.container.stateFlow.value.newsItem == null) vm.intent { newsDetailsRefreshCoroutine(vm, this, id) } }
	Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
		TextButton(onBackClick) { Text(stringResource(R.string.news_back)) }
		// The failure button sits above the content and runs newsDetailsErrorCoroutine in a new
		// intent when tapped.
		if (screen.failure != null) TextButton({ vm.intent { newsDetailsErrorCoroutine(this) } }) { Text(stringResource(R.string.news_load_failed)) }
		val news = screen.newsItem
		if (news == null) {
			// With no item, the spinner shows only while there is no failure; with a failure, only
			// the button remains.
			if (screen.failure == null) CircularProgressIndicator()
			return@Column
		}
		Text(news.typeLabel)
		Text(news.title)
		Text(news.text)
		// The app button appears only once the state holds an app.
		screen.app?.let { TextButton({ vm.intent { openAppFlow(this) } }) { Text(it.info.name) } }
	}
}
