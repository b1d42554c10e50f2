package ru.melrivio.data.model

/**
 * Модель для представления ответа от VAST в виде обертки над другим рекламным тегом
 */
data class WrapperAd(
    var redirectUrl: String = "",
    override var error: List<String> = listOf(),
    override var impressions: List<String> = listOf(),
    override var creatives: List<LinearAd> = listOf()
) : VastAd
