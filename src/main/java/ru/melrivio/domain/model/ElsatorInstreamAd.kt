/*
 * Plays a queue of instream video ads inside a view container supplied by the host.
 * attachPlayerView must run first, on the main thread: it wires the overlay controls, creates the
 * PlayerView and VideoController, and inserts the player into the container. start then hands off
 * to startVideo, which polls one ad at a time; the controller's callbacks send tracking events,
 * and onVideoEnded chains to the next ad. Once the queue runs out, stop removes the view, and the
 * view's detach-from-window callback runs finish, which tears everything down and reports
 * onComplete.
 */
package ru.melrivio.domain.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.iterator
import com.google.android.exoplayer2.PlaybackException
import kotlin.math.pow
import androidx.core.content.ContextCompat
import ru.melrivio.R
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.instream.InstreamAd
import ru.melrivio.ads.instream.InstreamAdPlaybackListener
import ru.melrivio.domain.interactor.EventSender
import ru.melrivio.domain.logging.Logger
import ru.melrivio.player.VideoController
import ru.melrivio.player.VideoTrackingEvent
import ru.melrivio.presentation.dialog.InfoDialog
import ru.melrivio.presentation.media.PlayerView
import ru.melrivio.util.extension.getView
import ru.melrivio.util.extension.runOnMainThread
import androidx.browser.customtabs.CustomTabsIntent
import java.util.LinkedList

class ElsatorInstreamAd(private val videoAds: LinkedList<ElsatorVideoAd>) : InstreamAd {

    /**
     * Fixed at construction, so it keeps the original count even as startVideo polls ads and
     * finish clears the queue.
     */
    override val videoCount: Int = videoAds.size
    private val eventSender = EventSender()

    private var infoDialog: InfoDialog? = null
    private var playerView: PlayerView? = null
    private var videoController: VideoController? = null
    private var listener: InstreamAdPlaybackListener? = null
    /**
     * Non-null from the moment startVideo picks an ad until finish; start treats a non-null value
     * as already started.
     */
    private var currentAd: ElsatorVideoAd? = null
    /**
     * Set when startVideo was held back by a showing info dialog; the dialog's dismiss listener
     * consumes it.
     */
    private var isStartPending = false

    override fun attachPlayerView(container: ViewGroup) {
        // isMainThread has already reported onFailed when it returns false.
        if (!isMainThread()) return
        if (playerView?.parent != null) {
            listener?.onFailed(AdException("Player view was already attached"))
            return
        }
        // Only direct children are checked, so a PlayerView left by another ad instance blocks
        // this one.
        if (container.iterator().asSequence().any { it is PlayerView }) {
            listener?.onFailed(AdException("Another ad is attached to this container"))
            return
        }
        // A failure here is reported but does not abort; the player view is still created and
        // added below.
        try {
            container.getView<TextView>(R.id::adBadge)?.setText(R.string.bazar_ads_ad)
            container.getView<View>(R.id::adInfo)?.setOnClickListener { showInfoDialog(container) }

            container.getView<TextView>(R.id::adActionBtn)?.let { btn ->
                btn.setOnClickListener { handleClick() }
                btn.setText(R.string.bazar_ads_default_action_button_text)
            }
        } catch (e: Exception) {
            // Wraps other exceptions so the listener always receives an AdException.
            val exception = if (e is AdException) e else AdException(e.message)
            listener?.onFailed(exception)
        }
        val context = container.context
        playerView = createPlayerView(context).apply {
            keepScreenOn = true
            showProgressBar(false)
            showSoundCheckBox(false)
            setBackground(ContextCompat.getColor(container.context, R.color.bazar_ads_black))
        }
        // Runs after playerView is assigned, so attachToView receives the new view.
        videoController = createVideoController().apply {
            playerView?.let { attachToView(it) }
        }
        // Index 0 draws the player beneath the existing badge, info and action views.
        container.addView(playerView, 0)
    }

    /**
     * Does nothing before attachPlayerView or after finish, because playerView is null then.
     */
    override fun customize(block: PlayerView.() -> Unit) = runOnMainThread {
        playerView?.block()
    }

