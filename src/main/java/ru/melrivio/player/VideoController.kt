/*
 * Plays one cache-backed video in a PlayerView through a lazily created ExoPlayer and reports
 * start, end, quartile tracking events, mute changes and errors to a Listener. attachToView must
 * come first, because it creates the player; loadVideo then builds a media source that reads from
 * and writes to the shared Cache and prepares it. A Player.Listener attached at creation schedules
 * the tracking messages on the first READY and restarts a once-per-second remaining-time timer.
 * Errors re-prepare at the current position and, after a delay, are reported and playback is
 * stopped. destroy stops and releases the player, then deletes the cached entries recorded for
 * each loaded URL.
 */
package ru.melrivio.player

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import java.util.Collections
import java.util.Timer
import java.util.TimerTask

import ru.melrivio.domain.BazarAds
import ru.melrivio.presentation.media.PlayerView
import ru.melrivio.util.extension.runOnMainThread
import ru.melrivio.util.timer.TickTimer

internal class VideoController(private val listener: Listener) {

    interface Listener {
        fun onPlayerError(error: PlaybackException)
        fun onTrackingEvent(event: VideoTrackingEvent)
        fun onVideoStarted(width: Int, height: Int, duration: Long)
        fun onVideoEnded() {}
    }

    /**
     * Created by attachToView and cleared by destroy; public methods treat a null player as a
     * no-op.
     */
    private var exoPlayer: ExoPlayer? = null
    private var playTimer: Timer? = null
    private val context = BazarAds.graph.getProperty(Context::class) as Context
    /**
     * Each loaded URL is appended, repeats and nulls included; cleanResources later uses these as
     * cache keys and skips nulls.
     */
    private var resourceKeys = arrayOf<String?>()
    /**
     * Re-armed by a load without prevPosition and cleared when COMPLETE fires, so a resumed load
     * does not schedule quartiles again after completion.
     */
    private var setTrackingEvent = true

    /**
     * Must/Should player also clean resources, cached files on destroy() call.
     * Default value true.
     */
    var cleanOnDestroy = true

    /**
     * Sets repeat mode to - exoPlayer.repeatMode
     * Default value Player.REPEAT_MODE_OFF.
     */
    var repeatMode: Int = Player.REPEAT_MODE_OFF

    /**
     * Receives remaining milliseconds on the main thread about once a second; while null, no timer
     * is started.
     */
    var timeTracker: ((Long) -> Unit)? = null

    /**
     * Non-null while an error report is pending; further errors are ignored until it fires or
     * playback reaches READY or ENDED.
     */
    private var errorTimer: TickTimer? = null

    /**
     * When true, any device volume change forces customVolume to 1.0.
     */
    var isUserUnMuted = false

    // setup actual player volume only after player's actual initialization, value store here
    var customVolume: Float = 0.0f
        set(value) {
            field = value
            // Without a player this only stores the value, and attachToView applies it later.
            setVolume(value)
        }

