/*
 * Opens the in-app web view by posting a PushCommand to the "webView" route with the configured
 * web URL in its bundle.
 */
package app.compose.ui

import androidx.core.os.bundleOf
import app.navigation2.PushCommand
import market.ruplay.store.views.more.MoreViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun openWebViewCoroutine(viewModel: MoreViewModel, input: SimpleSyntax<MoreScreenState, PushCommand>) {
    val url = viewModel.constants.webUrl
    // The URL travels under the bundle key "url".
    val bundle = bundleOf("url" to url)
    input.postSideEffect(PushCommand(route = "webView", bundle = bundle))
}
