/*
 * Holds the data returned when an invoice is fetched: application details, invoice date and
 * status, an image, the invoice model, cards, payment methods, payment info and an error, plus the
 * response meta required by PaymentResponse. Equality, hashing and the text form are written out
 * by hand, and each one covers all eleven constructor fields, so two instances with equal fields
 * compare and hash equal.
 */
package app.payment.response

import errors.ApiError
import api.PaymentResponse
import api.ResponseMeta
import app.invoice.model.InvoiceModel
import app.invoice.model.AvailablePaymentMethod
import app.invoice.model.InvoiceCard
import app.invoice.model.PaymentInfo

class GetInvoiceResponse(
    val applicationCode: String?,
    val applicationName: String?,
    override val meta: ResponseMeta,
    val invoiceDate: String,
    val invoiceStatus: WelritecInvoiceStatus?,
    val image: String?,
    val invoice: InvoiceModel?,
    val cards: List<InvoiceCard>,
    val methods: List<AvailablePaymentMethod>,
    val paymentInfo: PaymentInfo?,
    override val error: ApiError?
) : PaymentResponse {
    override fun toString(): String {
        return "GetInvoiceResponse(applicationCode=" + this.applicationCode + ", applicationName=" + this.applicationName + ", meta=" + this.meta + ", invoiceDate=" + this.invoiceDate + ", invoiceStatus=" + this.invoiceStatus + ", image=" + this.image + ", invoice=" + this.invoice + ", cards=" + this.cards + ", methods=" + this.methods + ", paymentInfo=" + this.paymentInfo + ", error=" + this.error + ')'
    }

    /**
     * invoiceStatus is hashed without ?. because Kotlin's hashCode on a nullable receiver already
     * gives 0 for null; with every nullable field null, only meta, invoiceDate, cards and methods
     * change the result.
     */
    override fun hashCode(): Int {
        // Folds fields in with the usual 31 multiplier.
        return ((((((this.invoiceStatus.hashCode() + ((((this.applicationCode?.hashCode() ?: 0) * 31 + (this.applicationName?.hashCode() ?: 0)) * 31 + this.meta.hashCode()) * 31 + this.invoiceDate.hashCode()) * 31) * 31 + (this.image?.hashCode() ?: 0)) * 31 + (this.invoice?.hashCode() ?: 0)) * 31 + this.cards.hashCode()) * 31 + this.methods.hashCode()) * 31 + (this.paymentInfo?.hashCode() ?: 0)) * 31 + (this.error?.hashCode() ?: 0)
    }

    /**
     * Checks identity first, then compares each field with == in declaration order, which for the
     * two lists means element-wise comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GetInvoiceResponse && this.applicationCode == other.applicationCode && this.applicationName == other.applicationName && this.meta == other.meta && this.invoiceDate == other.invoiceDate && this.invoiceStatus == other.invoiceStatus && this.image == other.image && this.invoice == other.invoice && this.cards == other.cards && this.methods == other.methods && this.paymentInfo == other.paymentInfo && this.error == other.error
    }
}
