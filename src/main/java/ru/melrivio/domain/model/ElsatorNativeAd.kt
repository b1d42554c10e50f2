/*
 * Adapts a NativeAdItem to the NativeAd interface. It builds the asset set from the item, fills
 * the child views of a NativeAdView, and reports load, click, impression and close events. It also
 * drives either image or video media. bindAd registers a release block with clean, then calls
 * setupView, which fills the text views and hands the media container to processMedia.
 * processMedia creates a MediaController, registers an attach-state listener and starts image
 * loading. Video is loaded on attach, and a VisibilityTracker pauses and resumes it; image ads get
 * an impression tracker once the bitmap arrives. The weak view reference, the controller, the
 * tracker and the dialog are shared mutable state that the release block and the detach listener
 * tear down.
 */
package ru.melrivio.domain.model

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.exoplayer2.PlaybackException
import ru.melrivio.R
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.nativeads.AdImageListener
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.nativeads.NativeAdAssets
import ru.melrivio.ads.nativeads.NativeAdEventListener
import ru.melrivio.ads.nativeads.NativeAdImage
import ru.melrivio.ads.nativeads.NativeAdMedia
import ru.melrivio.ads.nativeads.NativeAdType
import ru.melrivio.ads.nativeads.view.MediaAdView
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.data.model.ImageMedia
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.data.model.VideoMedia
import ru.melrivio.domain.logging.Logger
import ru.melrivio.player.VideoController
import ru.melrivio.player.VideoTrackingEvent
import ru.melrivio.presentation.dialog.InfoDialog
import ru.melrivio.presentation.media.MediaController
import ru.melrivio.presentation.media.PlayerView
import ru.melrivio.util.FocusChangeListener
import ru.melrivio.util.ImageLoader
import ru.melrivio.util.IsIntersected
import ru.melrivio.util.VisibilityTracker
import ru.melrivio.util.extension.Extensions
import ru.melrivio.util.extension.getThemedDrawable
import ru.melrivio.util.extension.runOnMainThread
import ru.melrivio.util.extension.setOnSingleClickListener
import java.lang.ref.WeakReference

internal class ElsatorNativeAd(private val ad: NativeAdItem) : SingleAd(ad.info), NativeAd {

    /**
     * Starts empty and is cleared by the release block, so the deferred callbacks (image loading,
     * runOnMainThread, player listener) check get() and stop when the view is gone.
     */
    private var view = WeakReference<NativeAdView?>(null)
    /**
     * Created on first use; onClick applies it, while release and detach remove the view from it.
     */
    private val focusChangeListener = lazy { FocusChangeListener() }
    private var nativeAdEventListener: NativeAdEventListener? = null
    private var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null
    private var infoDialog: InfoDialog? = null

    private var adImageListener: AdImageListener? = null
    private var adMediaController: MediaController? = null
    private var visibilityTracker: VisibilityTracker? = null

    /**
     * Computed once at construction; the media, image and icon slots start empty and are filled
     * later with a bitmap or aspectRation by image loading or the player.
     */
    override val assets: NativeAdAssets = createAssets()

    override val type: NativeAdType = NativeAdType.CONTENT

    /**
     * Which slots exist depends on the item. A VideoMedia gives a NativeAdMedia, an ImageMedia
     * gives a NativeAdImage, and a non-null logo gives an icon. Fields the item lacks are passed
     * as null.
     */
    private fun createAssets() =
        NativeAdAssets(ad.title,
            ad.domain,
            ad.age,
            ad.description,
            ad.actionButton,
            warning = null, sponsored = null, price = null, rating = null, reviewCount = null, favicon = null,
            media = if (ad.media is VideoMedia) NativeAdMedia() else null,
            image = if (ad.media is ImageMedia) NativeAdImage() else null,
            icon = if (ad.logo != null) NativeAdImage() else null,
        )

    override fun bindAd(nativeAdView: NativeAdView) {
        // Releases everything this binding created, so binding the same view again starts from a
        // clean state.
        nativeAdView.clean {
            infoDialog?.dismiss()
            focusChangeListener.value.remove(nativeAdView)
            nativeAdView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
            onAttachStateChangeListener = null
            visibilityTracker?.destroy()
            visibilityTracker = null
            adMediaController?.destroy()
            adMediaController = null
            view.clear()
        }
        // The view reference is stored (earlier for an already attached video view) and LOAD is
        // reported only after setupView succeeds. On any failure the view is hidden and
        // onAdFailed gets an AdException; non-AdException errors are wrapped with their message.
        try {
            setupView(nativeAdView)
            view = WeakReference(nativeAdView)
            nativeAdView.visibility = View.VISIBLE
            sendActionEvent(ad.events, EventType.LOAD)
            nativeAdEventListener?.onAdLoaded()
        } catch (e: Exception) {
            val apiError = (e as? AdException) ?: AdException(e.message)
            nativeAdView.visibility = View.GONE
            nativeAdEventListener?.onAdFailed(apiError)
        }
    }

