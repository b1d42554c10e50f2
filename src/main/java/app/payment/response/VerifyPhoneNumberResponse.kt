/*
 * Response to a phone-number verification, with the same three nullable fields and the same hash
 * formula as the SMS request response.
 */
package app.payment.response

import errors.ApiError
import api.PaymentResponse
import api.ResponseMeta
import app.invoice.model.ActionParams

class VerifyPhoneNumberResponse(
    override val meta: ResponseMeta?,
    override val error: ApiError?,
    val userActions: ActionParams?
) : PaymentResponse {

    override fun hashCode(): Int {
        // Null parts, including a null meta.traceId, hash as 0 and are combined with the factor 31.
        return (((this.meta?.traceId?.hashCode() ?: 0) * 31) + (this.error?.hashCode() ?: 0)) * 31 + (this.userActions?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "VerifyPhoneNumberResponse(meta=" + this.meta + ", error=" + this.error + ", userActions=" + this.userActions + ')'
    }

    /**
     * The is-check limits equality to this class, so a VerifyPhoneNumberResponse and a
     * RequestSmsResponse with the same fields hash the same yet are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is VerifyPhoneNumberResponse && this.meta == other.meta && this.error == other.error && this.userActions == other.userActions
    }
}
