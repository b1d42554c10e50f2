/*
 * Holds the HTTP client, constants, settings and JSON codec shared by network flows, and turns a
 * decoded token payload into a user profile.
 */
package auth

import app.config.AppConstants
import app.data.TokenPayload
import app.models.UserProfile
import app.settings.AppSettings
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

class NetworkContext(
    val client: HttpClient,
    val constants: AppConstants,
    val settings: AppSettings,
    val json: Json
) {
    /**
     * An email counts as verified for any user status other than "NEW".
     */
    fun toAccount(payload: TokenPayload): UserProfile {
        return UserProfile(
            email = payload.user.email,
            hasVerifiedEmail = payload.user.status != "NEW",
            nickname = payload.user.nickname
        )
    }
}
