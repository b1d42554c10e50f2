/*
 * Draws the review form from the view model's state and wires each control to a model intent. When
 * the model posts its side effect, the screen stores the sent review for the previous back stack
 * entry and pops itself.
 */
package app.sendreview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.remote.AppRemoteDataSource
import metrica.MetricaEventSender
import androidx.navigation.NavController
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.ui3.getAppComponent

// The review form in its plainest form: the app, the rate, the text, send; it closes once sent.

@Composable
fun SendReviewScreen(navController: NavController, packageName: String, initialRating: Int, initialText: String, isEdit: Boolean, reviewId: String, viewModel: SendReviewModel? = null) {
	val context = LocalContext.current
	// The form's view model has no entry in the graph's view-model map: it is built from the graph
	val vm = viewModel ?: viewModel(key = "$packageName/$reviewId/$isEdit/$initialRating/$initialText") {
		context.getAppComponent().let { SendReviewModel(SendReviewModelArgs(packageName, initialRating, initialText, isEdit, reviewId),
			it.createInstallStateProvider(), AppRemoteDataSource.of(it), it.permissionProvider.get() as MetricaEventSender) }
	}
	val form by vm.collectAsState()
	// the page under the form learns whether a review was sent (app.details.ResultObserver reads it)
	vm.collectSideEffect { navController.previousBackStackEntry?.savedStateHandle?.set("result", it.sentReview); navController.popBackStack() }
	Column(Modifier.padding(16.dp)) {
		Text(form.app?.name ?: packageName)
		// Tapping star n sets the rate to n. Stars up to the rate are filled, so rate 3 shows
		// three filled stars and two empty ones.
		Row { (1..5).forEach { star -> TextButton({ vm.changeRate(star) }) { Text(if (star <= form.rate) "★" else "☆") } } }
		TextField(form.text, vm::changeText)
		Text("${form.text.length}/${form.maxTextLength}")
		form.failure?.let { Text(it.toString()) }
		// Sending stays disabled until the app has loaded and a star is picked, and it stays
		// disabled while a send is running.
		TextButton({ vm.send() }, enabled = form.app != null && form.rate > 0 && !form.isSending) { Text(stringResource(R.string.details_send_review)) }
	}
}
