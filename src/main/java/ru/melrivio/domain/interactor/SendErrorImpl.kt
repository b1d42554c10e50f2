/*
 * Sends an error code to each URL on a background IO scope, after putting the code in place of
 * [ERRORCODE]; failures are logged, not thrown.
 */
package ru.melrivio.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.melrivio.data.api.ElsatorAdsApi
import ru.melrivio.domain.logging.Logger

internal class SendErrorImpl(private val elsatorAdsApi: ElsatorAdsApi) : SendError {
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun exec(urls: List<String>, code: Int) {
        // exec returns at once; the requests run one after another inside this coroutine.
        scope.launch {
            urls.forEach { url ->
                sendError(url.replace("[ERRORCODE]", "$code"))
            }
        }
    }

    private suspend fun sendError(url: String) {
        runCatching {
            elsatorAdsApi.goTo(url)
        }.onFailure {
            Logger.d("Error wasn't sent. Cause: ${it.localizedMessage}")
        }
    }
}
