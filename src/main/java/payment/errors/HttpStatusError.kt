/*
 * Same shape as HttpResponseError: for example 404, "Not Found", null gives the message "404 Not
 * Found null", traceId is passed on, and the cause is null.
 */
package payment.errors

import payment.HasErrorDetails
import payment.PurchasePayload

class HttpStatusError(
    val statusCode: Int,
    httpMessage: String,
    statusText: String?,
    val responseBody: String?,
    val errorCode: Int?,
    traceId: String?,
    override val purchasePayload: PurchasePayload?,
) : ApiException(
    "$statusCode $httpMessage $statusText",
    traceId,
    null,
), HasErrorDetails
