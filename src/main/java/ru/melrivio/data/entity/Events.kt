/*
 * Holds string lists for load, impression, click and mrc_impression events.
 */
package ru.melrivio.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty list, while an explicit null stays null.
 */
@Serializable
@Keep
data class Events(
    var load: List<String>? = listOf<String>(),
    var impression: List<String>? = listOf<String>(),
    var click: List<String>? = listOf<String>(),
    @SerialName("mrc_impression")
    var mrcImpression: List<String>? = listOf<String>()
)
