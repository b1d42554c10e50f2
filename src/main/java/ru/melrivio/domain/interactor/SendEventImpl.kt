/*
 * Sends an ad event, with an optional ad number, to each URL on a background IO scope; exec
 * returns at once and each failure is only logged.
 */
package ru.melrivio.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.melrivio.data.api.ElsatorAdsApi
import ru.melrivio.domain.logging.Logger

internal class SendEventImpl(private val elsatorAdsApi: ElsatorAdsApi) : SendEvent {
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun exec(urls: List<String>, adNumber: Int?) {
        scope.launch {
            urls.forEach { url ->
                sendEvent(url, adNumber)
            }
        }
    }

    private suspend fun sendEvent(url: String, adNumber: Int?) {
        // A failing URL is logged and the loop goes on with the remaining ones.
        runCatching {
            elsatorAdsApi.sendAdEvent(url, adNumber)
        }.onFailure {
            Logger.d("Event wasn't sent. Cause: ${it.localizedMessage}")
        }
    }
}
