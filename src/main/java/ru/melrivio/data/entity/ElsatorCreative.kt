package ru.melrivio.data.entity

import Tc.n_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails without elsator_bid or impression_id.
 */
@Serializable
data class ElsatorCreative(
    val content: n_2,
    @SerialName("elsator_bid") val bid: Double,
    @SerialName("impression_id") val impressionId: String

)
