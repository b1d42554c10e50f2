package ru.melrivio.data.model

import ru.melrivio.ads.common.ElsatorInfo
import ru.melrivio.data.entity.Events

/**
 * Представление нативного рекламного объявления.
 */
data class NativeAdItem(
    override val info: ElsatorInfo,
    val domain: String?,
    val link: String?,
    val systemLink: String?,
    val logo: String?,
    val media: Media,
    val title: String?,
    val description: String?,
    val age: String?,
    val adFormat: String,
    val actionButton: String?,
    val juristicInfo: String,
    val events: Events
) : AdItem
