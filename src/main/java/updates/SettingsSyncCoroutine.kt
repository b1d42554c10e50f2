/*
 * Syncs repository data inside the caller's either scope and returns the result as bearer tokens.
 */
package updates

import app.models.TaskState
import app.repository.SyncRepository
import arrow.core.continuations.EffectScope
import arrow.core.continuations.either
import app.models.BearerTokens

class SettingsSyncCoroutine(
    private val repository: SyncRepository,
) {
    suspend fun run(
        flow: EffectScope<TaskState>,
    ): BearerTokens {
        // bind() short-circuits the caller's scope when the sync fails, so no step below runs.
        val result = with(flow) { repository.syncData().bind() }
        val tokens = result as BearerTokens

        // no tokens at all: reset the stored account state
        if (tokens.token.isEmpty() && tokens.refreshToken.isEmpty())
            either<TaskState, Unit> { UpdateFlowCoroutine(repository).run(this) }

        return tokens
    }
}
