/*
 * Handles an app card choice by hiding the software keyboard when one is present, then running
 * QueryRefresher with the view model and the card inside an Orbit intent. Both kinds take the same
 * steps.
 */
package app.search

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.models.AppCardModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class SearchResetHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: SearchAppsViewModel,
    private val kind: Int
) : Function1<AppCardModel, Any> {
    override fun invoke(app: AppCardModel): Any {
        when (kind) {
            0 -> {
                keyboardController?.hide()
                viewModel.intent { QueryRefresher(viewModel, app)(this) }
                return Unit
            }
            else -> {
                keyboardController?.hide()
                viewModel.intent { QueryRefresher(viewModel, app)(this) }
                return Unit
            }
        }
    }
}
