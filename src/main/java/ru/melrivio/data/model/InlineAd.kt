/*
 * Inline VAST ad; every field defaults to null or empty and can be reassigned after construction.
 */
package ru.melrivio.data.model

data class InlineAd(
    var adTitle: String? = null,
    var description: String? = null,
    override var error: List<String> = emptyList(),
    override var impressions: List<String> = emptyList(),
    override var creatives: List<LinearAd> = emptyList(),
) : VastAd, VastResponse
