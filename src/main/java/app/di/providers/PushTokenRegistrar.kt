/*
 * Fetches the Firebase messaging token and, if it is not blank, registers it through the
 * PushRepository held by the application's AppComponent2. The function suspends until the token
 * task finishes.
 */
package app.di.providers

import app.push.PushTokenRegistrar
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import market.ruplay.store.HiltRuMarketApp
import repository.PushRepository

suspend fun registerPushToken(app: HiltRuMarketApp) {
    // Any failure, including a missing token or registrar, is swallowed.
    runCatching {
        // A failed or cancelled token task makes await() throw, and runCatching absorbs that
        // exception.
        val token = FirebaseMessaging.getInstance().token.await()
        if (token.isNotBlank()) {
            // Both casts require the generated component to be an AppComponent2 whose
            // actionFactory hands out a PushRepository.
            val pushRepository = (app.generatedComponent() as AppComponent2).actionFactory.get() as PushRepository
            (pushRepository.registrar as PushTokenRegistrar).register(token)
        }
    }
}
