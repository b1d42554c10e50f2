// Stand-in for the ad exchange the ads SDK (ru.melrivio) calls, which can't be had here: routes on
// the local StandInServer. It answers `POST {base}v2/ad` from the ads it holds, in the wire format of
// the SDK's own @Serializable classes, and records each event URL the SDK hits.
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import ru.melrivio.data.api.model.request.ElsatorAdRequest
import ru.melrivio.data.entity.ElsatorAd
import ru.melrivio.data.entity.ElsatorAds
import ru.melrivio.data.entity.ElsatorCreative
import ru.melrivio.data.entity.Mediator

class AdExchange(val prefix: String = "sdk") {
    /** What one placement serves: its publisher, its ad type on the wire (banner, native, video), creatives and the mediators to try after them. */
    class Placement(val publisherId: Int, val adType: String, val creatives: MutableList<ElsatorCreative> = mutableListOf(), val mediation: List<Mediator> = emptyList())

    val placements = java.util.concurrent.ConcurrentHashMap<Int, Placement>()
    /** Files served under {base}media/{name} (images, video). */
    val media = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    /** Every ad request received, decoded. */
    val requests = java.util.Collections.synchronizedList(mutableListOf<ElsatorAdRequest>())
    /** Every event URL hit, as "kind/impressionId" (plus "?ad_seq_number=n" when the SDK sends one). */
    val events = java.util.concurrent.CopyOnWriteArrayList<String>()
    internal var base = ""

    /** The event_urls object of a creative: load, impression and click URLs that lead back here. */
    fun eventUrls(impressionId: String): JsonObject = buildJsonObject {
        for (kind in listOf("load", "impression", "click")) putJsonArray(kind) { add(kotlinx.serialization.json.JsonPrimitive("${base}event/$kind/$impressionId")) }
    }

    fun mediaUrl(name: String) = "${base}media/$name"

    fun creative(content: JsonObject, bid: Double, impressionId: String) = ElsatorCreative(content, bid, impressionId)
}

private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

fun StandInServer.installAdsRoutes(exchange: AdExchange) {
    exchange.base = baseUrl + exchange.prefix + "/"
    route("POST", "${exchange.prefix}/v2/ad") { request ->
        val adRequest = runCatching { json.decodeFromString(ElsatorAdRequest.serializer(), request.text) }.getOrNull()
        if (adRequest == null || adRequest.placements.isEmpty() || adRequest.bundle.isBlank() || adRequest.ifa.isBlank())
            return@route StandInServer.Response(400, """{"message":"bad ad request"}""")
        exchange.requests += adRequest
        val ads = adRequest.placements.mapNotNull { wanted ->
            val held = exchange.placements[wanted.placementId] ?: return@mapNotNull null
            if (held.adType != wanted.adType || held.creatives.isEmpty() && held.mediation.isEmpty()) return@mapNotNull null
            ElsatorAd(wanted.placementId, held.publisherId, maxOf(held.creatives.size, 1), held.adType, held.creatives.toList(), held.mediation)
        }
        // No fill: the exchange has nothing for any requested placement.
        if (ads.isEmpty()) StandInServer.Response(204, ByteArray(0))
        else StandInServer.Response(200, json.encodeToString(ElsatorAds.serializer(), ElsatorAds(ads)))
    }
    route("GET", "${exchange.prefix}/event/{kind}/{id}") { request ->
        exchange.events += request.params["kind"] + "/" + request.params["id"] + (request.query["ad_seq_number"]?.let { "?ad_seq_number=$it" } ?: "")
        StandInServer.Response(200, ByteArray(0))
    }
    route("GET", "${exchange.prefix}/media/{name}") { request ->
        exchange.media[request.params["name"]]?.let { StandInServer.Response(200, it, "application/octet-stream") }
            ?: StandInServer.Response(404, """{"message":"no such media"}""")
    }
}
