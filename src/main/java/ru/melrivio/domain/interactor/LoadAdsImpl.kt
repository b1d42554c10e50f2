/*
 * Loads ads for one request by first calling the elsator repository, then loading the returned
 * items through the internal repository, then asking each listed mediator in order until the
 * required count is reached. The elsator load and the mediator loads share three pieces of
 * per-call state: a remaining-amount ref, a timer ref and a map from source key to loaded ads, and
 * they update these one after another, never concurrently. A source that fails counts as zero ads
 * and does not stop the chain. When the chain ends, analytics events are reported and exactly one
 * listener callback runs on the main thread.
 */
package ru.melrivio.domain.interactor

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.IOException
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.analytics.AnalyticEvent
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.InternalException
import ru.melrivio.data.MediationException
import ru.melrivio.data.NoContentException
import ru.melrivio.data.ResponseException
import ru.melrivio.data.entity.Mediator
import ru.melrivio.data.interactor.MapResponse
import ru.melrivio.data.model.AdItem
import ru.melrivio.data.model.BannerAdRequest
import ru.melrivio.data.model.InstreamAdRequest
import ru.melrivio.data.model.InternalAdRequest
import ru.melrivio.data.model.InterstitialAdRequest
import ru.melrivio.data.model.NativeAdRequest
import ru.melrivio.data.model.RewardedAdRequest
import ru.melrivio.data.model.toAdType
import ru.melrivio.data.repository.ElsatorAdsRepository
import ru.melrivio.data.repository.InternalAdsRepository
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.listener.AdsLoadListener
import ru.melrivio.domain.logging.Logger
import ru.melrivio.mediation.MediationAdsRepository
import ru.melrivio.mediation.MediationRequest
import ru.melrivio.util.extension.runOnMainThread
import ru.melrivio.util.extension.safeResume
import ru.melrivio.util.extension.toMAdType

/**
 * Keeps no mutable state of its own; each exec call creates fresh refs and a fresh response map,
 * so separate calls do not share counters.
 */
