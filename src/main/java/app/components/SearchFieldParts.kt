/*
 * Small Compose pieces for the search field and for failures: a network image loaded with Coil, a
 * clear button, the search field's trailing icon and a failure dialog. SearchFieldIcon picks
 * between the spinner and the icon from isLoading alone, and the icon's tap depends on whether
 * keyword is empty. FailureDialog shows the server's text only for a Server failure with a
 * non-blank user message; a null or blank message falls back to the generic string. Its confirm
 * button calls onDismiss unless another onConfirm is given.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.models.Server
import app.models.TaskState
import coil.compose.AsyncImage
import market.ruplay.store.R

/** An image loaded from [url]. */
@Composable
fun NetworkImage(modifier: Modifier, url: String) = AsyncImage(model = url, contentDescription = null, modifier = modifier)

/**
 * An icon button that only calls onClick; the icon's description comes from search_clear.
 */
@Composable
fun ClearTextButton(onClick: () -> Unit) = IconButton(onClick) { Icon(Icons.Filled.Clear, stringResource(R.string.search_clear)) }

/** A spinner while searching; else the search icon: with no text it starts the voice search, with text it searches it again. */
@Composable
fun SearchFieldIcon(isLoading: Boolean, keyword: String, onVoiceSearch: () -> Unit, onQueryChanged: (String) -> Unit) =
    if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    else IconButton({ if (keyword.isEmpty()) onVoiceSearch() else onQueryChanged(keyword) }) { Icon(Icons.Filled.Search, null) }

/** The server's message of a failed call (a generic one for other failures) until dismissed. */
@Composable
fun FailureDialog(failure: TaskState, onDismiss: () -> Unit, onConfirm: () -> Unit = onDismiss) = AlertDialog(
    onDismissRequest = onDismiss,
    text = { Text((failure as? Server)?.response?.userMessage?.takeIf { it.isNotBlank() } ?: stringResource(R.string.failure_message)) },
    confirmButton = { TextButton(onConfirm) { Text(stringResource(android.R.string.ok)) } },
)
