/*
 * Loaded instream ad with video media, events and optional text fields; skipOffset stays a
 * nullable String here.
 */
package ru.melrivio.data.model

import ru.melrivio.ads.common.ElsatorInfo
import ru.melrivio.data.entity.Events

data class InstreamAdItem constructor(
    override val info: ElsatorInfo,
    val domain: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val juristicInfo: String,
    val skipOffset: String?,
    val media: VideoMedia,
    val events: Events
) : AdItem
