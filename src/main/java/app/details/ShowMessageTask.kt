/*
 * Shows a short snackbar with a resource string's text. It suspends until the snackbar goes away,
 * and the scope is unused.
 */
package app.details

import android.content.Context
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowMessageTask(private val store: SnackbarHostState, private val context: Context) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = context.getString(2131886629)
        store.showSnackbar(message, null, SnackbarDuration.Short)
    }
}
