/*
 * Models an ad response for one placement, decoded via SerialName keys; creatives and mediation
 * fall back to empty lists when absent from the JSON.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElsatorAd(
    @SerialName("placement_id")
    val placementId: Int,
    @SerialName("publisher_id")
    val publisherId: Int,
    @SerialName("creatives_amount")
    val adsAmount: Int,
    @SerialName("ad_response_type")
    val adType: String,
    val creatives: List<ElsatorCreative> = emptyList(),
    val mediation: List<Mediator> = emptyList()
)
