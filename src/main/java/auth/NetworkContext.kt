package auth

import app.config.AppConstants
import app.data.TokenPayload
import app.models.UserProfile
import app.settings.ComponentHolder
import app.plugins.config.HttpClient
import kotlinx.serialization.json.Json

class NetworkContext(
    val client: HttpClient,
    val constants: AppConstants,
    val settings: ComponentHolder,
    val json: Json
) {
    /**
     * Maps token claims to the profile used after verification.
     */
    fun toAccount(payload: TokenPayload): UserProfile {
        return UserProfile(
            email = payload.user.email,
            isVerified = payload.user.status != "NEW",
            nickname = payload.user.nickname
        )
    }
}
