/*
 * Holds the decoded body of a purchase-info response, which has the shared status and error fields
 * plus one optional purchase under the payload key, and maps it to a GetPurchaseInfoResult in
 * parse.
 */
package app.purchase.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetPurchaseInfoJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<ErrorJson>? = null,
    @SerialName("payload") val purchase: PurchaseJson? = null
) : EmptyMetadataAware<GetPurchaseInfoResult> {
    /**
     * A missing code becomes 0, and a missing payload gives a null purchase, otherwise
     * PurchaseJson.toModel converts it.
     */
    override fun parse(metadata: ResponseMetadata): GetPurchaseInfoResult =
        GetPurchaseInfoResult(
            metadata = metadata,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map(ErrorJson::toModel),
            purchase = purchase?.toModel()
        )
}
