/*
 * Reads only the first value of the token flow and always returns Success. An empty token or
 * refresh token yields false.
 */
package app.api

import app.result.Result
import app.result.Success
import app.settings.AppSettings
import kotlinx.coroutines.flow.first

/** Whether the user is signed in: both bearer tokens are held. */
class ApiSettingsDataSource(val settings: AppSettings) {
    suspend fun isAuthorized(): Result<Boolean> =
        Success(settings.bearerTokens.flow.first().let { it.token.isNotEmpty() && it.refreshToken.isNotEmpty() })
}