internal class LoadAdsImpl(
    private val elsatorAdsRepository: ElsatorAdsRepository,
    private val internalAdsRepository: InternalAdsRepository,
    private val mapResponse: MapResponse,
) : LoadAds {

    // Loads ads from one source, stores them under its key and lowers the amount still required.
    private suspend fun loadAds(
        adType: String,
        requiredAmount: Ref.IntRef,
        startMediationTime: Ref.LongRef,
        adsResponse: MutableMap<String, List<BaseAd>>,
        mediationKey: String,
        fetch: suspend () -> Result<List<BaseAd>>
    ) {
        // The refs are read here, so getAds receives the remaining amount and timer start as they
        // stand before this source runs.
        val ads: List<BaseAd> = getAds(
            fetch = fetch,
            adType = adType,
            mediation = mediationKey,
            requiredAmount = requiredAmount.element,
            startMediationTime = startMediationTime.element
        )
        // A repeated key replaces the earlier list in the map, while requiredAmount still keeps
        // the subtraction made for both loads.
        adsResponse[mediationKey] = ads
        // This can go below zero when a source returns more than asked; for example, 3 required
        // and 5 loaded leaves -2, and the mediator loop then skips every mediator.
        requiredAmount.element -= ads.size
    }

    /**
     * Never turns a failed Result into an exception: the failure becomes an empty list and its
     * exception is only logged and passed to the response event. Only an exception thrown by fetch
     * itself would propagate.
     */
    private suspend fun getAds(
        fetch: suspend () -> Result<List<BaseAd>>,
        adType: String,
        mediation: String,
        requiredAmount: Int,
        startMediationTime: Long
    ): List<BaseAd> {
        Analytics.reportEvent(AnalyticEvent.MediationRequest(adType, mediation, requiredAmount))
        val result = fetch()
        // On failure this yields an empty list, so the caller lowers the remaining amount by 0 and
        // moves on.
        val response = result.getOrDefault(emptyList())
        val exception = result.exceptionOrNull()
        if (exception != null) {
            Logger.i(exception.message)
            // Only MediationException gets a separate error report; any other failure is just
            // logged and attached to the response event.
            if (exception is MediationException) {
                Analytics.reportErrorEvent(
                    exception,
                    "mediationLoadAds",
                    "$adType, $mediation"
                )
            }
        }
        // Latency is measured from startMediationTime, which exec sets before each load.
        Analytics.reportEvent(
            AnalyticEvent.MediationResponse(
                adType,
                mediation,
                requiredAmount,
                response.size,
                System.currentTimeMillis() - startMediationTime,
                response.map { it.info.extra },
                response.map { it.info.id },
                response.map { it.info.bid },
                exception
            )
        )
        return response
    }

    /**
     * Returns null when BazarAds has no mediation list or no entry matches the key.
     */
    private fun getMediation(mediationKey: String): MediationAdsRepository? =
        BazarAds.getMediation()?.find { it.mediationKey == mediationKey }?.repository

    private suspend fun loadExternalAd(
        mediator: Mediator,
        request: InternalAdRequest,
        requiredAmount: Int
    ): Result<List<BaseAd>> {
        // A missing repository becomes a failure Result instead of an exception, which getAds
        // turns into zero ads, so the loop continues with the next mediator.
        val repository = getMediation(mediator.mediatorKey)
            ?: return Result.failure(Exception("Mediation for key ${mediator.mediatorKey} is not present."))

        val mediationRequest = MediationRequest(
            id = mediator.settings.id,
            adParams = request.adParams,
            events = mediator.events,
            count = requiredAmount
        )

        // Turns the repository's callback API into a suspend call, and the callback's Result
        // becomes the return value of this function.
        return suspendCancellableCoroutine { continuation ->
            if (request is NativeAdRequest) {
                // Only native loads register a cancellation hook; for other types, cancelling the
                // coroutine does not stop the repository's load.
                continuation.invokeOnCancellation {
                    repository.cancelLoadingNative()
                }
            }
            // Each repository load is started on the main thread, and its callback resumes the
            // suspended caller.
            runOnMainThread {
                when (request) {
                    is NativeAdRequest -> repository.loadNative(mediationRequest) {
                        continuation.safeResume(it)
                    }

                    is BannerAdRequest -> repository.loadBanner(
                        request = mediationRequest,
                        context = request.context,
                        widthPx = request.width,
                        heightPx = request.height
                    ) {
                        continuation.safeResume(it)
                    }

                    is InterstitialAdRequest -> repository.loadInterstitial(
                        request = mediationRequest,
                        context = request.context
                    ) {
                        continuation.safeResume(it)
                    }

                    is RewardedAdRequest -> repository.loadRewarded(
                        request = mediationRequest,
                        context = request.context
                    ) {
                        continuation.safeResume(it)
                    }

                    is InstreamAdRequest -> {
                        // Instream is not passed to mediators, so it resumes at once with a
                        // failure, which counts as zero ads from that mediator.
                        continuation.resume(Result.failure(Exception("Not supported")))
                    }
                }
            }
        }
    }

    /**
     * Builds ads from the already mapped elsator items. Only the banner branch switches
     * dispatcher; the other types run in the caller's context.
     */
    private suspend fun loadInternalAds(
        items: List<AdItem>,
        request: InternalAdRequest
    ): Result<List<BaseAd>> =
        when (request) {
            is NativeAdRequest -> internalAdsRepository.loadNative(
                adItems = items
            )

            is BannerAdRequest -> withContext(Dispatchers.Main) {
                // Runs on the main dispatcher, and only the width is passed here.
                internalAdsRepository.loadBanner(
                    adItems = items,
                    context = request.context,
                    widthPx = request.width
                )
            }

            is InterstitialAdRequest -> internalAdsRepository.loadInterstitial(
                adItems = items,
                context = request.context
            )

            is RewardedAdRequest -> internalAdsRepository.loadRewarded(
                adItems = items,
                context = request.context
            )

            is InstreamAdRequest -> internalAdsRepository.loadInstream(
                adItems = items
            )
        }

    /**
     * Turns the outcome into an AdError or a list of ads, reports both client-response events, and
     * then notifies the listener.
     */
    private suspend fun onFinish(
        response: Result<Map<String, List<BaseAd>>>,
        adType: String,
        publisherId: Int?,
        placementId: Int,
        requiredAmount: Int,
        startTime: Long,
        listener: AdsLoadListener
    ) {
        // A failed response contributes an empty map, so every count reported below is zero for
        // that case.
        val ads = response.getOrElse { emptyMap() }
        val loadedAds = ads.flatMap { it.value }
        val error = response.exceptionOrNull()
            ?.let {
                // Each failure is mapped to an AdError by its exception type. Any exception that
                // is not one of the four listed types becomes UnknownError.
                when (it) {
                    is IOException -> AdError.NetworkError("Network is unavailable")
                    is NoContentException -> AdError.NoAds("There are no ads")
                    is ResponseException -> AdError.ResponseError(
                        code = it.code,
                        message = it.message.orEmpty()
                    )
                    is InternalException -> AdError.InternalError(it.message.orEmpty())
                    else -> AdError.UnknownError(it.message.orEmpty())
                }
            } ?: run {
            // This applies when the load succeeded but every source returned nothing. For example,
            // elsator returning 0 ads and every mediator returning 0 ads ends in NoAds.
            if (loadedAds.isEmpty()) {
                AdError.NoAds("There are no ads")
            } else {
                null
            }
        }
        // Reports per-source counts, for example mapOf("elsator" to 2, key to 3), together with
        // the original required amount and the total loaded.
        Analytics.reportEvent(
            AnalyticEvent.ClientResponse(
                adType,
                ads.mapValues { it.value.size },
                requiredAmount,
                loadedAds.size,
                System.currentTimeMillis() - startTime,
                loadedAds.map { it.info.id },
                loadedAds.map { it.info.bid },
                error
            )
        )
        // Counts ads by their info.source value, not by the map key they were stored under.
        val loadedAdsFromElsator = loadedAds.count { it.info.source == "elsator" }
        Analytics.reportEvent(
            AnalyticEvent.MeasurementClientResponse(
                adType.toMAdType(),
                publisherId,
                placementId,
                requiredAmount,
                loadedAdsFromElsator
            )
        )
        // The listener is always called on the main dispatcher, and exactly one of its two methods
        // runs.
        withContext(Dispatchers.Main) {
            if (error != null) {
                listener.onAdsFailed(error)
            } else {
                listener.onAdsLoaded(loadedAds)
            }
        }
    }

    /**
     * The entry point. The elsator network call decides the required amount and the order of
     * mediators, and both success and failure end in onFinish.
     */
    override suspend fun exec(request: InternalAdRequest, listener: AdsLoadListener) {
        val adType = request.toAdType()
        Analytics.reportEvent(AnalyticEvent.ClientRequest(adType))
        val startTime = System.currentTimeMillis()
        // The result is handled with onSuccess/onFailure, and these two branches exclude each
        // other, so onFinish runs once per exec.
        elsatorAdsRepository.load(request = request)
            .onSuccess { networkAds ->
                val requiredAmount = Ref.IntRef()
                // This amount becomes the starting value of the remaining count, which each source
                // lowers by the number of ads it returns.
                requiredAmount.element = networkAds.adsAmount
                val startMediationTime = Ref.LongRef()
                startMediationTime.element = startTime

                val adsResponse: MutableMap<String, List<BaseAd>> = mutableMapOf()
                // The loads inside run one after another because each loadAds call suspends until
                // its source answers.
                coroutineScope {
                    loadAds(
                        adType = adType,
                        requiredAmount = requiredAmount,
                        startMediationTime = startMediationTime,
                        adsResponse = adsResponse,
                        mediationKey = "elsator",
                        fetch = {
                            loadInternalAds(
                                items = mapResponse.exec(networkAds, adType),
                                request = request
                            )
                        }
                    )
                    // Each mediator is asked for the current remainder; for example, with 5
                    // required and 2 loaded from elsator, the first mediator gets count 3. Once
                    // the remainder reaches 0 or below, return@forEach skips the remaining
                    // mediators one by one.
                    networkAds.mediation.forEach { mediator ->
                        if (requiredAmount.element <= 0) return@forEach
                        // The timer is reset before each mediator, so the latency reported for it
                        // covers only its own request. The first load uses the exec start time
                        // instead, so its latency also covers the elsator network call.
                        startMediationTime.element = System.currentTimeMillis()
                        loadAds(
                            adType = adType,
                            requiredAmount = requiredAmount,
                            startMediationTime = startMediationTime,
                            adsResponse = adsResponse,
                            mediationKey = mediator.mediatorKey,
                            fetch = {
                                loadExternalAd(
                                    mediator = mediator,
                                    request = request,
                                    requiredAmount = requiredAmount.element
                                )
                            }
                        )
                    }
                    // Reports the original adsAmount rather than the remainder, so the analytics
                    // show the amount that was first required.
                    onFinish(
                        response = Result.success(adsResponse),
                        adType = adType,
                        publisherId = networkAds.publisherId,
                        placementId = networkAds.placementId,
                        requiredAmount = networkAds.adsAmount,
                        startTime = startTime,
                        listener = listener
                    )
                }
            }
            .onFailure {
                // When the elsator network call fails, no mediator is tried. Zero is reported as
                // the required amount because it is never known.
                onFinish(
                    response = Result.failure(it),
                    adType = adType,
                    publisherId = null,
                    placementId = request.placementId,
                    requiredAmount = 0,
                    startTime = startTime,
                    listener = listener
                )
            }
    }
}
