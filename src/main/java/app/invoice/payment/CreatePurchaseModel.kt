package app.invoice.payment

import app.invoice.InvoiceDetails
import app.payment.state.ContentState
import app.payment.state.ErrorState
import app.payment.state.Loading
import app.payment.state.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import payment.PurchasePayload
import payment.flow.AppHelpers
import payment.flow.ApplicationState
import payment.flow.ItemQuantity
import payment.flow.WelritecStateManager

/** Creates the purchase of the started flow on the payment server: Loading, then its invoice or the error. */
internal class CreatePurchaseModel(
    private val welritecStateManager: WelritecStateManager,
    private val createPurchase: (AppHelpers) -> PurchasePayload,
) {
    fun update(): Flow<ViewState> = flow {
        emit(Loading)
        emit(try {
            val args = when (val s = welritecStateManager.state) {
                is ItemQuantity -> s.flowArgs
                is ApplicationState -> s.flowArgs
                else -> error("no purchase started")
            }
            val created = createPurchase(args)
            ContentState(InvoiceDetails(created.invoiceId!!, created.purchaseId!!))
        } catch (e: Exception) {
            ErrorState(e)
        })
    }.flowOn(Dispatchers.IO)
}
