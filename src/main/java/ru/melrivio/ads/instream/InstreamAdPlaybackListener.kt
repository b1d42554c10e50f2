/*
 * Callbacks a host receives while an instream ad plays: the start and end of the whole sequence,
 * each video ad's start, pause, resume, click, impression, completion and errors, and overall
 * failure. Only the time-left callback has a default body, so implementers may leave it out.
 */
package ru.melrivio.ads.instream

import androidx.annotation.Keep
import ru.melrivio.ads.error.AdException

@Keep
interface InstreamAdPlaybackListener {
    fun onStarted()
    fun onVideoAdStarted(videoAd: VideoAd)
    fun onVideoAdCompleted(videoAd: VideoAd)
    fun onComplete()
    fun onFailed(exception: AdException)
    fun onVideoAdPaused(videoAd: VideoAd)
    fun onVideoAdResumed(videoAd: VideoAd)
    fun onVideoAdClicked(videoAd: VideoAd)
    fun onVideoAdTimeLeftChange(videoAd: VideoAd, timeLeftSeconds: Float) {
        // Default implementation is empty.
    }
    fun onVideoAdImpression(videoAd: VideoAd)
    fun onVideoAdError(videoAd: VideoAd, errorMessage: String)
}
