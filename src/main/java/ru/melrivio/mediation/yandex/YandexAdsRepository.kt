/*
 * Loads Yandex banner, interstitial, native and rewarded ads for a MediationRequest. Each result
 * reaches onFinish as a Result: on success it holds a list of wrapper ads, and on failure it holds
 * an exception built from the SDK error. Every load copies location, age and gender from
 * request.adParams into the SDK request. Native loads reuse one bulk loader per repository, which
 * is why cancelLoadingNative exists. Banners and the other formats create a new view or loader on
 * each call.
 */
package ru.melrivio.mediation.yandex

import android.content.Context
import android.view.ViewGroup
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.mediation.MediationAdsRepository
import ru.melrivio.mediation.MediationRequest
import ru.melrivio.util.extension.Extensions

internal class YandexAdsRepository(
    context: Context,
    private val mediationKey: String
) : MediationAdsRepository() {
    /**
     * Shared by every loadNative call. A new call replaces the listener of any load still in
     * flight, so only the latest onFinish is called.
     */
    private val nativeBulkAdLoader = NativeBulkAdLoader(context)

    /**
     * The when expression covers both Gender values, so adding a value to Gender fails compilation
     * here until it is mapped.
     */
    private fun getYandexGender(gender: AdRequest.Gender) =
        when (gender) {
            AdRequest.Gender.MALE -> "male"
            AdRequest.Gender.FEMALE -> "female"
        }

    /**
     * For example, key "y1", code 3 and description "No fill" produce the message "(y1) 3 - No
     * fill".
     */
    private fun AdRequestError.toException() =
        Exception("($mediationKey) $code - $description")

    override fun cancelLoadingNative() {
        // The loader is cancelled first and its listener detached second, so a result arriving
        // late cannot call onFinish after cancellation.
        nativeBulkAdLoader.cancelLoading()
        nativeBulkAdLoader.setNativeBulkAdLoadListener(null)
    }

    override fun loadBanner(
        request: MediationRequest,
        context: Context,
        portraitWidthPixels: Int,
        landscapeWidthPixels: Int,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        // The inline size is computed from both widths, so the banner can fit either orientation.
        val size = BannerAdSize.inlineSize(context, portraitWidthPixels, landscapeWidthPixels)
        val banner = with(Extensions) {
            // The view's layout width is the pixel width of the computed size, and its height
            // wraps the content.
            BannerAdView(context).makeFrameLayoutParams(
                size.getWidthInPixels(context),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        banner.setAdSize(size)
        banner.setAdUnitId(request.id)
        banner.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                val ad = YandexBanner(
                    createAdInfo("banner", mediationKey),
                    banner,
                    request.events
                )
                // The load listener is removed so it does not linger. YandexBanner.setup installs
                // the listener that handles clicks and impressions.
                banner.setBannerAdEventListener(null)
                onFinish(Result.success(listOf(ad)))
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                banner.setBannerAdEventListener(null)
                // On failure no wrapper owns the view, so it is destroyed here.
                banner.destroy()
                onFinish(Result.failure(error.toException()))
            }

            // Before setup replaces this listener, clicks, impressions and app switches are
            // ignored.
            override fun onAdClicked() {

            }

            override fun onImpression(impressionData: ImpressionData?) {
            }

            override fun onLeftApplication() {

            }

            override fun onReturnedToApplication() {

            }
        })


        // The fully qualified name is needed because ru.melrivio.ads.common.AdRequest is imported
        // under the same simple name.
        val adRequest = com.yandex.mobile.ads.common.AdRequest.Builder().apply {
            with(request.adParams) {
                location?.let { setLocation(it) }
                // The SDK takes the age as a string, so for example 30 is sent as "30".
                age?.toString()?.let { setAge(it) }
                gender?.let { setGender(getYandexGender(it)) }
            }
        }.build()
        banner.loadAd(adRequest)
    }

    override fun loadInterstitial(
        request: MediationRequest,
        context: Context,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        // A new loader is created on each call. The listener holds onFinish and request for that
        // call only.
        InterstitialAdLoader(context).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    val ad = YandexInterstitial(
                        createAdInfo("interstitial", mediationKey),
                        interstitialAd,
                        request.events
                    )
                    onFinish(Result.success(listOf(ad)))
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    onFinish(Result.failure(error.toException()))
                }
            })

            val adRequestConfiguration = AdRequestConfiguration.Builder(request.id).apply {
                with(request.adParams) {
                    location?.let { setLocation(it) }
                    age?.toString()?.let { setAge(it) }
                    gender?.let { setGender(getYandexGender(it)) }
                }
            }.build()
            loadAd(adRequestConfiguration)
        }
    }

    override fun loadNative(
        request: MediationRequest,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        nativeBulkAdLoader.setNativeBulkAdLoadListener(object : NativeBulkAdLoadListener {
            override fun onAdsLoaded(nativeAds: List<NativeAd>) {
                // counter + 1 makes ad numbering start at 1. The label joins domain and title, so
                // domain "d" and title "t" give "d_t".
                onFinish(Result.success(nativeAds.mapIndexed { counter, ad ->
                    YandexNativeAd(
                        createAdInfo(
                            "native",
                            mediationKey,
                            counter + 1,
                            "${ad.adAssets.domain}_${ad.adAssets.title}"
                        ),
                        ad,
                        request.events
                    )
                }))
                // The listener is cleared only after onFinish has run, which also releases this
                // call's onFinish and request.
                nativeBulkAdLoader.setNativeBulkAdLoadListener(null)
            }

            override fun onAdsFailedToLoad(error: AdRequestError) {
                onFinish(Result.failure(error.toException()))
                nativeBulkAdLoader.setNativeBulkAdLoadListener(null)
            }
        })

        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(request.id).apply {
            // Images are not downloaded automatically with the ads.
            setShouldLoadImagesAutomatically(false)
            with(request.adParams) {
                location?.let { setLocation(it) }
                age?.toString()?.let { setAge(it) }
                gender?.let { setGender(getYandexGender(it)) }
            }
        }.build()

        // request.count ads are requested in a single bulk call. The result arrives as one list
        // through onAdsLoaded.
        nativeBulkAdLoader.loadAds(adRequestConfiguration, request.count)
    }

    override fun loadRewarded(
        request: MediationRequest,
        context: Context,
        onFinish: (Result<List<BaseAd>>) -> Unit
    ) {
        // Works like loadInterstitial: a new loader per call, with the result wrapped as a
        // YandexRewarded.
        RewardedAdLoader(context).apply {
            setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    val ad = YandexRewarded(
                        createAdInfo("rewarded", mediationKey),
                        rewardedAd,
                        request.events
                    )
                    onFinish(Result.success(listOf(ad)))
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    onFinish(Result.failure(error.toException()))
                }
            })

            val adRequestConfiguration = AdRequestConfiguration.Builder(request.id).apply {
                with(request.adParams) {
                    location?.let { setLocation(it) }
                    age?.toString()?.let { setAge(it) }
                    gender?.let { setGender(getYandexGender(it)) }
                }
            }.build()
            loadAd(adRequestConfiguration)
        }
    }
}
