package ru.melrivio.domain.model

import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.instream.VideoAd
import ru.melrivio.data.model.InstreamAdItem

/**
 * The implementation of [VideoAd] for Elsator.
 */
class ElsatorVideoAd(
    val video: InstreamAdItem,
    override var duration: Float = 0F,
    override var skipOffset: Float = 0F,
    override val domain: String? = video.domain,
    override val title: String? = video.title,
    override val description: String? = video.description,
    override var width: Int = 0,
    override var height: Int = 0
) : BaseAd(video.info), VideoAd
