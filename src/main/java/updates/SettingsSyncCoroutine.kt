package updates

import scope.ResultScope
import util.UrlBuilder
import app.holder.TaggedHolder
import app.models.BearerTokens

class SettingsSyncCoroutine(
    private val holder: TaggedHolder,
) {
    suspend fun run(
        flow: ResultScope,
    ): BearerTokens {
        val result = flow.bind(holder.repository.syncData())
        // Cast throws if the sync result is not bearer tokens.
        val tokens = result as BearerTokens

        // no tokens at all: reset the stored account state
        if (tokens.accessToken.isEmpty() && tokens.refreshToken.isEmpty())
            // Runs the reset in its own scope so its failures do not abort returning the tokens.
            UrlBuilder.runScoped { UpdateFlowCoroutine(holder.components).run(this) }

        return tokens
    }
}
