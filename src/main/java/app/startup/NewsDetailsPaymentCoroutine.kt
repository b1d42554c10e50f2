/*
 * Starts payment for the loaded app after two gates checked in order: a configured data source,
 * then a current user with a verified e-mail.
 */
package app.startup

import app.navigation.emitEffect
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Payment needs a logged-in user with a verified e-mail; otherwise the matching dialog is shown.
internal suspend fun newsDetailsPaymentCoroutine(
    viewModel: MainViewModel,
    syntax: SimpleSyntax<NewsDetailsState, Any>
) {
    if (!viewModel.dataSource.isConfigured()) {
        syntax.reduce { state.copy(showLoginRequiredDialogForPayment = true) }
        return
    }
    // Only the first emitted user info counts; an empty flow is treated as no user.
    val user = viewModel.appInfoProvider.buildInfo().firstOrNull()
    if (user == null || !user.hasVerifiedEmail) {
        syntax.reduce { state.copy(showEmailRequiredDialogForPayment = true) }
        return
    }
    val response = viewModel.billingClient.requestPlatformAuth(syntax.state.app!!.info)
    emitEffect(response, syntax)
}
