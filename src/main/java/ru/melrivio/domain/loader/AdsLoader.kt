/*
 * Loads ads on a coroutine scope bound to the main dispatcher, using the LoadAds interactor from
 * the BazarAds graph and passing results to the supplied listener.
 */
package ru.melrivio.domain.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.melrivio.data.model.InternalAdRequest
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.interactor.LoadAds
import ru.melrivio.domain.listener.AdsLoadListener

internal class AdsLoader(private val listener: AdsLoadListener) {
    private val loadAds: LoadAds = BazarAds.graph.getProperty(LoadAds::class) as LoadAds

    private val scope = CoroutineScope(Dispatchers.Main)
    private var loadingJob: Job? = null

    fun destroy() {
        loadingJob?.cancel()
    }

    fun load(internalAdRequest: InternalAdRequest) {
        // A load requested while an earlier one is still running is dropped, not queued.
        if (loadingJob?.isActive == true) return
        loadingJob = scope.launch {
            loadAds.exec(internalAdRequest, listener)
        }
    }
}
