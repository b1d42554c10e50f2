/*
 * Describes one requested ad placement as a kotlinx.serialization model; its JSON keys come from
 * the SerialName values where given, otherwise from property names.
 */
package ru.melrivio.data.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Placement(
    @SerialName("placement_id")
    val placementId: Int,
    val width: Int? = null,
    val height: Int? = null,
    @SerialName("required_ad_type")
    val adType: String,
    @SerialName("is_rewarded")
    val isRewarded: Boolean,
    @SerialName("is_instl")
    val isInterstitial: Boolean,
)
