package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.models.TaskState
import market.ruplay.store.R

/** Tells that a task failed; OK and outside taps close it. */
@Composable
fun MessageDialog(failure: TaskState, onConfirm: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    text = { Text(stringResource(R.string.installs_failed)) },
    confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.installs_ok)) } },
)
