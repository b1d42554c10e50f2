package ru.melrivio.data.entity

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails without elsator_bid or impression_id.
 */
@Serializable
data class ElsatorCreative(
    val content: JsonElement,
    @SerialName("elsator_bid") val bid: Double,
    @SerialName("impression_id") val impressionId: String

)