    /**
     * Opens the current ad's link in a Custom Tab; the click callback and CLICK event are sent
     * only if startActivity did not throw, otherwise the error is only logged.
     */
    override fun handleClick() = runOnMainThread {
        val playerView = playerView
        val context = playerView?.context
        val currentAd = currentAd
        if (context == null || currentAd == null) {
            Logger.i("The ad isn't started or player view isn't existed")
            return@runOnMainThread
        }
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            val browserIntent = customTabsIntent.intent
            browserIntent.data = Uri.parse(currentAd.video.link)
            ContextCompat.startActivity(context, browserIntent, null)
            listener?.onVideoAdClicked(currentAd)
            eventSender.sendActionEvent(currentAd.video.events, EventType.CLICK, currentAd.info)
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    override fun setInstreamAdPlaybackListener(listener: InstreamAdPlaybackListener?) {
        this.listener = listener
    }

    /**
     * A null controller is only logged; out-of-range values are logged and ignored, while valid
     * ones clear isUserUnMuted before setting customVolume.
     */
    override fun setVolume(volume: Float) = runOnMainThread {
        if (videoController == null) Logger.i("You should attach playerView first")
        if (volume < 0 || volume > 1) {
            Logger.i("Volume should be between 0f and 1f")
        } else {
            videoController?.isUserUnMuted = false
            videoController?.customVolume = volume
        }
    }

    /**
     * Position is converted from milliseconds to seconds, e.g. 4500 ms becomes 4.5; with a
     * skipOffset of 5 the error is reported, yet videoController.skip still runs.
     */
    override fun skip() = runOnMainThread {
        currentAd?.let { currentAd ->
            val skipOffset = currentAd.skipOffset
            val currentPosition = (videoController?.getCurrentPosition() ?: 0L).toFloat() / 1_000f
            this.currentAd?.let {
                if (skipOffset > currentPosition) {
                    listener?.onVideoAdError(
                        it,
                        "Skip error. You should close this ad after: $skipOffset, now: $currentPosition",
                    )
                }
            }
            videoController?.skip()
        }
    }

    override fun start() {
        if (!isMainThread()) return
        if (playerView?.parent == null) {
            listener?.onFailed(AdException("Player view isn't attached"))
            return
        }
        // An empty queue and an ad already in progress both produce the same "already started"
        // failure.
        if (currentAd != null || videoAds.isEmpty()) {
            listener?.onFailed(AdException("Ad was already started"))
            return
        }

        listener?.onStarted()

        startVideo()
    }

    /**
     * Only detaches the view; the teardown itself happens in the detach listener installed by
     * createPlayerView.
     */
    override fun stop() = runOnMainThread {
        val container = playerView?.parent as? ViewGroup
        container?.removeView(playerView)
    }

    /**
     * State is cleared before onComplete, so a listener that calls back into this object sees no
     * player, controller or queued ads.
     */
    private fun finish() {
        infoDialog?.dismiss()
        infoDialog = null
        playerView?.setPlayer(null)
        playerView = null
        videoAds.clear()
        videoController?.destroy()
        videoController = null
        currentAd = null
        listener?.onComplete()
    }

    /**
     * Driven by the PlayerView's visibility callback; the listener is notified before the
     * controller is paused or resumed.
     */
    private fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            currentAd?.let { listener?.onVideoAdResumed(it) }
            videoController?.resume()
        } else {
            currentAd?.let { listener?.onVideoAdPaused(it) }
            videoController?.pause()
        }
    }

    private fun createPlayerView(context: Context): PlayerView {
        val playerView = PlayerView(context)
        playerView.onVisibilityChanged = ::onVisibilityChanged
        playerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                // Unregisters itself first, so finish runs once per player view.
                playerView.removeOnAttachStateChangeListener(this)
                finish()
            }
        })
        // The player fills the whole container.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        playerView.layoutParams = params
        return playerView
    }

    private fun createVideoController(): VideoController {
        return VideoController(object : VideoController.Listener {
            override fun onTrackingEvent(trackingEvent: VideoTrackingEvent) {
                // Tracking URLs are looked up by the event's name; an unknown name or missing ad
                // sends an empty list.
                val events = currentAd?.video?.media?.events?.get(trackingEvent.eventName).orEmpty()
                eventSender.sendAdEvent(events)
            }

            override fun onPlayerError(error: PlaybackException) {
                currentAd?.let { listener?.onVideoAdError(it, "Playback exception: ${error.message}") }
            }

            override fun onVideoStarted(width: Int, height: Int, duration: Long) {
                // The controller reports milliseconds, e.g. 15000 becomes 15.0 seconds, which
                // getSkipOffset then caps the offset against.
                val durationSec = duration.toFloat() / 1000f
                val skipOffset = getSkipOffset(durationSec, currentAd?.video?.skipOffset)
                currentAd?.let {
                    it.duration = durationSec
                    it.skipOffset = skipOffset
                    it.width = width
                    it.height = height
                }
                currentAd?.let {
                    listener?.onVideoAdStarted(it)
                    listener?.onVideoAdImpression(it)
                    eventSender.sendActionEvent(it.video.events, EventType.IMPRESSION, it.info)
                }
            }

            // Completes the current ad and immediately polls the next, which ends in stop when the
            // queue is empty.
            override fun onVideoEnded() {
                currentAd?.let { listener?.onVideoAdCompleted(it) }
                startVideo()
            }
        }).apply {
            // Remaining time reaches the listener in seconds, e.g. 2500 ms becomes 2.5.
            timeTracker = { millis -> currentAd?.let { listener?.onVideoAdTimeLeftChange(it, millis / 1000f) } }
            isUserUnMuted = true
        }
    }

    // The offset is either a percentage of the duration or an "hh:mm:ss" time;
    // it falls back to 30 seconds and never exceeds the video duration.
    private fun getSkipOffset(videoDuration: Float, skipOffset: String?): Float {
        val offset = when {
            skipOffset?.contains("%") == true -> {
                // "25%" with a 20-second video gives 5.0; a non-numeric percentage yields null and
                // the 30-second fallback.
                skipOffset.replace("%", "").toIntOrNull()?.let { it.toFloat() * videoDuration / 100 }
            }

            skipOffset != null -> {
                // Parts are weighted from the left as hours, minutes, seconds: "00:00:15" gives
                // 15, while "1:30" is read as 1 hour 30 minutes, 5400, and then capped by the
                // duration.
                skipOffset.split(":").foldIndexed(0f) { index, acc, s ->
                    acc + (s.toFloatOrNull() ?: 0f) * 60f.pow((2 - index).toFloat())
                }.takeIf { it != 0f }
            }

            else -> null
        } ?: 30f
        // E.g. the 30-second fallback on a 20-second video becomes 20.
        return if (offset > videoDuration) videoDuration else offset
    }

    private fun isMainThread(): Boolean {
        val isMain = Looper.myLooper() == Looper.getMainLooper()
        if (!isMain) listener?.onFailed(AdException("You should call customize from main thread only"))
        return isMain
    }

    private fun showInfoDialog(view: View) {
        // Prevents stacking dialogs and opening one before any ad has started.
        if ((infoDialog?.isShowing == true) || (currentAd == null)) {
            Logger.i("Can't open info dialog. It is showing or no current ad")
            return
        }
        val infoDialog = InfoDialog(view.context, juristicInfoRes = currentAd?.video?.juristicInfo)
        // Dismissing the dialog starts the next video only if startVideo was held back while the
        // dialog was showing.
        infoDialog.setOnDismissListener {
            // Dismissal without a pending start leaves playback alone.
            if (isStartPending) {
                isStartPending = false
                startVideo()
            }
        }
        infoDialog.show()
        this.infoDialog = infoDialog
    }

    private fun startVideo() {
        // The next ad waits while the info dialog is open; isStartPending makes the dismiss
        // listener resume it.
        if (infoDialog?.isShowing == true) {
            isStartPending = true
            return
        }

        // poll removes the head, so every ad is attempted at most once.
        val ad = videoAds.poll()
        if (ad == null) {
            stop()
            return
        }
        currentAd = ad
        val videoUrl = ad.video.media.mediaFiles.firstOrNull()?.url

        if (videoUrl != null) {
            // LOAD is sent before loading starts; resume then begins playback of the newly loaded
            // video.
            eventSender.sendActionEvent(ad.video.events, EventType.LOAD, ad.info)
            videoController?.loadVideo(videoUrl)
            videoController?.resume()
        } else {
            currentAd?.let { listener?.onVideoAdError(it, "Internal error. No media file") }
            // Skips an ad without a media file by recursing to the next, so a queue with no
            // playable ads ends in stop.
            startVideo()
        }
    }
}
