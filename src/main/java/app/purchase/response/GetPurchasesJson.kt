/*
 * Holds the decoded body of a purchase-list response, which has the shared status and error fields
 * plus a list of purchases under payload, and maps it to a GetPurchasesResult in parse.
 */
package app.purchase.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetPurchasesJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<ErrorJson>? = null,
    @SerialName("payload") val purchases: List<PurchaseJson>? = null
) : EmptyMetadataAware<GetPurchasesResult> {
    /**
     * A missing code becomes 0, and a missing payload keeps purchases null, while an empty array
     * maps to an empty list, each item converted by PurchaseJson.toModel.
     */
    override fun parse(metadata: ResponseMetadata): GetPurchasesResult =
        GetPurchasesResult(
            metadata = metadata,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map(ErrorJson::toModel),
            purchases = purchases?.map(PurchaseJson::toModel)
        )
}