    override fun setEventListener(nativeAdEventListener: NativeAdEventListener?) {
        this.nativeAdEventListener = nativeAdEventListener
    }

    override fun setImageLoadingListener(adImageListener: AdImageListener?) {
        this.adImageListener = adImageListener
    }

    @Throws(AdException::class)
    private fun setupView(view: NativeAdView) {
        view.apply {
            findView<TextView>(R.id::adTitle)?.apply {
                Extensions.setOrHide(this, ad.title)
            }
            findView<TextView>(R.id::adDomain)?.apply {
                Extensions.setOrHide(this, ad.domain)
            }
            findView<TextView>(R.id::adAge)?.apply {
                Extensions.setOrHide(this, ad.age)
            }
            findView<TextView>(R.id::adBadge)?.apply {
                text = view.context.getString(R.string.bazar_ads_ad)
            }
            // Falls back to a string resource when actionButton is null; this button and the whole
            // view both route clicks to onClick.
            findView<TextView>(R.id::adActionBtn)?.apply {
                text = ad.actionButton ?: context.getString(R.string.bazar_ads_default_action_button_text)
                setOnSingleClickListener { onClick(context, view) }
            }
            // Repeated taps are ignored by showInfoDialog while its dialog is still showing.
            findView<ImageView>(R.id::adInfo)?.apply {
                setImageDrawable(context.getThemedDrawable(R.drawable.bazar_ads_ic_more, false))
                setOnClickListener { showInfoDialog(view) }
            }

            val mediaView = findView<MediaAdView>(R.id::adMedia)

            // Optional views that this ad type does not fill
            findView<TextView>(R.id::adWarning, false)?.visibility = View.GONE
            findView<ImageView>(R.id::adFavicon, false)?.visibility = View.GONE
            findView<TextView>(R.id::adPrice, false)?.visibility = View.GONE
            findView<TextView>(R.id::adReviews, false)?.visibility = View.GONE
            findView<View>(R.id::adRating, false)?.visibility = View.GONE
            findView<TextView>(R.id::adDescription, false)?.apply {
                Extensions.setOrHide(this, ad.description)
            }
            // Set from whether a logo exists; loadImageAssets later sets it again from whether the
            // bitmap actually loaded.
            findView<ImageView>(R.id::adIcon, false)?.isVisible = ad.logo != null

            setOnSingleClickListener {
                onClick(context, view)
            }

            // Runs last and only when the layout has an adMedia view; without one, no controller,
            // no attach listener and no image loading are set up, so the icon bitmap is not loaded
            // either.
            mediaView?.let { processMedia(view, it) }
        }
    }

