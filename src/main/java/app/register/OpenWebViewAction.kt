/*
 * Posts a navigation side effect that pushes the webView route, with the view model's configured
 * web URL in a bundle under the key url.
 */
package app.register

import androidx.core.os.bundleOf
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<RegisterState, PushCommand>.OpenWebViewAction(viewModel: MainViewModel) {
    val bundle = bundleOf(Pair(
        "url",
        viewModel.constants.webUrl
    ))
    val psuhCommand = PushCommand(
        route = "webView",
        bundle = bundle
    )

    postSideEffect(psuhCommand)
}
