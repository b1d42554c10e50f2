/*
 * Starts payment in a chosen bank app. It reads the current payment flow state and builds product
 * or application details from it, then turns them into an SBP deeplink. It records that deeplink
 * as the selected payment method and follows payment status through openPayUrlInBankApp with the
 * bank schema. Any gap along the way, such as an unsupported state, a blank deeplink or a deeplink
 * creation error, becomes a single UnknownError result. Results are collected on the view model,
 * and only errors are acted on, by showing the error screen.
 */
package app.openbank

import app.coroutine.state2.GetBankResult
import app.coroutine.state2.InconsistentStateMessage
import app.errors.UnknownError
import payment.flow.ApplicationInvoiceCreated
import payment.flow.ProductInvoiceCreated
import com.sdkit.welritec.paylibnative.ui.common.view.ViewState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import payment.Sbp
import payment.deeplink2.ApplicationDetails
import payment.deeplink2.DeeplinkDetails
import payment.deeplink.DeeplinkException
import payment.deeplink2.DeeplinkPaymentType
import payment.deeplink2.ProductDetails

internal class BankSchemaSetter(
    private val viewModel: BanksViewModel,
    private val bankSchema: String,
) {
    suspend fun set() {
        val interactor = viewModel.openBankAppInteractor
        interactor.tag = bankSchema
        val welritecState = interactor.welritecStateManager.state
        // Only the two invoice-created states carry the ids a deeplink needs; any other state
        // yields null and ends in the UnknownError result.
        val paymentDetails = when (welritecState) {
            is ProductInvoiceCreated -> ProductDetails(
                invoiceId = welritecState.invoiceId,
                purchaseId = welritecState.purchaseId,
                productId = welritecState.flowArgs.productId,
                orderId = welritecState.flowArgs.orderId,
                quantity = welritecState.flowArgs.quantity,
                developerPayload = welritecState.flowArgs.developerPayload,
            )

            is ApplicationInvoiceCreated -> ApplicationDetails(
                applicationId = welritecState.flowArgs.applicationId,
                invoiceId = welritecState.invoiceId,
                purchaseId = welritecState.purchaseId,
                developerPayload = welritecState.flowArgs.developerPayload,
            )

            else -> null
        }
        if (paymentDetails == null) interactor.logger.d(InconsistentStateMessage)
        val deeplink = paymentDetails?.let { details ->
            // A blank deeplink counts as missing
            interactor.deeplinkProvider.deeplink().takeIf { it.isNotBlank() }?.let {
                try {
                    interactor.payDeeplinkFactory.create(it, DeeplinkDetails(details, DeeplinkPaymentType.SBP))
                } catch (e: DeeplinkException) {
                    interactor.logger.e { e.toString() }
                    null
                }
            }
        }
        val result = if (deeplink == null) {
            flowOf<GetBankResult>(GetBankResult.Error(UnknownError()))
        } else {
            // This is set before the status flow is collected, so the selected method is already
            // Sbp when the first status arrives.
            interactor.paymentMethodSelector.selectedPaymentMethod.set(Sbp(deeplink))
            interactor.statusProvider.statusFlow().map { interactor.openPayUrlInBankApp(it, bankSchema) }
        }
        viewModel.collectFlow(result) { bankResult ->
            if (bankResult is GetBankResult.Error) {
                // Non-error results are ignored here; the error screen shows a title but no close
                // button.
                viewModel.showError(bankResult.error, ViewState.Banks, false, true)
            }
        }
    }
}
