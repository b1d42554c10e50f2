/*
 * Mutable parsed VAST ad: linear creatives plus error and impression lists.
 */
package ru.melrivio.data.model

/**
 * The creatives, error and impression lists are each exposed with a getter and a setter.
 */
interface VastAd {
    var creatives: List<LinearAd>

    var error: List<String>

    var impressions: List<String>
}
