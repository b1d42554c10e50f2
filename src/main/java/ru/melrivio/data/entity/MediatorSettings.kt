/*
 * Carries the mediation settings' placement id, read from the required JSON key placement_id.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediatorSettings(
    @SerialName("placement_id") val id: String,
)
