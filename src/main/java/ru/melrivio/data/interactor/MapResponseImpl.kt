/*
 * Turns one server ad response into ad items, one per creative, by building a banner, native or
 * instream item according to the response's ad type. Each creative's content is a JSON object,
 * read through shared helpers: deserialize decodes single values, getAsset finds typed entries in
 * an assets array, and getEvent turns a string or array into a URL list. The instream and native
 * paths also run HandleVast and merge its inline ad (media files, tracking, click URLs) with the
 * JSON fields. A creative that fails to map is logged and skipped, and the remaining items' info
 * objects are then stamped with ids and placement data.
 */
package ru.melrivio.data.interactor

import java.io.ByteArrayInputStream
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import ru.melrivio.ads.common.ElsatorInfo
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.VastException
import ru.melrivio.data.entity.ElsatorAd
import ru.melrivio.data.entity.ElsatorCreative
import ru.melrivio.data.entity.Events
import ru.melrivio.data.model.AdItem
import ru.melrivio.data.model.BannerAdItem
import ru.melrivio.data.model.ImageMedia
import ru.melrivio.data.model.InlineAd
import ru.melrivio.data.model.InstreamAdItem
import ru.melrivio.data.model.LinearAd
import ru.melrivio.data.model.MediaFile
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.data.model.VideoMedia
import ru.melrivio.data.serializer.AnySerializer
import ru.melrivio.domain.logging.Logger
import ru.melrivio.player.VideoTrackingEvent

/**
 * The injected Json instance is used only by deserialize; the analytics report encodes the
 * creative with the default Json.
 */
class MapResponseImpl(private val json: Json) : MapResponse {

    override suspend fun exec(ad: ElsatorAd, adType: String): List<AdItem> {
        val adList = mutableListOf<AdItem>()
        for (it in ad.creatives) {
            try {
                // The branch is chosen by ad.adType, not by the adType parameter. The parameter
                // only appears in the analytics message and in the stamped info. An unknown type
                // throws, so every creative of that ad is dropped one by one.
                val item: AdItem = when (ad.adType) {
                    "banner" -> toBanner(it)
                    "native" -> toNative(it)
                    "video" -> toInstream(it)
                    else -> throw Exception("Unknown ad type: ${ad.adType}")
                }
                adList.add(item)
            } catch (e: Exception) {
                Logger.d(e)
                // VAST errors are only logged, while other errors are also reported to analytics
                // along with the creative encoded as JSON.
                if (e !is VastException) {
                    Analytics.reportErrorEvent(
                        e,
                        "mapResponse", "To type: $adType; ${Json.encodeToString(it)}"
                    )
                }
            }
        }
        // This runs after the loop, so only mapped items are stamped. It changes the info objects
        // in place; for example, creativeId 42 becomes the id "elsator_42".
        adList.map { it.info }.forEach {
            it.id = "elsator_${it.creativeId}"
            it.placementId = ad.placementId
            it.publisherId = ad.publisherId
            it.adType = adType
        }
        return adList
    }

    private fun toBanner(it: ElsatorCreative): BannerAdItem {
        // creative_id, markup, width, height and juristic_info are required, and a missing or
        // wrongly typed value throws. adomain may be absent, which gives an extra such as
        // "null_null".
        val creativeSettings = it.content.jsonObject["creative_settings"] as JsonObject
        val creativeId = deserialize(creativeSettings["creative_id"]) as Int
        val adomain = deserialize(creativeSettings["adomain"]) as? String
        return BannerAdItem(
            ElsatorInfo(
                creativeId = creativeId,
                extra = "${adomain}_null",
                bid = it.bid.toString(),
                impressionId = it.impressionId,
            ),
            markup = deserialize(it.content.jsonObject["markup"]) as String,
            width = deserialize(it.content.jsonObject["width"]) as Int,
            height = deserialize(it.content.jsonObject["height"]) as Int,
            domain = adomain,
            juristicInfo = deserialize(creativeSettings["juristic_info"]) as String,
        )
    }

    private suspend fun toInstream(it: ElsatorCreative): InstreamAdItem {
        val creativeSettings = it.content.jsonObject["creative_settings"] as JsonObject

        // Here the markup holds the VAST document itself, which is handed to HandleVast as a UTF-8
        // byte stream.
        val ad = (it.content.jsonObject["markup"] as JsonPrimitive).content
        val vastByteArray = ad.toByteArray(Charsets.UTF_8)
        val result = HandleVast().exec(ByteArrayInputStream(vastByteArray))

        // Unlike the native path, instream needs an inline ad with at least one creative, and only
        // its first creative is used.
        val inlineAd = result as InlineAd? ?: throw Exception("Can't handle media. No Video files")
        val creative = inlineAd.creatives
                ?.firstOrNull() ?: throw Exception("Can't handle media. No Video files")

        val video = VideoMedia(creative.mediaFiles, creative.trackingEvents)
        // The link comes from the VAST clickThrough first, then from creative_settings "link". If
        // neither is set, the creative is rejected.
        val link = creative.clickThrough
                ?: deserialize(creativeSettings["link"]) as? String
                ?: throw Exception("no link")
        val creativeId = deserialize(creativeSettings["creative_id"]) as Int
        val adomain = deserialize(creativeSettings["adomain"]) as? String
        // extra joins the domain and the VAST title, e.g. "example.com_Summer sale".
        val adId = "${adomain}_${inlineAd.adTitle}"
        val creativeFormat = deserialize(it.content.jsonObject["ad_format"]) as? String
        return InstreamAdItem(
            ElsatorInfo(
                creativeId = creativeId,
                extra = adId,
                bid = it.bid.toString(),
                impressionId = it.impressionId,
                instreamType = creativeFormat,
            ),
            domain = adomain,
            title = inlineAd.adTitle,
            description = inlineAd.description,
            link = link,
            juristicInfo = deserialize(creativeSettings["juristic_info"]) as String,
            skipOffset = creative.skipOffset,
            media = video,
            events = Events(
                impression = inlineAd.impressions,
                click = creative.clickTracking
            )
        )
    }

