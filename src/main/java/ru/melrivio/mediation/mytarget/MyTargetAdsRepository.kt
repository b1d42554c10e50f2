/*
 * Loads myTarget banner, interstitial, native and rewarded ads for the mediation layer and returns
 * them through onFinish as a Result holding a list of BaseAd wrappers. Each load method first
 * turns request.id into a numeric slot id with getSlotId. It then copies age and gender into the
 * SDK object's customParams with applyParams, sets an SDK listener and calls load(). SDK errors
 * become exceptions through toException, and every failure message here is prefixed with
 * mediationKey. The banner, interstitial and rewarded listeners set here serve only the load;
 * after that, the wrapper classes install their own listeners for show-time events.
 */
package ru.melrivio.mediation.mytarget

import com.my.target.common.MyTargetError
import com.my.target.nativeads.NativeAdLoader
import com.my.target.common.CustomParams
import com.my.target.common.DisplayUtils
import com.my.target.common.ViewUtils
import android.content.Context
import kotlin.math.min
import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.data.MediationException
import ru.melrivio.mediation.AdParams
import ru.melrivio.mediation.MediationAdsRepository
import ru.melrivio.mediation.MediationRequest
import ru.melrivio.util.extension.Extensions
import com.my.target.ads.AdSize
import com.my.target.ads.MyTargetBannerListener
import com.my.target.ads.MyTargetInterstitialAd
import com.my.target.ads.MyTargetInterstitialListener
import com.my.target.ads.MyTargetReward
import com.my.target.ads.MyTargetRewardedAd
import com.my.target.ads.MyTargetRewardedListener
import com.my.target.ads.MyTargetView

/**
 * The constructor context is used only by loadNative; the banner, interstitial and rewarded
 * loaders use the context passed to them.
 */
