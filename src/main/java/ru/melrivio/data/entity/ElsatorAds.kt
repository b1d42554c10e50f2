/*
 * Decodes a payload whose required ads key holds a list of ElsatorAd.
 */
package ru.melrivio.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ElsatorAds(
    val ads: List<ElsatorAd>

)
