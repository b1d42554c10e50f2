package serialization2

import arrow.core.Either
import auth.NetworkContext
import components.ComponentHolder
import constants.AppConstants
import app.plugins.config.HttpClient
import kotlinx.serialization.json.Json
import app.settings.AppSettings
import startup.initialize

/**
 * settings must be an AppSettings; the cast in init throws otherwise.
 */
class Index(val client: HttpClient, val settings: ComponentHolder, profile: NetworkContext, json: Json, constants: AppConstants) {
    companion object {
        fun successResult(): Either<Nothing, Unit> = Either.Right(Unit)
    }
    val constants: AppConstants

    init {
        this.constants = constants
        val settings = settings as AppSettings
        // Runs at construction, so the tokens are initialized before any lambda given this Index
        // reads or writes them.
        settings.bearerTokens.initialize()
    }
}
