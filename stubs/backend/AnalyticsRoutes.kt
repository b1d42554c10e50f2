// Stand-in for the analytics collector (metric-api and the cookie-matching "tech" endpoint), which can't be had:
// it decodes each posted batch with the SDK's own message classes and keeps it for inspection.
package backend

import ru.telvolin.analytics.sdk.proto.ListMessageRequest

class AnalyticsCollector {
    /** Decoded batches by flowId, in arrival order; a test may read them while batches arrive. */
    val batches: MutableMap<String, MutableList<ListMessageRequest>> = java.util.concurrent.ConcurrentHashMap()
    val cookieMatches: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The events received for [flowId], as their ma_event names. */
    fun eventNames(flowId: String) = batches[flowId].orEmpty().flatMap { b -> b.messageRequestList.map { it.mmEvent.maEvent } }
}

fun StandInServer.installAnalyticsRoutes(collector: AnalyticsCollector) {
    route("POST", "metric-api/api/message/protobuf/mobile/v1") { req ->
        val flowId = req.query["flowId"]
        when {
            flowId == null -> StandInServer.Response(400, """{"message":"flowId missing"}""")
            req.header("content-type") != "application/x-protobuf" -> StandInServer.Response(415, """{"message":"protobuf expected"}""")
            else -> runCatching { ListMessageRequest.parseFrom(req.body) }.fold(
                { batch -> collector.batches.getOrPut(flowId) { java.util.concurrent.CopyOnWriteArrayList() } += batch; StandInServer.Response(200, "{}") },
                { StandInServer.Response(400, """{"message":"not a ListMessageRequest"}""") })
        }
    }
    route("POST", "cm/tech") { req ->
        val flowId = req.query["flowId"]
        if (flowId.isNullOrEmpty()) StandInServer.Response(400, """{"message":"flowId missing"}""")
        else { collector.cookieMatches += flowId; StandInServer.Response(200, "{}") }
    }
}
