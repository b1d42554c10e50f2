package confirm

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties

/** A titled question with its confirm button and a cancel button; a tap outside closes it only when [dismissOnOutsideClick]. */
@Composable
fun ConfirmationDialog(title: String, text: String, confirmText: String, dismissOnOutsideClick: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(dismissOnClickOutside = dismissOnOutsideClick),
    title = { Text(title) },
    text = { Text(text) },
    confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
    dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
)
