/*
 * Holds the decoded body of a delete-purchase response, which has the status and error fields but
 * no payload, and maps it to a DeletePurchaseResult in parse.
 */
package app.purchase.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeletePurchaseJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<ErrorJson>? = null
) : EmptyMetadataAware<DeletePurchaseResult> {
    /**
     * For example, a body of only {"message":"x"} yields code 0, errorMessage x, a null
     * errorDescription and null errors.
     */
    override fun parse(metadata: ResponseMetadata): DeletePurchaseResult =
        DeletePurchaseResult(
            metadata = metadata,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map(ErrorJson::toModel)
        )
}
