package app.compose.ui

import androidx.core.os.bundleOf
import app.navigation2.PushCommand
import store.update
import syntax.IntentScope

suspend fun openWebViewCoroutine(viewModel: MoreViewModel, input: IntentScope<MoreScreenState, PushCommand>) {
    val url = viewModel.urlProvider.getUrl()
    // The URL travels in the bundle under the "url" key, not in the route.
    val bundle = bundleOf("url" to url)
    update(input, PushCommand(route = "webView", bundle = bundle))
}
