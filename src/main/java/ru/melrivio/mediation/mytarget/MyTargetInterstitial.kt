/*
 * Wraps a loaded MyTargetInterstitialAd as an InterstitialAd. show installs a listener that passes
 * display, click and dismiss to the app's listener and to sendActionEvent, then shows the ad. On
 * dismiss the SDK ad reference is dropped, so any later show call returns at once.
 */
package ru.melrivio.mediation.mytarget

import com.my.target.common.MyTargetError
import android.app.Activity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdEventListener
import ru.melrivio.data.entity.Events
import com.my.target.ads.MyTargetInterstitialAd
import com.my.target.ads.MyTargetInterstitialListener

internal class MyTargetInterstitial(
    info: Info,
    private val events: Events,
    private var interstitialAd: MyTargetInterstitialAd?,
) : SingleAd(info), InterstitialAd {

    /**
     * Read when each callback fires, so a listener set after show still receives later events.
     */
    private var listener: InterstitialAdEventListener? = null

    override fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        interstitialAd ?: return
        interstitialAd?.listener = object : MyTargetInterstitialListener {
            override fun onLoad(ad: MyTargetInterstitialAd) {}

            override fun onNoAd(error: MyTargetError, ad: MyTargetInterstitialAd) {}

            override fun onDisplay(ad: MyTargetInterstitialAd) {
                listener?.onAdShown()
                listener?.onAdImpression(null)
                // LOAD is sent together with IMPRESSION at display time, not when the ad was
                // loaded.
                sendActionEvent(events, EventType.LOAD)
                sendActionEvent(events, EventType.IMPRESSION)
            }

            override fun onVideoCompleted(ad: MyTargetInterstitialAd) {}

            override fun onDismiss(ad: MyTargetInterstitialAd) {
                listener?.onAdDismissed()
                // Clearing the listener and the reference before sendCloseEvent makes each
                // instance single-use.
                interstitialAd?.listener = null
                interstitialAd = null

                sendCloseEvent()
            }

            override fun onClick(ad: MyTargetInterstitialAd) {
                listener?.onAdClicked()
                sendActionEvent(events, EventType.CLICK)
            }
        }
        interstitialAd?.show()
    }
}
