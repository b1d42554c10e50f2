/*
 * Application id, Long version code and event type, encoded by
 * MetricaStatisticRequestBodySerializer.
 */
package request

import kotlinx.serialization.Serializable

@Serializable(with = MetricaStatisticRequestBodySerializer::class)
data class MetricaStatisticRequestBody(
    val applicationId: String,
    val versionCode: Long,
    val eventType: String
)
