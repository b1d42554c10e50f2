/*
 * Holds the HTTP client, settings and constants that the request lambdas read. Saving tokens runs
 * TokenLogLambda inside an either block with cache clearing turned on, so a failed write comes
 * back as a Left TaskState.
 */
package serialization2

import app.models.BearerTokens
import app.models.TaskState
import arrow.core.Either
import arrow.core.continuations.either
import auth.NetworkContext
import app.config.AppConstants
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import app.settings.AppSettings

class Index(val client: HttpClient, val settings: AppSettings, profile: NetworkContext, json: Json, constants: AppConstants) {
    companion object {
        /**
         * Always Right, so binding it inside a scope never short-circuits.
         */
        fun successResult(): Either<Nothing, Unit> = Either.Right(Unit)
    }
    val constants: AppConstants

    init {
        this.constants = constants
    }

    /** Stores [tokens] and drops the bearer token the client has cached. */
    suspend fun saveTokens(tokens: BearerTokens): Either<TaskState, Unit> = either { TokenLogLambda(tokens, this@Index, true)(this) }
}
