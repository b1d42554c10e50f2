package ru.melrivio.mediation

import androidx.annotation.Keep

import ru.melrivio.data.entity.Events

/**
 * Request struct that we pass into any repository class.
 */
@Keep
data class MediationRequest(
    val id: String,
    val adParams: AdParams,
    val events: Events,
    val count: Int
)
