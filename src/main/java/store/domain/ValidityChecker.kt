/*
 * Reports whether both bearer tokens stored in settings are non-empty.
 */
package store.domain

import kotlinx.coroutines.flow.first
import app.settings.AppSettings

class ValidityChecker(
    private val settings: AppSettings,
) {
    /**
     * The extra argument is not stored.
     */
    constructor(settings: AppSettings, downloadWorker: Config) : this(settings)

    suspend fun isConfigured(): Boolean {
        // Suspends until the settings flow emits, then uses only that first value.
        val tokens = settings.bearerTokens.flow.first()

        return (tokens.token.isNotEmpty() && tokens.refreshToken.isNotEmpty())
    }
}
