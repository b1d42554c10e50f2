/*
 * Runs a rewarded ad inside an activity on top of BaseAdEngine. It sets a forced night-mode layout
 * and hands the ad's media to a MediaController, whose player listener drives the close timers.
 * The plainClose flag is the shared state: it is null until the video starts or fails, false once
 * it plays, and true after a player or setup error or the last tick. close() reads it to either
 * finish at once or first ask the user through SkipRewardDialog. Visibility changes reported by
 * the controller pause and resume both the media and the base timers.
 */
package ru.melrivio.presentation.activity.engines

import android.app.Activity
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.android.exoplayer2.PlaybackException

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader

import ru.melrivio.BuildConfig
import ru.melrivio.R
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.data.model.VideoMedia
import ru.melrivio.domain.logging.Logger
import ru.melrivio.player.VideoController
import ru.melrivio.player.VideoTrackingEvent
import ru.melrivio.presentation.activity.AdEngineEventListener
import ru.melrivio.presentation.dialog.SkipRewardDialog
import ru.melrivio.presentation.media.MediaController
import ru.melrivio.util.extension.Extensions

/**
 * Rewarded ad engine
 **/
internal class RewardedAdEngine(
    ad: NativeAdItem,
    override val eventListener: AdEngineEventListener
) : BaseAdEngine(ad) {

    private companion object {
        /**
         * Debug builds wait 10 seconds before the close button, release builds 15. The value
         * reaches the base class through closeDelay.
         */
        private val CLOSE_BUTTON_DELAY = if (BuildConfig.DEBUG) 10_000L else 15_000L
    }

    override val layoutRes: Int
        get() = R.layout.bazar_ads_layout_rewarded

    override val mainColor: Int
        get() = R.color.bazar_ads_black

    override val closeDelay: Long
        get() = CLOSE_BUTTON_DELAY

    /**
     * Only the first of a start or an error is acted on, because both listener branches check for
     * null before changing it.
     */
    private var plainClose: Boolean? = null
    /**
     * The listener factory is passed by reference, so the controller builds the listener itself
     * rather than receiving a ready one.
     */
    private val adMediaController = MediaController(ad.media, ::createPlayerListener)

    private fun createPlayerListener() =
        object : VideoController.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // An error after the video has started is ignored, so closing after a mid-play
                // failure still shows the skip dialog.
                if (plainClose == null) {
                    onVideoError()
                }
            }

            override fun onVideoStarted(width: Int, height: Int, duration: Long) {
                if (plainClose == null) {
                    plainClose = false
                    // Timers follow the real video length, so a 30000 ms clip passes 30000 here.
                    setupTimers(duration, true)
                }
            }

            override fun onTrackingEvent(event: VideoTrackingEvent) {
                // Non-video media sends nothing. An event with no URLs in the map is still
                // reported, with an empty list.
                val trackingItem = ad.media as? VideoMedia ?: return
                val trackingUrls = trackingItem.events[event.eventName] ?: emptyList()
                eventListener.onTrackingEvent(trackingUrls)
            }
        }

    private fun onVideoError() {
        plainClose = true
        // A zero countdown lets the user close right away when the video cannot play.
        setupCountdownTimer(0)
    }

    private fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            adMediaController.resume()
            onActivityResumed()
        } else {
            adMediaController.pause()
            onActivityPaused()
        }
    }

    private fun setIsMuted(soundOff: View, soundOn: View, value: Boolean) {
        soundOff.visibility = if (value) View.VISIBLE else View.GONE
        soundOn.visibility = if (value) View.GONE else View.VISIBLE
    }

    override fun close(activity: Activity) {
        // Only a failed video or a finished countdown closes directly. While plainClose is null or
        // false, the user must confirm giving up the reward.
        if (plainClose == true) {
            super.close(activity)
        } else {
            SkipRewardDialog(activity) {
                super.close(activity)
            }.show()
        }
    }

    override fun onActivityCreated(activity: Activity) {
        // The rewarded theme is applied before the base handling runs, so it is already in place
        // for whatever the base class builds.
        activity.setTheme(R.style.BazarAdsRewardedAdActivityTheme)
        super.onActivityCreated(activity)
    }

    override fun onActivityDestroyed() {
        adMediaController.destroy()

        super.onActivityDestroyed()
    }

    override fun onLastTick() {
        plainClose = true
    }

    override fun setContentView(activity: Activity) {
        val wrapper = ContextThemeWrapper(activity, R.style.BazarAdsAdActivityTheme)
        val config = Configuration() // Create the new config inside the method
        config.uiMode = Configuration.UI_MODE_NIGHT_YES
        wrapper.applyOverrideConfiguration(config) // Taking effect here
        // Inflating through the wrapper makes this layout use night resources whatever the system
        // setting is, and the activity's own configuration is left unchanged.
        val content = LayoutInflater.from(wrapper).inflate(layoutRes, null, false)
        activity.setContentView(content)
    }

    override fun setupUi(activity: Activity) {
        super.setupUi(activity)
        val mediaContainer = activity.requireViewById<FrameLayout>(R.id.mediaContainer)

        // Any exception while attaching or loading media falls back to the error path, which also
        // lets close skip the dialog.
        try {
            with(adMediaController) {
                onVisibilityChanged = ::onVisibilityChanged
                attachToContainer(mediaContainer, MATCH_PARENT, MATCH_PARENT)
                loadMedia(mediaContainer)
                resume()
            }
        } catch (e: Exception) {
            Logger.d(e)
            onVideoError()
        }

        with(Extensions) {
            setOrHide(activity.requireViewById<TextView>(R.id.rewardedDescription), ad.description)

            setOrHide(activity.requireViewById<TextView>(R.id.rewardedTitle), ad.title)
        }

        activity.requireViewById<ImageView>(R.id.icon).apply {
            visibility = if (ad.logo == null) View.GONE else View.VISIBLE

            if (ad.logo != null) {
                clipToOutline = true
                // Uses the application context so the load is not tied to the activity. It waits
                // at most 500 ms on the HTTP request and caches the original downloaded data.
                Glide.with(activity.applicationContext)
                    .load(ad.logo)
                    .set(HttpGlideUrlLoader.TIMEOUT, 500)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(this)
            }
        }

        activity.requireViewById<ViewStub>(R.id.soundViewStub).run {
            // The mute toggle is inflated only for video; for other media the stub stays
            // uninflated.
            if (ad.media is VideoMedia) {
                with(inflate() as FrameLayout) {
                    val soundOn = requireViewById<View>(R.id.soundOn)
                    val soundOff = requireViewById<View>(R.id.soundOff)

                    for (position in 0 until childCount) {
                        getChildAt(position).setOnClickListener {
                            // Every child of the toggle flips the same state. If the controller
                            // reports no mute state, the click does nothing.
                            adMediaController.isMuted()?.let {
                                val newValue = !it
                                setIsMuted(soundOff, soundOn, newValue)
                                adMediaController.setMuted(newValue)
                            }
                        }
                    }

                    // Matches the icons to the player's current state once, right after inflating.
                    adMediaController.isMuted()?.let {
                        setIsMuted(soundOff, soundOn, it)
                    }
                }
            }
        }
    }
}
