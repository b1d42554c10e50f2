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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

// The review form in its plainest form: the app, the rate, the text, send; it closes once sent.

@Composable
fun SendReviewScreen(navController: NavController, packageName: String, initialRating: Int, initialText: String, isEdit: Boolean, reviewId: String, viewModel: SendReviewModel? = null) {
	val vm = viewModel ?: hiltViewModel(key = "$packageName/$reviewId/$isEdit/$initialRating/$initialText")
	val form by vm.collectAsState()
	vm.collectSideEffect { navController.popBackStack() }
	Column(Modifier.padding(16.dp)) {
		Text(form.app?.name ?: packageName)
		Row { (1..5).forEach { star -> TextButton({ vm.changeRate(star) }) { Text(if (star <= form.rate) "★" else "☆") } } }
		TextField(form.text, vm::changeText)
		Text("${form.text.length}/${form.maxTextLength}")
		form.failure?.let { Text(it.toString()) }
		TextButton({ vm.send() }, enabled = form.app != null && form.rate > 0 && !form.isSending) { Text(stringResource(R.string.details_send_review)) }
	}
}
