/*
 * JSON reply to phone number verification, turned by parse into a VerifyPhoneNumberResponse that
 * carries the caller's response metadata.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.Parser
import serialization.Token

@Serializable
internal data class VerifyPhoneNumberJson(
    val error: Token? = null,
    @SerialName("action_params") val userActions: ActionParamsJson? = null,
) : Parser<VerifyPhoneNumberResponse> {

    internal companion object

    /**
     * A present error token becomes an ApiError built from its name, url and count; absent parts
     * stay null.
     */
    override fun parse(meta: ResponseMeta): VerifyPhoneNumberResponse =
        VerifyPhoneNumberResponse(
            meta = meta,
            error = error?.let { ApiError(it.name, it.url, it.count) },
            userActions = userActions?.toUserActions()
        )
}
