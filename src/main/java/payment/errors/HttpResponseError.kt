/*
 * Builds the ApiException message as "statusCode httpMessage statusText" with no cause, so a null
 * statusText prints "null"; keeps status, body, code and payload for HasErrorDetails.
 */
package payment.errors

import payment.HasErrorDetails
import payment.PurchasePayload

class HttpResponseError(
    val statusCode: Int,
    httpMessage: String,
    statusText: String?,
    val responseBody: String?,
    val errorCode: Int?,
    traceId: String?,
    override val purchasePayload: PurchasePayload?
) : ApiException(
    "$statusCode $httpMessage $statusText",
    traceId,
    null
), HasErrorDetails
