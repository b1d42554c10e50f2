/*
 * Builds ready ads of each format from ad items and returns a Result that holds the list of that
 * format's ads. Banner, interstitial and rewarded building take a Context, and banner building
 * also takes a width in pixels; instream building needs only the items.
 */
package ru.melrivio.data.repository

import android.content.Context
import ru.melrivio.data.model.AdItem
import ru.melrivio.domain.model.ElsatorBanner
import ru.melrivio.domain.model.ElsatorInterstitialAd
import ru.melrivio.domain.model.ElsatorNativeAd
import ru.melrivio.domain.model.ElsatorRewardedAd
import ru.melrivio.domain.model.ElsatorVideoAd

/**
 * One loader per ad format, each taking the ad items to load.
 */
internal interface InternalAdsRepository {
    suspend fun loadBanner(adItems: List<AdItem>, context: Context, widthPx: Int): Result<List<ElsatorBanner>>

    suspend fun loadInstream(adItems: List<AdItem>): Result<List<ElsatorVideoAd>>

    suspend fun loadInterstitial(adItems: List<AdItem>, context: Context): Result<List<ElsatorInterstitialAd>>

    /**
     * The only loader without suspension or context parameter.
     */
    fun loadNative(adItems: List<AdItem>): Result<List<ElsatorNativeAd>>

    suspend fun loadRewarded(adItems: List<AdItem>, context: Context): Result<List<ElsatorRewardedAd>>
}
