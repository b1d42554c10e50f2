package updates

import app.models.TaskState
import app.repository.SyncRepository
import arrow.core.continuations.EffectScope
import app.models.UserProfile
import app.models.BearerTokens
import app.models.VerificationAttempts

class UpdateFlowCoroutine(
    private val dependencies: SyncRepository,
) {

    /**
     * Clears the tokens, then verification attempts; each bind stops the run on
     * failure, so preferences reset only after both succeed.
     */
    suspend fun run(flow: EffectScope<TaskState>) {
        with(flow) {
            dependencies.tokenDataSource.saveTokens(BearerTokens.EMPTY).bind()
            dependencies.settings.verificationAttempts.writeEncoded(VerificationAttempts()).bind()
        }
        dependencies.settings.updatePreferences(UserProfile.EMPTY)
    }
}
