/*
 * Holds a loaded banner: markup, its width and height, optional domain and juristic text.
 */
package ru.melrivio.data.model

import ru.melrivio.ads.common.ElsatorInfo

data class BannerAdItem internal constructor(
    override val info: ElsatorInfo,
    val markup: String,
    val width: Int,
    val height: Int,
    val domain: String?,
    val juristicInfo: String
) : AdItem
