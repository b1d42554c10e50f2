package app.payment.response

import errors.ApiError
import api.PaymentResponse
import api.ResponseMeta
import app.invoice.model.InvoiceModel
import app.invoice.model.PaymentInfo
import hashing.HashUtils
import formatting.ToStringHelper
import arrays.ArrayUtils

/**
 * Response for an invoice lookup. Equality and hashing cover every field, including the status
 * code.
 */
class GetInvoiceResponse(
    val applicationCode: String?,
    val applicationName: String?,
    override val meta: ResponseMeta,
    val invoiceDate: String,
    invoiceStatus: Int,
    val image: String?,
    val invoice: InvoiceModel?,
    val cards: List<Any>,
    val methods: List<Any>,
    val paymentInfo: PaymentInfo?,
    override val error: ApiError?
) : PaymentResponse {
    // Status code: 1..8, see toString for the names
    val invoiceStatus: Int

    init {
        ToStringHelper.J(invoiceStatus, "invoiceStatus")
        this.invoiceStatus = invoiceStatus
    }

    override fun toString(): String {
        // Codes outside 1..8 print as the literal text "null". Two such responses with different
        // codes still compare unequal, because equals compares the raw integer.
        val statusName = when (this.invoiceStatus) {
            1 -> "CREATED"
            2 -> "EXECUTED"
            3 -> "CANCELLED"
            4 -> "PAID"
            5 -> "CONFIRMED"
            6 -> "REVERSED"
            7 -> "REFUNDED"
            8 -> "WAIT"
            else -> "null"
        }
        // Hand-written string in data-class style. Keep the field order here in step with equals
        // and hashCode when fields change.
        return "GetInvoiceResponse(applicationCode=" + this.applicationCode + ", applicationName=" + this.applicationName + ", meta=" + this.meta + ", invoiceDate=" + this.invoiceDate + ", invoiceStatus=" + statusName + ", image=" + this.image + ", invoice=" + this.invoice + ", cards=" + this.cards + ", methods=" + this.methods + ", paymentInfo=" + this.paymentInfo + ", error=" + this.error + ')'
    }

    override fun hashCode(): Int {
        // Folds fields in with the usual 31 multiplier. meta contributes through meta.value rather
        // than meta itself.
        return ((((((ArrayUtils.d(this.invoiceStatus) + HashUtils.g(HashUtils.g(((this.applicationCode?.hashCode() ?: 0) * 31 + (this.applicationName?.hashCode() ?: 0)) * 31, 31, this.meta.value), 31, this.invoiceDate)) * 31 + (this.image?.hashCode() ?: 0)) * 31 + (this.invoice?.hashCode() ?: 0)) * 31 + this.cards.hashCode()) * 31 + this.methods.hashCode()) * 31 + (this.paymentInfo?.hashCode() ?: 0)) * 31 + (this.error?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Identity check first, then field by field. Nullable fields are equal when both are null.
        return other is GetInvoiceResponse && this.applicationCode == other.applicationCode && this.applicationName == other.applicationName && this.meta == other.meta && this.invoiceDate == other.invoiceDate && this.invoiceStatus == other.invoiceStatus && this.image == other.image && this.invoice == other.invoice && this.cards == other.cards && this.methods == other.methods && this.paymentInfo == other.paymentInfo && this.error == other.error
    }
}
