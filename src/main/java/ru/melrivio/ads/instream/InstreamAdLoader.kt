/*
 * Loads instream ads through an AdsLoader and gives the listener one result: an instream ad built
 * from the response's video ads, or an error. Each load sets up a one-shot Timer. If no response
 * arrives before the timeout, the timer destroys the loader and reports a timeout error. A
 * response that arrives first cancels the timer.
 */
package ru.melrivio.ads.instream

import androidx.annotation.Keep
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.data.model.InstreamAdRequest
import ru.melrivio.domain.listener.AdsLoadListener
import ru.melrivio.domain.loader.AdsLoader
import ru.melrivio.domain.logging.Logger
import ru.melrivio.domain.model.ElsatorInstreamAd
import ru.melrivio.domain.model.ElsatorVideoAd
import ru.melrivio.util.extension.runOnMainThread

@Keep
class InstreamAdLoader(private val loadListener: InstreamAdLoadListener) {

    private val adsLoader = AdsLoader(getListener())
    private var timer: Timer? = null

    /**
     * Timeout in milliseconds. It defaults to 10 seconds and changes only through setTimeout.
     */
    private var timeout = 10000L

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun getListener(): AdsLoadListener = object : AdsLoadListener {
        override fun onAdsFailed(adError: AdError) {
            cancelTimer()
            loadListener.onAdFailedToLoad(adError)
        }

        // Only ElsatorVideoAd items are kept. A response with none of them is reported as NoAds,
        // not as an empty instream ad.
        override fun onAdsLoaded(ads: List<BaseAd>) {
            cancelTimer()
            val videoAds = ads.filterIsInstance<ElsatorVideoAd>()
            if (videoAds.isEmpty()) {
                loadListener.onAdFailedToLoad(
                    AdError.NoAds("There are no ads")
                )
                return
            }
            loadListener.onAdLoaded(
                ElsatorInstreamAd(LinkedList(videoAds))
            )
        }

    }

    fun load(request: AdRequest) {
        // A new timer is set up only when none is pending, so calling load again before a response
        // keeps the earlier deadline.
        timer?:run {
            timer = Timer().apply {
                schedule(object: TimerTask() {
                    // This runs on the timer's own thread, so the listener call is posted to the
                    // main thread.
                    override fun run() {
                        adsLoader.destroy()
                        runOnMainThread {
                            cancelTimer()
                            loadListener.onAdFailedToLoad(AdError.InternalError("Timeout reached"))
                        }
                    }

                }, timeout)
            }
        }
        adsLoader.load(
            InstreamAdRequest(
                request.placementId,
                request.adParams
            )
        )
    }

    /**
     * Время ожидания ответа от сервера, после которого завершается запрос слота. По умолчанию 10 сеунд.
     * Варьируется в диапазоне [2..30] секунд.
     */
    fun setTimeout(timeoutSec: Int) {
        if (timeoutSec < 2 || timeoutSec > 30) {
            Logger.i("Timeout should be between 2 and 30 seconds")
            return
        }
        // For example, 5 becomes 5000 ms. The new value applies only to timers set up by later
        // loads.
        timeout = (timeoutSec * 1000).toLong()
    }
}
