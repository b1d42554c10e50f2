/*
 * The in-stream ad's controls: start, stop, skip and volume, click handling, a playback listener,
 * and attaching and customizing the player view. @Keep keeps the interface from being shrunk or
 * renamed.
 */
package ru.melrivio.ads.instream

import android.view.ViewGroup

import androidx.annotation.Keep

import ru.melrivio.presentation.media.PlayerView

/**
 * In-stream video ad controls, from playback through view attachment.
 */
@Keep
interface InstreamAd {

    val videoCount: Int

    fun setInstreamAdPlaybackListener(listener: InstreamAdPlaybackListener?)

    fun handleClick()

    fun skip()

    fun setVolume(volume: Float)

    fun start()

    fun stop()

    fun attachPlayerView(view: ViewGroup)

    /**
     * The function receives what is to be customized.
     */
    fun customize(block: PlayerView.() -> Unit)
}
