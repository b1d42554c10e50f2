/*
 * Maps each request subtype to its ad-type string; the when has no else branch, so a new subtype
 * needs one here.
 */
@file:JvmName("InternalAdRequestKt")

package ru.melrivio.data.model

internal fun InternalAdRequest.toAdType(): String = when (this) {
    is NativeAdRequest -> "native"
    is BannerAdRequest -> "banner"
    is InterstitialAdRequest -> "interstitial"
    is RewardedAdRequest -> "rewarded"
    is InstreamAdRequest -> "instream"
}
