/*
 * Defines the base that each partner's ad source extends. There is one loader per format, and each
 * reports through onFinish with a Result of BaseAd lists. Native loads are the only ones with a
 * cancel hook. createAdInfo builds the Info metadata that partner ads carry.
 */
package ru.melrivio.mediation

import android.content.Context

import androidx.annotation.Keep

import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.common.Info

/**
 * Repository class for fetching ads from partner.
 */
@Keep
abstract class MediationAdsRepository {
    /**
     * Load native ad
     */
    abstract fun loadNative(request: MediationRequest, onFinish: (Result<List<BaseAd>>) -> Unit)

    /**
     * Load banner ad
     */
    abstract fun loadBanner(request: MediationRequest, context: Context, widthPx: Int, heightPx: Int, onFinish: (Result<List<BaseAd>>) -> Unit)

    /**
     * Load interstitial ad
     */
    abstract fun loadInterstitial(request: MediationRequest, context: Context, onFinish: (Result<List<BaseAd>>) -> Unit)

    /**
     * Load rewarded ad
     */
    abstract fun loadRewarded(request: MediationRequest, context: Context, onFinish: (Result<List<BaseAd>>) -> Unit)

    /**
     * Cancel loading of native ads
     */
    abstract fun cancelLoadingNative()

    /**
     * Returns a new anonymous Info. Its id joins mediationKey, the current time in milliseconds
     * and adNumber with underscores: for example, key "yandex" at time 1000 with adNumber 2 gives
     * "yandex_1000_2". The default extra is the four-letter string "null", not a null value.
     */
    fun createAdInfo(
        adType: String,
        mediationKey: String,
        adNumber: Int = 1,
        extra: String = "null"
    ): Info {
        return object : Info {

            /**
             * This starts as null but is mutable, so a bid can be attached after the Info is
             * created.
             */
            override var bid: String? = null
            /**
             * Computed once when the object is built. Two calls in the same millisecond with the
             * same key and number give equal ids.
             */
            override val id: String = mediationKey + "_" + System.currentTimeMillis() + "_" + adNumber

            override val adNumber: Int? = adNumber

            override val adType: String = adType

            override val extra: String = extra

            override val source: String = mediationKey
        }
    }
}
