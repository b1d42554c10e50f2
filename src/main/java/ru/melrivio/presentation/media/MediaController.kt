package ru.melrivio.presentation.media

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.google.android.exoplayer2.Player
import ru.melrivio.ads.error.AdException
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.model.ImageMedia
import ru.melrivio.data.model.Media
import ru.melrivio.data.model.VideoMedia
import ru.melrivio.player.VideoController
import ru.melrivio.util.extension.Extensions

/**
 * Renders one ad media item into a container. Images are drawn directly; video is played through a
 * lazily created VideoController that is reused across loadMedia calls.
 */
internal class MediaController(
    private val media: Media,
    private val createPlayerListener: () -> VideoController.Listener,
) {

    var onVisibilityChanged: ((visible: Boolean) -> Unit)? = null
    var cleanOnDestroy = true

    private var url: String? = null
    private var videoController: VideoController? = null
    private var lastPosition: Long? = null

    fun attachToContainer(
        container: FrameLayout,
        width: Int,
        height: Int,
    ) {
        val context = container.context
        with(Extensions) {
            container.addView(
                when (media) {
                    is ImageMedia -> ImageView(context).apply {
                        adjustViewBounds = true
                        setImageBitmap(media.image)
                    }
                    is VideoMedia -> {
                        PlayerView(context).apply {
                            // Copied when the view is built, so assigning onVisibilityChanged
                            // after attachToContainer does not reach this view.
                            onVisibilityChanged = this@MediaController.onVisibilityChanged
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            // A video with no media files fails right away, after the error is
                            // reported to Analytics, rather than leaving an empty player.
                            url = media.mediaFiles.firstOrNull()?.url
                                ?: throw AdException("Can't handle video resource").also {
                                    Analytics.reportErrorEvent(
                                        it, "mediaController",
                                        media.mediaFiles?.map { it.url }.toString()
                                    )
                                }
                        }
                    }
                }.makeFrameLayoutParams(width, height)
            )
        }
    }

    fun isMuted(): Boolean? {
        // Null when no controller exists yet; otherwise only a volume of exactly 0 counts as
        // muted.
        return videoController?.customVolume == 0F
    }

    /**
     * A null argument leaves the volume untouched, so the nullable result of isMuted can be passed
     * straight back in.
     */
    fun setMuted(muted: Boolean?) {
        if (muted != null) {
            videoController?.customVolume = when (muted) {
                true -> 0F
                false -> 1F
            }
        }
    }

    /**
     * Does nothing for image media, or when attachToContainer has not yet added a PlayerView and
     * set the url.
     */
    fun loadMedia(container: FrameLayout) {
        if (media is VideoMedia) {
            val playerView = container.children
                .filterIsInstance<PlayerView>()
                .firstOrNull() ?: return
            val url = url ?: return
            if (videoController == null) {
                videoController = VideoController(createPlayerListener())
                    .apply {
                        repeatMode = Player.REPEAT_MODE_ALL
                        // Read once, when the controller is first created; later changes to
                        // cleanOnDestroy are ignored.
                        cleanOnDestroy = this@MediaController.cleanOnDestroy
                    }
            }
            videoController?.attachToView(playerView)
            // Resumes from the position saved by destroy; lastPosition is null on the first load,
            // before any destroy.
            videoController?.loadVideo(url, lastPosition)
        }
    }

    fun pause() {
        videoController?.pause()
    }

    fun resume() {
        videoController?.resume()
    }

    fun destroy() {
        // The position must be read before destroy so that the next loadMedia can continue from
        // it.
        lastPosition = videoController?.getCurrentPosition()
        videoController?.destroy()
    }
}
