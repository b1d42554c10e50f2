package ru.telvolin.analytics.sdk

import backend.AnalyticsCollector
import backend.StandInServer
import backend.installAnalyticsRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A batch of stored-form events posted by the SDK's network client reaches the collector and decodes there. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientImplTest {
    private val collector = AnalyticsCollector()
    private val server = StandInServer().apply { installAnalyticsRoutes(collector) }.start()

    @After
    fun stop() = server.stop()

    private fun client(endPoint: String) = NetworkClientImpl(RuntimeEnvironment.getApplication(), DeviceInfo()).apply {
        save(SdkConfig(endPoint = endPoint, flowId = "flow-1"))
    }

    @Test
    fun batchIsDeliveredAndDecoded() {
        val stored = serialize(InternalEvent(InternalMmEvent(event = "screen_open", contentObject = hashMapOf("id" to 7L))))
        val batch = listOf(EmitterEvent(deserialize(stored), eventId = 1)).toListMessageRequest()
        val flag = client(server.baseUrl + "metric-api/api/message/protobuf/mobile/v1").getFlagFor(Request(batch.toByteArray(), listOf(1L)), "ua")
        assertTrue(flag.isEnabled())
        assertEquals(listOf("screen_open"), collector.eventNames("flow-1"))
        assertEquals(7L, collector.batches["flow-1"]!![0].getMessageRequest(0).mmEvent.contentObject.mapOfValuesMap["id"]!!.longValue)
    }

    @Test
    fun refusedBatchIsReportedAsFailed() {
        val flag = client(server.baseUrl + "nowhere").getFlagFor(Request(ByteArray(0), listOf(1L)), null)
        assertFalse(flag.isEnabled())
        assertEquals(404, flag.count)
    }
}
