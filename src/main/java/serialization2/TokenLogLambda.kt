/*
 * Writes the given tokens to settings in encoded form. When the flag is set, it also clears the
 * bearer token cached by the client's Auth plugin so that later requests load the stored one. A
 * failed write binds out of the scope before any clearing happens.
 */
package serialization2

import arrow.core.continuations.EffectScope
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.plugin
import app.models.BearerTokens
import app.models.TaskState
import app.settings.AppSettings
import timber.log.Timber

class TokenLogLambda(val token: BearerTokens, val repository: Index, val logErrors: Boolean) {
    suspend operator fun invoke(scope: EffectScope<TaskState>) {
        with(scope) {
            Timber.d(token.toString())
            val r = (repository.settings as AppSettings).bearerTokens.writeEncoded(token)
            r.bind()
            if (logErrors) {
                try {
                    // Drop the bearer token cached by the client so the stored one is loaded again
                    repository.client.plugin(Auth).providers
                        .filterIsInstance<BearerAuthProvider>()
                        .firstOrNull()
                        ?.clearToken()
                } catch (e: Exception) {
                    // A failure to reach the Auth plugin or provider is only logged, and the
                    // tokens stay written.
                    Timber.e(e)
                }
            }
        }
    }
}
