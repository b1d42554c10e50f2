package dialogs

import androidx.compose.runtime.Composable
import app.components.FailureDialog
import app.models.TaskState

/** Tells that a task failed; OK and outside taps close it. */
@Composable
fun MessageDialog(failure: TaskState, onConfirm: () -> Unit, onDismiss: () -> Unit) = FailureDialog(failure, onDismiss, onConfirm)