    /**
     * The listener and the CLICK event come before the URL is opened, so they are reported even
     * when launchUrl throws; that exception is only logged.
     */
    private fun onClick(context: Context, view: View) {
        nativeAdEventListener?.onAdClicked()
        sendActionEvent(ad.events, EventType.CLICK)
        focusChangeListener.value.apply(view, nativeAdEventListener)
        try {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(context, Uri.parse(ad.link))
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    private fun showInfoDialog(view: View) {
        if (infoDialog?.isShowing == true) return
        // Uses the loaded icon bitmap when there is one, otherwise ad.logo; the dialog's callback
        // sends the close event and notifies onCloseAd.
        InfoDialog(view.context, assets.icon?.bitmap ?: ad.logo, ad.age, ad.juristicInfo) {
            sendCloseEvent()
            nativeAdEventListener?.onCloseAd()
        }.apply {
            // Kept until dismissed, so repeated taps are ignored and release or detach can dismiss
            // it.
            infoDialog = this
            setOnDismissListener { infoDialog = null }
            show()
        }
    }

    /**
     * Called from the image tracker and from onVideoStarted, never from setupView.
     */
    private fun onImpression() {
        sendActionEvent(ad.events, EventType.IMPRESSION)
        nativeAdEventListener?.onImpression(null)
    }

    private fun processMedia(view: NativeAdView, mediaView: MediaAdView) {
        adMediaController = MediaController(ad.media, ::createPlayerListener).apply {
            cleanOnDestroy = false
            attachToContainer(mediaView, -2, -2)
        }
        // An already attached view gets no attach callback for this attachment, so video starts
        // here. The view is stored first because handleVideoMedia reads it from the field, not
        // from its argument.
        if (view.isAttachedToWindow && ad.media is VideoMedia) {
            this.view = WeakReference(view)
            handleVideoMedia()
        }

        // Every attach restarts video handling, and every detach destroys the controller and
        // dismisses the dialog. The listener itself is removed only by the release block.
        onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                if (ad.media is VideoMedia && view is NativeAdView) {
                    handleVideoMedia()
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                adMediaController?.destroy()
                infoDialog?.dismiss()
                focusChangeListener.value.remove(view)
                if (ad.media is VideoMedia) {
                    (view as? NativeAdView)?.setCallback(null)
                    visibilityTracker?.destroy()
                }
            }
        }.also {
            view.addOnAttachStateChangeListener(it)
        }
        // Runs for every media type because the icon may need loading even for video.
        loadImageAssets()
    }

    private fun handleVideoMedia() {
        // Shows buffering on the first PlayerView child at once, before the posted loading runs.
        view.get()?.findViewById<MediaAdView>(R.id.adMedia)?.children?.filterIsInstance<PlayerView>()?.firstOrNull()?.showBuffering(true)
        runOnMainThread {
            // The posted block may run after release, which nulls the controller and clears the
            // view; these early returns stop it then.
            adMediaController ?: return@runOnMainThread
            (view.get() ?: return@runOnMainThread).also { nativeAdView ->
                val mediaView = nativeAdView.findViewById<MediaAdView>(R.id.adMedia) ?: return@runOnMainThread
                adMediaController?.loadMedia(mediaView)
                // Playback follows visibility: resume when the tracker reports visible, pause when
                // it does not.
                visibilityTracker = VisibilityTracker.create(mediaView, 500L) { isVisible ->
                    if (isVisible) {
                        adMediaController?.resume()
                    } else {
                        adMediaController?.pause()
                    }
                }
                // On true the tracker starts; on false both the tracker and playback pause.
                nativeAdView.setCallback {
                    if (it) {
                        visibilityTracker?.start()
                    } else {
                        visibilityTracker?.pause()
                        adMediaController?.pause()
                    }
                }
            }
        }
    }

    private fun loadImageAssets() {
        // Nothing is loaded when there is neither an image URL nor a logo; otherwise either URL in
        // the pairs may still be null.
        if ((ad.media as? ImageMedia)?.imageUrl == null && ad.logo == null) return
        val images = listOf(
            Pair(assets.image, (ad.media as? ImageMedia)?.imageUrl),
            Pair(assets.icon, ad.logo)
        )

        ImageLoader().loadImages(images) {
            view.get()?.findViewById<ImageView>(R.id.adIcon)?.let { view ->
                view.setImageBitmap(assets.icon?.bitmap)
                view.isVisible = assets.icon?.bitmap != null
            }

            val mediaView = view.get()?.findViewById<MediaAdView>(R.id.adMedia) ?: return@loadImages

            if (ad.media is ImageMedia) {
                handleImageMedia(view.get(), mediaView)
            }
        }
    }

    private fun handleImageMedia(view: NativeAdView?, mediaView: MediaAdView) {
        assets.image?.bitmap?.let { bitmap ->
            val imageView = mediaView.children.firstOrNull() as? ImageView ?: return
            imageView.setImageBitmap(bitmap)
            val background = mediaView.applyBackground(bitmap)
            adImageListener?.onImageLoaded(background)

            // Needs a bound view and an impression event. The tracker nulls itself after firing,
            // so later start or pause calls do nothing and the impression is sent once per
            // tracker.
            if (view != null && ad.events.impression != null) {
                // The impression is sent once the ad has stayed visible long enough
                visibilityTracker = VisibilityTracker.create(view, 200L, 1000L) {
                    onImpression()
                    visibilityTracker = null
                }
                view.setCallback {
                    // Starts only when the callback passes true and IsIntersected returns false
                    // for the view; every other case pauses.
                    if (it && !IsIntersected().exec(view)) {
                        visibilityTracker?.start()
                    } else {
                        visibilityTracker?.pause()
                    }
                }
            }
            return
        }
        adImageListener?.onImageLoadFailed()
    }

    private fun createPlayerListener() = object : VideoController.Listener {
        override fun onVideoStarted(width: Int, height: Int, duration: Long) {
            val nativeAdView = view.get() ?: return
            // Video ads use no tracker; the impression is sent from here whenever a start is
            // reported, an impression event exists and IsIntersected returns false.
            if (ad.events.impression != null && !IsIntersected().exec(nativeAdView)) {
                onImpression()
            }
            (nativeAdView
                .requireViewById<MediaAdView>(R.id.adMedia).children.firstOrNull() as? PlayerView)?.showSoundCheckBox(true) { muted ->
                adMediaController?.setMuted(muted)
            }
            // For example, 1920 by 1080 gives 1920 / 1080f, about 1.778; height is converted to
            // float, so the division is not integer division.
            assets.media?.aspectRation = width / height.toFloat()
        }

        override fun onTrackingEvent(event: VideoTrackingEvent) {
            if (ad.media !is VideoMedia) return

            // Maps the event by name to the video's URL list; an unknown name sends an empty list.
            sendAdEvent(ad.media.events[event.eventName] ?: emptyList())
        }

        override fun onPlayerError(error: PlaybackException) {
            // Reported through onAdFailed even if onAdLoaded was already called for this binding.
            nativeAdEventListener?.onAdFailed(AdException("VideoPlayer error: ${error.message}"))
        }
    }
}
