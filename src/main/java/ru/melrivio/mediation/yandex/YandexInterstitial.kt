/*
 * Wraps a loaded Yandex interstitial as the app's InterstitialAd. show() attaches an SDK listener
 * that passes callbacks on to the caller's InterstitialAdEventListener, records click, load,
 * impression and close events through SingleAd, and then shows the ad. The reference is cleared on
 * dismissal, so any later show() returns without doing anything.
 */
package ru.melrivio.mediation.yandex

import android.app.Activity
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdEventListener
import ru.melrivio.data.entity.Events

internal class YandexInterstitial(
    info: Info,
    private var interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd?,
    private val events: Events
) : SingleAd(info), InterstitialAd {

    private var listener: InterstitialAdEventListener? = null

    override fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // The local copy is needed because the field can be set to null by onAdDismissed, while ad
        // stays non-null for the two calls below.
        val ad = interstitialAd ?: return
        ad.setAdEventListener(object : com.yandex.mobile.ads.interstitial.InterstitialAdEventListener {
            override fun onAdClicked() {
                listener?.onAdClicked()
                sendActionEvent(events, EventType.CLICK)
            }

            override fun onAdDismissed() {
                listener?.onAdDismissed()
                sendCloseEvent()
                // The SDK listener and the reference are cleared after the close event is sent,
                // which stops the ad from being shown again.
                interstitialAd?.setAdEventListener(null)
                interstitialAd = null
            }

            override fun onAdFailedToShow(adError: AdError) {
                // The SDK error is passed on as UnknownError and carries only its description.
                listener?.onAdFailed(ru.melrivio.ads.error.AdError.UnknownError(adError.description))
            }

            override fun onAdImpression(data: ImpressionData?) {
                listener?.onAdImpression(YandexExtensions.createImpressionData(data))
                sendActionEvent(events, EventType.IMPRESSION)
            }

            override fun onAdShown() {
                // The LOAD event is recorded when the ad is shown, not when it loaded.
                sendActionEvent(events, EventType.LOAD)
                listener?.onAdShown()
            }

        })
        ad.show(activity)
    }
}
