package updates

import scope.ResultScope
import app.models.UserProfile
import app.models.BearerTokens
import app.models.VerificationAttempts
import tokens.saveTokens
import app.di.providers.AppComponents

class UpdateFlowCoroutine(
    private val dependencies: AppComponents,
) {

    /**
     * Clears local data, then empty tokens, then verification attempts; each bind stops the run on
     * failure, so preferences reset only after all three succeed.
     */
    suspend fun run(flow: ResultScope) {
        flow.bind(
            dependencies.repository.localSource.clear()
        )
        flow.bind(
            saveTokens(
                dependencies.tokenStore,
                BearerTokens.EMPTY,
            )
        )
        flow.bind(
            dependencies.settings.verificationAttempts.writeEncoded(VerificationAttempts())
        )
        dependencies.settings.updatePreferences(UserProfile.EMPTY)
    }
}
