/*
 * Single-method use case: callers learn the outcome only through the listener's onAdsLoaded or
 * onAdsFailed.
 */
package ru.melrivio.domain.interactor

import ru.melrivio.data.model.InternalAdRequest
import ru.melrivio.domain.listener.AdsLoadListener

/**
 * Loads ads for a request; results go to the listener.
 */
interface LoadAds {
    suspend fun exec(request: InternalAdRequest, listener: AdsLoadListener)
}
