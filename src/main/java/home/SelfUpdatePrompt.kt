/*
 * Draws a title over two buttons: update opens the store's own app page from its stored status,
 * and skip calls dismissSelfUpdate.
 */
package home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.home.viewmodel.HomeViewModel
import app.models.AppWithStatus
import market.ruplay.store.R

// The store's own update offer on the home in its plainest form (the tree draws it nowhere): its
// page updates it, or this version is skipped.

@Composable
fun SelfUpdatePrompt(vm: HomeViewModel, own: AppWithStatus?) {
	Column {
		Text(stringResource(R.string.self_update_title))
		Row {
			// Without the own app's status there is no page to open, so only the skip button
			// shows.
			own?.let { TextButton({ vm.openAppPage(it.info) }) { Text(stringResource(R.string.self_update_update)) } }
			TextButton({ vm.dismissSelfUpdate() }) { Text(stringResource(R.string.self_update_skip)) }
		}
	}
}
