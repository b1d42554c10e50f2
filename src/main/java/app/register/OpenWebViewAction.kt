package app.register

import app.mvi.IntentScope
import app.navigation2.PushCommand
import app.ui.adapters.DateParser
import io.ktor.utils.io.v_2

suspend fun IntentScope.OpenWebViewAction(viewModel: MainViewModel) {
    // The web view destination reads its address from the "url" key.
    val bundle = v_2.e(Pair(
        "url",
        viewModel.constants.webUrl
    ))
    val psuhCommand = PushCommand(
        destinationId = "webView",
        args = bundle
    )

    // Navigation is posted as a side effect, not applied to state.
    DateParser.postSideEffect(this, psuhCommand)
}
