/*
 * Builds each analytics event's name and flat string parameters once, in the constructor, so every
 * event reaches the reporter in the same shape. Numbers and nullable values are interpolated into
 * text, so a null becomes the word null. Lists go through joinToString with its comma-and-space
 * separator, and errors are reduced to a result string by Analytics.createResult.
 */
package ru.melrivio.analytics

import ru.melrivio.ads.common.ElsatorInfo
import ru.melrivio.ads.error.AdError

/**
 * An event the SDK reports to analytics: its name and string parameters (see Analytics.reportEvent).
 */
sealed class AnalyticEvent(val name: String, val params: Map<String, String>) {

    class InitSdk : AnalyticEvent("sdk-init", mapOf("EventAction" to "init"))

    class ClientRequest(adType: String) : AnalyticEvent("sdk-client-request", mapOf("ad_type" to adType))

    /**
     * sources is sent as the map's text, e.g. {a=2, b=1}; result is createResult of the error
     * message, or of null when no error is given.
     */
    class ClientResponse(
        adType: String, sources: Map<String, Int>, requiredAmount: Int, loadedAmount: Int,
        durationMs: Long, ids: List<String>, bids: List<String?>, error: AdError?
    ) : AnalyticEvent("sdk-client-response", mapOf(
        "ad_type" to adType, "sources" to sources.toString(), "required_amount" to "$requiredAmount",
        "loaded_amount" to "$loadedAmount", "duration" to "$durationMs", "ad_ids" to ids.joinToString(),
        "bids" to bids.joinToString(), "result" to Analytics.createResult(error?.message)
    ))

    /**
     * A null publisher or placement id is sent as the text null.
     */
    class MeasurementClientResponse(
        mAdType: String, publisherId: Int?, placementId: Int?, requiredAmount: Int, loadedFromElsator: Int
    ) : AnalyticEvent("sdk-measurement-client-response", mapOf(
        "ad_type" to mAdType, "publisher_id" to "$publisherId", "placement_id" to "$placementId",
        "required_amount" to "$requiredAmount", "loaded_amount" to "$loadedFromElsator"
    ))

    class MediationRequest(adType: String, mediation: String, requiredAmount: Int) : AnalyticEvent(
        "sdk-mediation-request", mapOf("ad_type" to adType, "mediation" to mediation, "required_amount" to "$requiredAmount")
    )

    class MediationResponse(
        adType: String, mediation: String, requiredAmount: Int, loadedAmount: Int, durationMs: Long,
        extras: List<String>, ids: List<String>, bids: List<String?>, error: Throwable?
    ) : AnalyticEvent("sdk-mediation-response", mapOf(
        "ad_type" to adType, "mediation" to mediation, "required_amount" to "$requiredAmount",
        "loaded_amount" to "$loadedAmount", "duration" to "$durationMs", "extras" to extras.joinToString(),
        "ad_ids" to ids.joinToString(), "bids" to bids.joinToString(), "result" to Analytics.createResult(error?.message)
    ))

    /**
     * The action becomes part of the name, e.g. action show gives sdk-ad-show with EventAction
     * show; a null bid is sent as the text null.
     */
    class AdEvent(action: String, adType: String, source: String, extra: String, id: String, bid: String?) : AnalyticEvent(
        "sdk-ad-$action", mapOf("EventAction" to action, "ad_type" to adType, "source" to source, "extra" to extra, "ad_id" to id, "bid" to "$bid")
    )

    /**
     * Carries the same keys as AdEvent, with the action fixed to close.
     */
    class CloseAdEvent(adType: String, source: String, extra: String, id: String, bid: String?) : AnalyticEvent(
        "sdk-ad-close", mapOf("EventAction" to "close", "ad_type" to adType, "source" to source, "extra" to extra, "ad_id" to id, "bid" to "$bid")
    )

    /**
     * The name follows mName, e.g. view gives sdk-measurement-view; the ElsatorInfo ids other than
     * impressionId are interpolated into text.
     */
    class MeasurementAdEvent(mAdType: String, mType: String, mName: String, info: ElsatorInfo) : AnalyticEvent(
        "sdk-measurement-$mName", mapOf(
            "ad_type" to mAdType, "m_type" to mType, "m_name" to mName, "creative_id" to "${info.creativeId}",
            "impression_id" to info.impressionId, "placement_id" to "${info.placementId}", "publisher_id" to "${info.publisherId}"
        )
    )

    /**
     * Logging form, e.g. InitSdk prints sdk-init {EventAction=init}.
     */
    override fun toString(): String = "$name $params"
}
