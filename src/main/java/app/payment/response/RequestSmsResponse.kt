/*
 * Response to an SMS request, holding nullable meta, error and follow-up user actions, with
 * hand-written equality, hashing and text form.
 */
package app.payment.response

import errors.ApiError
import api.PaymentResponse
import api.ResponseMeta
import app.invoice.model.ActionParams

class RequestSmsResponse(
    override val meta: ResponseMeta?,
    override val error: ApiError?,
    val userActions: ActionParams?
) : PaymentResponse {

    /**
     * Example: with meta and error null and userActions hashing to h, the result is (0 * 31 + 0) *
     * 31 + h = h.
     */
    override fun hashCode(): Int {
        // Null parts, including a null meta.traceId, hash as 0 and are combined with the factor 31.
        return (((this.meta?.traceId?.hashCode() ?: 0) * 31) + (this.error?.hashCode() ?: 0)) * 31 + (this.userActions?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RequestSmsResponse(meta=" + this.meta + ", error=" + this.error + ", userActions=" + this.userActions + ')'
    }

    /**
     * Compares the whole meta, not only the traceId that hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is RequestSmsResponse && this.meta == other.meta && this.error == other.error && this.userActions == other.userActions
    }
}