internal class MyTargetAdsRepository(
    private val context: Context,
    private val mediationKey: String,
) : MediationAdsRepository() {

    private fun applyParams(customParams: CustomParams, params: AdParams) {
        // Age is copied whenever it is present, even if gender is missing.
        params.age?.let { customParams.age = it }
        // A null gender returns from applyParams here, leaving customParams.gender unchanged;
        // otherwise MALE is sent as 1 and FEMALE as 2.
        customParams.gender = when (params.gender ?: return) {
            AdRequest.Gender.MALE -> 1
            AdRequest.Gender.FEMALE -> 2
        }
    }

    /**
     * Parses the request id as a decimal Int, so "1234" gives 1234, while "abc" or "3000000000"
     * (beyond Int range) throw. On failure it reports the error through onFinish and returns null,
     * which lets each caller write `?: return`.
     */
    private fun <T> getSlotId(id: String, onFinish: (Result<List<T>>) -> Unit): Int? {
        val slotId: Int?
        try {
            slotId = id.toInt()
        } catch (e: NumberFormatException) {
            onFinish.invoke(
                Result.failure(MediationException("($mediationKey) Failed to get slotId.", e))
            )
            return null
        }
        return slotId
    }

    override fun loadBanner(
        request: MediationRequest,
        context: Context,
        width: Int,
        height: Int,
        onFinish: (Result<List<BaseAd>>) -> Unit,
    ) {
        val slotId = getSlotId(request.id, onFinish) ?: return

        // Caps the scaled height at 15% of the display height: with height 250, density 2 and a
        // display 1920 tall, the scaled 500 is cut to 288 before AdSize.fromDimensions picks a
        // size.
        val maxAvailableHeight = ViewUtils.getDisplaySize(context).y * 0.15f
        val adSize = AdSize.fromDimensions(
            width * DisplayUtils.density,
            min(
                height * DisplayUtils.density,
                maxAvailableHeight
            )
        )
        val adWidth = adSize.width
        val adHeight = adSize.height

        // If the size the SDK picked is wider or taller than the requested width and height, the
        // load fails before any view is created, and the message reports the picked size.
        if (adWidth > width || adHeight > height) {
            onFinish.invoke(
                Result.failure(
                    Exception("($mediationKey) Minimum banner size for this params is $adWidth x $adHeight.")
                )
            )
            return
        }

        // The view's layout params use the pixel size of the chosen AdSize, and the view has
        // automatic refresh switched off.
        val bannerView = with(Extensions) {
            MyTargetView(context).makeFrameLayoutParams(adSize.widthPixels, adSize.heightPixels)
        }.apply {
            setSlotId(slotId)
            setAdSize(adSize)
            setRefreshAd(false)
            applyParams(customParams, request.adParams)
        }

        bannerView.setListener(object : MyTargetBannerListener {
            override fun onLoad(myTargetView: MyTargetView) {
                val banner = MyTargetBanner(
                    info = createAdInfo("banner", mediationKey),
                    events = request.events,
                    bannerView = bannerView
                )

                // The load listener is removed before the view is handed over;
                // MyTargetBanner.setup later sets its own listener on the same view.
                bannerView.setListener(null)
                onFinish.invoke(Result.success(listOf(banner)))
            }

            override fun onNoAd(error: MyTargetError, myTargetView: MyTargetView) {
                // A view that failed to load is never handed out, so it is destroyed here.
                bannerView.setListener(null)
                bannerView.destroy()

                onFinish.invoke(Result.failure(error.toException()))
            }

            override fun onShow(myTargetView: MyTargetView) {}

            override fun onClick(myTargetView: MyTargetView) {}
        })

        bannerView.load()
    }

    /**
     * Formats SDK errors as "(mediationKey) code - description".
     */
    private fun MyTargetError.toException() =
        Exception("($mediationKey) $code - $description")

    override fun loadInterstitial(
        request: MediationRequest,
        context: Context,
        onFinish: (Result<List<BaseAd>>) -> Unit,
    ) {
        val slotId = getSlotId(request.id, onFinish) ?: return

        val interstitialAd = MyTargetInterstitialAd(slotId, context).apply {
            applyParams(customParams, request.adParams)
            listener = object : MyTargetInterstitialListener {
                override fun onLoad(ad: MyTargetInterstitialAd) {
                    val interstitial = MyTargetInterstitial(
                        info = createAdInfo("interstitial", mediationKey),
                        events = request.events,
                        interstitialAd = ad
                    )

                    // onFinish runs before the listener is cleared. MyTargetInterstitial.show
                    // later replaces this listener with one that reports display, click and
                    // dismiss.
                    onFinish.invoke(Result.success(listOf(interstitial)))
                    listener = null
                }

                override fun onNoAd(error: MyTargetError, ad: MyTargetInterstitialAd) {
                    onFinish.invoke(Result.failure(error.toException()))
                    listener = null
                }

                override fun onDisplay(ad: MyTargetInterstitialAd) {}
                override fun onVideoCompleted(ad: MyTargetInterstitialAd) {}
                override fun onDismiss(ad: MyTargetInterstitialAd) {}
                override fun onClick(ad: MyTargetInterstitialAd) {}
            }
        }

        interstitialAd.load()
    }

    override fun loadNative(
        request: MediationRequest,
        onFinish: (Result<List<BaseAd>>) -> Unit,
    ) {
        val slotId = getSlotId(request.id, onFinish) ?: return

        // request.count is passed straight to the loader.
        val nativeAdLoader = NativeAdLoader(slotId, context, request.count).apply {
            cachePolicy = 3
            applyParams(customParams, request.adParams)

            listener = { ads ->
                if (ads.isNotEmpty()) {
                    // Each kept ad gets a 1-based positionId from its place in the filtered list
                    // and a tag built as slot + "_" + adSource, for example "123_abc". If the
                    // filter drops every ad, onFinish still receives a success with an empty list.
                    val nativeAds = ads.filter { it.nativeData?.items?.isEmpty() == true }
                        .mapIndexed { i, a ->
                            val positionId = i + 1
                            MyTargetNativeAd(
                                info = createAdInfo(
                                    "native",
                                    mediationKey,
                                    positionId,
                                    a.nativeData?.slot.toString() + "_" + a.nativeData?.adSource
                                ),
                                events = request.events,
                                nativeAd = a
                            )
                        }
                    onFinish.invoke(Result.success(nativeAds))
                } else {
                    // Only an empty list from the loader is reported as a failure.
                    onFinish.invoke(Result.failure(Exception("($mediationKey) failed with NO_ADS")))
                }
            }
        }
        nativeAdLoader.load()
    }

    override fun cancelLoadingNative() {

    }

    override fun loadRewarded(
        request: MediationRequest,
        context: Context,
        onFinish: (Result<List<BaseAd>>) -> Unit,
    ) {
        val slotId = getSlotId(request.id, onFinish) ?: return

        val rewardedAd = MyTargetRewardedAd(slotId, context).apply {
            applyParams(customParams, request.adParams)
            listener = object : MyTargetRewardedListener {
                override fun onLoad(ad: MyTargetRewardedAd) {
                    val rewarded = MyTargetRewarded(
                        info = createAdInfo("rewarded", mediationKey),
                        rewardedAd = ad,
                        events = request.events,
                    )

                    // As with the interstitial, the load listener is cleared after onFinish. The
                    // reward, display, dismiss and click callbacks do nothing here because
                    // MyTargetRewarded receives the loaded ad.
                    onFinish.invoke(Result.success(listOf(rewarded)))
                    listener = null
                }

                override fun onNoAd(error: MyTargetError, ad: MyTargetRewardedAd) {
                    onFinish.invoke(Result.failure(error.toException()))
                    listener = null
                }

                override fun onReward(reward: MyTargetReward, ad: MyTargetRewardedAd) {}
                override fun onDisplay(ad: MyTargetRewardedAd) {}
                override fun onDismiss(ad: MyTargetRewardedAd) {}
                override fun onClick(ad: MyTargetRewardedAd) {}
            }
        }

        rewardedAd.load()
    }

}
