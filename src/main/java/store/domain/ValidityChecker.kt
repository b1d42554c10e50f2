package store.domain

import kotlinx.coroutines.flow.first
import settings.Settings

class ValidityChecker(
    private val settings: Settings,
) {
    constructor(settings: Settings, downloadWorker: DownloadWorker) : this(settings)

    suspend fun isConfigured(): Boolean {
        val tokens = settings.bearerTokens.first()

        // Both the access token and the refresh token must be non-empty; either one empty means
        // not configured.
        return (tokens.token.isNotEmpty() && tokens.refreshToken.isNotEmpty())
    }
}
