/*
 * Lets callers read any payment answer's meta and error uniformly.
 */
package api

import errors.ApiError

/** A payment-server answer: its meta and the error it reports, if any. */
interface PaymentResponse {
    val meta: ResponseMeta?
    val error: ApiError?
}
