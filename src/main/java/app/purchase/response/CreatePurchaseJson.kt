/*
 * Holds the decoded body of a create-purchase response and turns it into a CreatePurchaseResult
 * through parse, which pairs the body with the ResponseMetadata it is given. All five properties
 * default to null, so a body that omits any key still decodes.
 */
package app.purchase.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreatePurchaseJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<ErrorJson>? = null,
    @SerialName("payload") val createdPurchaseInfo: CreatedPurchaseInfoJson? = null,
) : EmptyMetadataAware<CreatePurchaseResult> {
    /**
     * A missing code becomes 0, while a null errors list stays null rather than becoming an empty
     * list.
     */
    override fun parse(metadata: ResponseMetadata): CreatePurchaseResult =
        CreatePurchaseResult(
            metadata = metadata,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map(ErrorJson::toModel),
            createdPurchaseInfo = createdPurchaseInfo?.run {
                // purchaseId passes through unchanged, and a null description becomes an empty
                // string, so the built model never holds null for it.
                CreatedPurchaseInfo(
                    purchaseId = purchaseId,
                    description = description.orEmpty()
                )
            }
        )
}
