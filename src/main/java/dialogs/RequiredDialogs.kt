package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import market.ruplay.store.R

/** Asks the user to sign in before rating a review. */
@Composable
fun LoginRequiredDialog(onLoginClick: () -> Unit, onCancelClick: () -> Unit) =
    RequiredDialog(R.string.reviews_login_required, onLoginClick, onCancelClick)

/** Asks the user to verify the e-mail before rating a review. */
@Composable
fun EmailRequiredDialog(onLoginClick: () -> Unit, onCancelClick: () -> Unit) =
    RequiredDialog(R.string.reviews_email_required, onLoginClick, onCancelClick)

@Composable
private fun RequiredDialog(message: Int, onConfirm: () -> Unit, onCancel: () -> Unit) = AlertDialog(
    onDismissRequest = onCancel,
    text = { Text(stringResource(message)) },
    confirmButton = { TextButton(onConfirm) { Text(stringResource(R.string.reviews_sign_in)) } },
    dismissButton = { TextButton(onCancel) { Text(stringResource(R.string.reviews_cancel)) } },
)
