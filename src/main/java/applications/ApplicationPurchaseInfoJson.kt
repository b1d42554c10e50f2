/*
 * Decoded response body whose code, message, description, errors and payload keys map to nullable
 * fields. parse turns it, together with the caller's ResponseMeta, into an
 * ApplicationPurchaseInfoResponse.
 */
package applications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.purchase.ApplicationPurchaseInfoResponse
import app.purchase.response.PurchaseJson
import meta.ResponseMeta
import serialization.ErrorJson
import serialization.Parser
import java.text.ParseException

@Serializable
internal data class ApplicationPurchaseInfoJson(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val errorMessage: String? = null,
    @SerialName("description")
    val errorDescription: String? = null,
    @SerialName("errors")
    val errors: List<ErrorJson>? = null,
    @SerialName("payload")
    val purchase: PurchaseJson? = null
) : Parser<ApplicationPurchaseInfoResponse> {

    @Throws(ParseException::class)
    override fun parse(meta: ResponseMeta): ApplicationPurchaseInfoResponse =
        ApplicationPurchaseInfoResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.parse() },
            purchase = purchase?.parse()
        )

}
