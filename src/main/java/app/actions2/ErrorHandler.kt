/*
 * Reacts to a payment state result: it logs a fixed message, then sends error results to the
 * owner's error display and every other state through createAction into the owner's state update.
 */
package app.actions2

import app.logging.DefaultBucketObject
import app.payment.state.ContentState
import app.payment.state.ErrorState
import app.payment.state.LoadingState
import app.payment.state.PaymentState
import payment.errors.ClientError
import payment.errors.HttpResponseError
import payment.errors.HttpStatusError
import payment.errors.InvoiceApiError
import payment.errors.NetworkError
import payment.errors.ServerError
import payment.errors.WrappedException

class ErrorHandler(private val owner: PaymentViewModel) {
    fun handle(result: PaymentState) {
        // The log entry is written before the branch, so it appears for loading, content and error
        // results alike.
        DefaultBucketObject.forwardInfo(owner.log, ProductJsonSerializer.resultMessage)
        when (result) {
            is LoadingState -> {}
            is ContentState -> {}
            is ErrorState -> {
                val error = result.error
                // Each error type yields a status code and message pair; InvoiceApiError joins its
                // non-null details with "; ", so details a and b give "a; b", and a single detail
                // gives just that detail.
                val (statusCode, message) =
                    when (error) {
                        is ServerError -> error.statusCode to error.message
                        is HttpStatusError -> error.statusCode to error.message
                        is HttpResponseError -> error.statusCode to error.message
                        is ClientError -> error.statusCode to error.message
                        is NetworkError -> null to error.message
                        is WrappedException -> null to error.message
                        is InvoiceApiError -> error.statusCode() to listOfNotNull(error.firstDetail(), error.secondDetail()).joinToString("; ")
                        else -> null to null
                    }
            }
        }
        if (result is ErrorState) {
            owner.showError(result)
        } else {
            // Loading, content and any other non-error state go through createAction.
            owner.updateState(createAction(result))
        }
    }
}
