/*
 * Models one mediator entry decoded from JSON.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three JSON keys are required, since no property has a default.
 */
@Serializable
data class Mediator(
    @SerialName("mediator_id") val mediatorKey: String,
    @SerialName("mediation_system_settings") val settings: MediatorSettings,
    @SerialName("event_urls") val events: Events
)