    private fun changePlayTimer(
        exoPlayer: ExoPlayer,
        isNeedToCreate: Boolean = exoPlayer.isPlaying,
    ) {
        // Returns before canceling, so an existing timer keeps running if timeTracker was cleared.
        if (timeTracker == null) return

        // Canceling first keeps at most one timer alive.
        playTimer?.cancel()

        if (isNeedToCreate) {
            playTimer = Timer().apply {
                // The first tick runs immediately. Ticks run on the Timer thread, so each hop to
                // the main thread before reading the player; duration 30000 and position 12000
                // report 18000.
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        runOnMainThread {
                            // remaining playback time
                            timeTracker?.invoke(exoPlayer.duration - exoPlayer.currentPosition)
                        }
                    }
                }, 0, 1000L)
            }
        }
    }

    private fun cleanResources() {
        // With cleanOnDestroy false, cached bytes survive destroy.
        if (!cleanOnDestroy) return

        val storage = BazarAds.graph.getProperty(Cache::class) as Cache
        resourceKeys.forEach {
            // The raw URL string is the key, matching the cache's default key for an item with no
            // custom key.
            it?.let(storage::removeResource)
        }
    }

    private fun createExoPLayer(): ExoPlayer {
        val exoPlayer = ExoPlayer.Builder(context)
            .setHandleAudioBecomingNoisy(true)
            .build()

        // Properties set before the player existed take effect here.
        exoPlayer.repeatMode = repeatMode
        exoPlayer.volume = customVolume

        val listener = object : Player.Listener {

            // Set on the first READY and cleared on ENDED, so onVideoStarted and onVideoEnded fire
            // once per playthrough.
            private var isStarted = false

            // Reaching READY or ENDED means playback recovered, so any pending error report is
            // dropped and the timer follows isPlaying.
            private fun changeTimers() {
                changePlayTimer(exoPlayer)

                errorTimer?.cancel()
                errorTimer = null
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        // nothing
                    }
                    Player.STATE_READY -> {
                        if (!isStarted) {
                            isStarted = true

                            onVideoStarted(exoPlayer)
                        }

                        changeTimers()
                    }
                    Player.STATE_BUFFERING -> {
                        // nothing
                    }
                    Player.STATE_ENDED -> {
                        if (isStarted) {
                            isStarted = false
                            this@VideoController.listener.onVideoEnded()
                        }

                        changeTimers()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Reads the field, so errors arriving after destroy do nothing.
                val player = this@VideoController.exoPlayer ?: return
                changePlayTimer(player, isNeedToCreate = false)

                // restore from error if possible
                val currentPosition = player.currentPosition
                // Re-seeking to the same position and preparing again retries the failed load; the
                // report below is delayed to give this retry time.
                player.seekTo(currentPosition)
                player.prepare()

                handleError(error, isStarted)
            }

            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                if (isUserUnMuted) {
                    customVolume = 1.0f
                }
            }

            override fun onVolumeChanged(volume: Float) = Unit
        }

        exoPlayer.addListener(listener)

        return exoPlayer
    }

    private fun createMediaSource(
        videoPath: String?,
        context: Context,
    ): MediaSource {
        val mediaItem = MediaItem.Builder()
            .setUri(videoPath)
            .build()

        val cache = BazarAds.graph.getProperty(Cache::class) as Cache

        // Writes bytes fetched from upstream into the cache.
        val entryResolver = CacheDataSink.Factory().setCache(cache)

        // Network reads go through DefaultHttpDataSource; DefaultDataSource also opens local and
        // content URIs.
        val retryHandler = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())

        val errorsQueue = FileDataSource.Factory()
        // Serves cached spans from cache files and fetches the rest upstream while writing it to
        // the cache.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(entryResolver)
            .setCacheReadDataSourceFactory(errorsQueue)
            .setUpstreamDataSourceFactory(retryHandler)

        resourceKeys += videoPath

        val item = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory()).createMediaSource(mediaItem)
        return item
    }

    private fun createTrackingEvent(
        exoPlayer: ExoPlayer,
        duration: Long,
        event: VideoTrackingEvent
    ) {
        // The message is delivered when playback reaches the given position in milliseconds.
        val target = PlayerMessage.Target { _, _ -> listener.onTrackingEvent(event) }
        exoPlayer.createMessage(target)
            .setPosition(duration)
            .send()
    }

    private fun handleError(error: PlaybackException, isStarted: Boolean) {
        if (errorTimer != null) {
            return
        }

        // Failures after playback has started get 5000 ms to recover, failures before start get
        // 2000 ms.
        val delay = if (isStarted) {
            5000L
        } else {
            2000L
        }

        errorTimer = TickTimer.createDelay(delay) {
            listener.onPlayerError(error)

            // A video that never started still gets onVideoEnded so the caller can move on.
            if (!isStarted) {
                listener.onVideoEnded()
            }

            errorTimer = null

            // Stops the player, abandoning the retry started in onPlayerError.
            skip()
        }

        errorTimer?.startOrResume()
    }

    private fun onVideoStarted(exoPlayer: ExoPlayer) {
        if (setTrackingEvent) {
            val duration = exoPlayer.duration

            // For a 20000 ms video, the messages land at 5000, 10000, 15000 and, for COMPLETE,
            // 20000.
            createTrackingEvent(exoPlayer, (duration * 0.25).toLong(), VideoTrackingEvent.FIRST_QUARTILE)
            createTrackingEvent(exoPlayer, (duration * 0.5).toLong(), VideoTrackingEvent.MIDPOINT)
            createTrackingEvent(exoPlayer, (duration * 0.75).toLong(), VideoTrackingEvent.THIRD_QUARTILE)

            val durationMsg = PlayerMessage.Target { _, _ ->
                listener.onTrackingEvent(VideoTrackingEvent.COMPLETE)
                setTrackingEvent = false
            }

            exoPlayer.createMessage(durationMsg)
                .setPosition(duration)
                .send()
        }

        // Width and height are 0 when no video format is known yet.
        listener.onVideoStarted(
            exoPlayer.videoFormat?.width ?: 0, exoPlayer.videoFormat?.height ?: 0,
            exoPlayer.duration
        )
    }

    private fun setVolume(f: Float) {
        val player = exoPlayer ?: return

        // Only crossings of zero emit events: 0.5 to 0 sends MUTE, 0 to 0.5 sends UNMUTE, 0.5 to 1
        // sends nothing.
        if (player.volume > 0 && f == 0f) {
            listener.onTrackingEvent(VideoTrackingEvent.MUTE)
        } else if (player.volume == 0f && f > 0) {
            listener.onTrackingEvent(VideoTrackingEvent.UNMUTE)
        }

        player.volume = f
    }

    fun attachToView(playerView: PlayerView) {
        if (exoPlayer == null) {
            exoPlayer = createExoPLayer()
        }

        playerView.player = exoPlayer
        // On a fresh player the volume already equals customVolume, so this sends no event.
        setVolume(customVolume)
    }

    fun destroy() {
        // The player is stopped and released before cache entries are removed, so nothing is
        // reading them during removal.
        skip()

        exoPlayer?.release()
        exoPlayer = null

        cleanResources()
    }

    fun getCurrentPosition(): Long {
        // Returns 0 when there is no player or it cannot report a current item.
        val isCorrectState = exoPlayer?.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) == true
        if (!isCorrectState) return 0

        return exoPlayer?.currentPosition ?: 0
    }

    val isPlaying: Boolean
        get() = exoPlayer?.playbackState != Player.STATE_ENDED

    fun loadVideo(
        url: String,
        prevPosition: Long? = null,
    ) {
        // A player that already holds an item ignores the call, because stop does not clear items.
        if ((exoPlayer?.currentMediaItem) != null) return

        // A fresh load schedules START at position 0; a resume with prevPosition does not.
        if (prevPosition == null) {
            setTrackingEvent = true
            exoPlayer?.let { createTrackingEvent(it, 0, VideoTrackingEvent.START) }
        }

        val mediaSource = createMediaSource(url, context)
        exoPlayer?.let {
            it.setMediaSources(Collections.singletonList(mediaSource))
            // Seeking before prepare starts loading at the restored position.
            prevPosition?.let { prevPosition -> it.seekTo(prevPosition) }
            it.prepare()
        }
    }

    fun pause() {
        exoPlayer?.playWhenReady = false

        // The event is sent even when there is no player.
        listener.onTrackingEvent(VideoTrackingEvent.PAUSE)
    }

    fun resume() {
        exoPlayer?.playWhenReady = true

        listener.onTrackingEvent(VideoTrackingEvent.RESUME)
    }

    fun skip() {
        exoPlayer?.playWhenReady = false
        // playWhenReady is cleared first so a later prepare, such as an error retry, does not
        // auto-play.
        exoPlayer?.stop()
    }
}
