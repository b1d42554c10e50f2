package app.details

import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class ResultObserver(
    private val result: State<Boolean>?,
    private val owner: NavController,
    private val viewModel: AppDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null state or a false value means there is no result to act on.
        if (result?.value == true) {
            // Reset the flag so the same result is not handled twice.
            owner.currentBackStackEntry?.savedStateHandle?.set("result", false)
            // The page is read again, so the review sent shows as the user's own (the fuller page's flag and
            // effect intents, SetFlagTask and CollectFlow's EmptyEffect, have no counterpart here).
            viewModel.loadApp()
        }
    }
}
