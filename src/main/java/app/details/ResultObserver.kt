package app.details

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui.adapters.DateParser
import kotlinx.coroutines.CoroutineScope

class ResultObserver(
    private val result: MutableState<Boolean>?,
    private val owner: NavController,
    private val viewModel: AppDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null state or a false value means there is no result to act on.
        if (result?.value == true) {
            // Reset the flag so the same result is not handled twice.
            owner.currentBackStackEntry?.savedStateHandle?.set("result", false)
            // The flag is cleared through an intent before the effect is posted.
            DateParser.intent(viewModel, SetFlagTask(viewModel, false))
            DateParser.intent(viewModel, CollectFlow())
        }
    }
}
