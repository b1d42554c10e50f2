/*
 * Carries the result of posting an invoice: response meta, an error, follow-up user actions, a
 * deep link and a form URL, all of them nullable.
 */
package app.payment.response

import errors.ApiError
import api.PaymentResponse
import api.ResponseMeta
import app.invoice.model.ActionParams

class PostInvoiceResponse(
    override val meta: ResponseMeta?,
    override val error: ApiError?,
    val userActions: ActionParams?,
    val sbolPayDeepLink: String?,
    val formUrl: String?
) : PaymentResponse {

    override fun toString(): String {
        return "PostInvoiceResponse(meta=" + this.meta + ", error=" + this.error + ", userActions=" + this.userActions + ", sbolPayDeepLink=" + this.sbolPayDeepLink + ", formUrl=" + this.formUrl + ')'
    }

    /**
     * Only meta's traceId enters the hash, while equals compares the whole meta; with every field
     * null the result is 0, since each step is 0 * 31 + 0.
     */
    override fun hashCode(): Int {
        // A null field, or a null meta.traceId, contributes 0. Each step multiplies the running hash
        // by 31 before adding the next field.
        return ((((((((this.meta?.traceId?.hashCode() ?: 0) * 31) + (this.error?.hashCode() ?: 0)) * 31) + (this.userActions?.hashCode() ?: 0)) * 31) + (this.sbolPayDeepLink?.hashCode() ?: 0)) * 31) + (this.formUrl?.hashCode() ?: 0)
    }

    /**
     * Two responses are equal only if both are PostInvoiceResponse and all five fields match with
     * ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is PostInvoiceResponse && this.meta == other.meta && this.error == other.error && this.userActions == other.userActions && this.sbolPayDeepLink == other.sbolPayDeepLink && this.formUrl == other.formUrl
    }
}
