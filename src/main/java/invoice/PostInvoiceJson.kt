/*
 * Maps the body of a post-invoice reply to the domain PostInvoiceResponse through the Parser
 * interface, copying the deep link and the form URL unchanged.
 */
package invoice

import app.network.meta.ResponseMeta
import app.payment.error.ApiError
import app.payment.response.PostInvoiceResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.Parser
import serialization.Token

@Serializable(with = PostInvoiceJsonSerializer::class)
data class PostInvoiceJson(
    @SerialName("error") val error: Token? = null,
    @SerialName("action_params") val userActions: UserActions? = null,
    @SerialName("deeplink") val sbolPayDeepLink: String? = null,
    @SerialName("form_url") val formUrl: String? = null
) : Parser<PostInvoiceResponse> {
    /**
     * Pairs the decoded body with the response metadata passed in; an absent error or
     * action_params block stays null in the result rather than producing an empty object.
     */
    override fun parse(arg: ResponseMeta): PostInvoiceResponse {
        val apiError = error?.let {
            ApiError(
                type = it.type,
                comment = it.comment,
                errorCode = it.errorCode
            )
        }
        val domainUserActions = userActions?.toDomain()
        return PostInvoiceResponse(
            meta = arg,
            error = apiError,
            userActions = domainUserActions,
            sbolPayDeepLink = sbolPayDeepLink,
            formUrl = formUrl
        )
    }
}
