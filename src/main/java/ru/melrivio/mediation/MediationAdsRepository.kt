package ru.melrivio.mediation

import android.content.Context

import androidx.annotation.Keep

import ru.melrivio.ads.common.Info

/**
 * Repository class for fetching ads from partner.
 */
@Keep
abstract class MediationAdsRepository {
    /**
     * Load native ad
     */
    abstract fun loadNative(adParams: MediationRequest, callback: (ad: Ad?) -> Unit)

    /**
     * Load banner ad
     */
    abstract fun loadBanner(adParams: MediationRequest, context: Context, width: Int, height: Int, callback: (ad: Ad?) -> Unit)

    /**
     * Load interstitial ad
     */
    abstract fun loadInterstitial(adParams: MediationRequest, context: Context, callback: (ad: Ad?) -> Unit)

    /**
     * Load rewarded ad
     */
    abstract fun loadRewarded(adParams: MediationRequest, context: Context, callback: (ad: Ad?) -> Unit)

    /**
     * Cancel loading of native ads
     */
    abstract fun cancelLoadingNative()

    /**
     * Builds an Info for a partner ad; the bid starts as null and may be set later through setBid.
     */
    fun createAdInfo(
        adType: String,
        mediationKey: String,
        adNumber: Int = 1,
        extra: String = "null"
    ): Info {
        return object : Info {

            private var bid: String? = null
            /**
             * The id is the key, the creation time in milliseconds and the ad number, for example
             * "key_1700000000000_1". Two infos built in the same millisecond with the same number
             * get equal ids.
             */
            private val id: String = mediationKey + "_" + System.currentTimeMillis() + "_" + adNumber

            override fun getId(): String {
                return id
            }

            /**
             * Always non-null here, even though the interface allows null.
             */
            override fun getAdNumber(): Int? {
                return adNumber
            }

            override fun getAdType(): String {
                return adType
            }

            override fun getBid(): String? {
                return bid
            }

            override fun getExtra(): String {
                return extra
            }

            override fun getSource(): String {
                return mediationKey
            }

            override fun setBid(bid: String?) {
                this.bid = bid
            }

        }
    }
}