    private suspend fun toNative(it: ElsatorCreative): NativeAdItem {
        val creativeSettings = it.content.jsonObject["creative_settings"] as JsonObject
        val assets = it.content.jsonObject["assets"] as JsonArray
        val events = it.content.jsonObject["event_urls"] as JsonObject

        val vastUrl = getAsset(assets, "video_vast_url")

        // VAST is optional for native ads: a null result or a result without creatives leaves
        // creative null, and the JSON assets are used instead.
        val result = HandleVast().exec(vastUrl)

        val inlineAd = result as InlineAd?
        val creative = inlineAd?.creatives?.firstOrNull()

        val videoFile = getAsset(assets, "video_file_url")
        val image = getAsset(assets, "image")

        val videoEvents = createVideoEvents(creative, events)
        // Media is chosen in this order: the VAST media files if there are any, then the
        // video_file_url asset as a single MediaFile, then the image asset as ImageMedia. If there
        // is none of these, the creative fails. Both video branches carry the merged video events.
        val video = if (creative?.mediaFiles?.isNotEmpty() == true) VideoMedia(
                creative.mediaFiles,
                videoEvents
        )
        else videoFile?.let {
            VideoMedia(listOf(MediaFile(it)), videoEvents)
        }
                ?: ImageMedia(image ?: throw Exception("Can't handle media"))

        val link = creative?.clickThrough
                ?: deserialize(creativeSettings["link"]) as? String
                ?: throw Exception("no link")

        val creativeId = deserialize(creativeSettings["creative_id"]) as Int
        val adomain = deserialize(creativeSettings["adomain"]) as? String
        // The title asset takes priority over the VAST title, and the result also feeds the extra
        // id.
        val title = getAsset(assets, "title") ?: inlineAd?.adTitle
        val adId = "${adomain}_$title"

        return NativeAdItem(
            ElsatorInfo(
                creativeId = creativeId,
                extra = adId,
                bid = it.bid.toString(),
                impressionId = it.impressionId,
            ),
            domain = adomain,
            link = link,
            systemLink = deserialize(creativeSettings["ad_system_link"]) as? String,
            logo = getAsset(assets, "logo"),
            media = video,
            title = title,
            description = getAsset(assets, "description") ?: inlineAd?.description,
            age = getAsset(assets, "age"),
            adFormat = deserialize(it.content.jsonObject["ad_format"]) as String,
            actionButton = getAsset(assets, "button"),
            events = Events(
                load = getEvent(events, "load"),
                impression = (inlineAd?.impressions ?: emptyList()) + getEvent(events, "impression"),
                click = (creative?.clickTracking ?: emptyList()) + getEvent(
                    events,
                    "click"
                ),
            ),
            juristicInfo = deserialize(creativeSettings["juristic_info"]) as String,
        )
    }

    // Merges the non-empty video events from the JSON with the VAST tracking events, per event name
    private fun createVideoEvents(
        creative: LinearAd?,
        events: JsonObject,
    ): Map<String, List<String>> {
        // Filtering drops empty lists, so a JSON event with no URLs adds no key of its own.
        val computedEvents = mapOf(
            VideoTrackingEvent.START.eventName to getEvent(events, "start"),
            VideoTrackingEvent.FIRST_QUARTILE.eventName to getEvent(events, "first_quartile"),
            VideoTrackingEvent.MIDPOINT.eventName to getEvent(events, "midpoint"),
            VideoTrackingEvent.THIRD_QUARTILE.eventName to getEvent(events, "third_quartile"),
            VideoTrackingEvent.COMPLETE.eventName to getEvent(events, "complete"),
        ).filterValues { it.isNotEmpty() }
        // Entries are grouped by event name, with the JSON URLs first. For example, JSON start [a]
        // and VAST start [b] give start [a, b], and names found only in VAST are kept as they are.
        return sequenceOf(computedEvents, creative?.trackingEvents ?: emptyMap())
                .flatMap { it.asSequence() }
                .groupBy({ it.key }, { it.value })
                .mapValues { it.value.flatten() }
    }

    /**
     * A missing event key gives an empty list, so callers can append without null checks.
     */
    private fun getEvent(events: JsonObject, event: String): List<String> {
        return getStringList(events[event])
    }

    /**
     * Returns the "value" of the first asset whose "type" equals the name, or null if none
     * matches. An asset without a primitive "type" makes the cast throw.
     */
    private fun getAsset(assets: JsonArray, asset: String): String? {
        return assets.firstOrNull {
            ((it.jsonObject["type"] as JsonPrimitive).content == asset)
        }?.let { getString(it) }
    }


    /**
     * An array must contain only primitives, and an object or an absent element gives an empty
     * list.
     */
    private fun getStringList(element: JsonElement?): List<String> {
        return when (element) {
            is JsonArray -> element.map { (it as JsonPrimitive).content }
            is JsonPrimitive -> listOf(element.content)
            else -> emptyList()
        }
    }

    private fun getString(element: JsonElement): String {
        return (element.jsonObject["value"] as JsonPrimitive).content
    }

    /**
     * An absent key gives null instead of throwing, so the callers' as? casts turn it into an
     * optional value, while their plain as casts reject it.
     */
    private fun deserialize(element: JsonElement?): Any? {
        return element?.let { json.decodeFromJsonElement(AnySerializer, it) }
    }

}
