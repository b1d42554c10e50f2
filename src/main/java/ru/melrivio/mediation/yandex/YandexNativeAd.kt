/*
 * Wraps a Yandex native ad as the app's NativeAd: it copies the Yandex assets into NativeAdAssets
 * and maps the Yandex ad type to the app's own type. bindAd builds a Yandex ad view and MediaView
 * and binds them to the layout's child views by resource id. It also forwards Yandex callbacks to
 * the listener given to setEventListener and reports load, click and impression events. Image
 * loading results go to the listener given to setImageLoadingListener. Both listeners should be
 * set before bindAd, because the LOAD event and onAdLoaded are sent inside that call.
 */
package ru.melrivio.mediation.yandex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import ru.melrivio.R
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.nativeads.AdImageListener
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.nativeads.NativeAdAssets
import ru.melrivio.ads.nativeads.NativeAdEventListener
import ru.melrivio.ads.nativeads.NativeAdImage
import ru.melrivio.ads.nativeads.NativeAdType
import ru.melrivio.ads.nativeads.Rating
import ru.melrivio.ads.nativeads.view.MediaAdView
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.data.entity.Events
import ru.melrivio.util.extension.Extensions

class YandexNativeAd(
  info: Info,
  val ad: com.yandex.mobile.ads.nativeads.NativeAd,
  private val events: Events
) : SingleAd(info), NativeAd {

  private var nativeAdEventListener: NativeAdEventListener? = null
  private var adImageListener: AdImageListener? = null

  /**
   * Built once at construction, then rebuilt in onFinishLoadingImages so that the copy reads the
   * image bitmaps again after loading.
   */
  private var _assets: NativeAdAssets = createAssets()
  override val assets: NativeAdAssets
    get() = _assets

  /**
   * Both CONTENT and MEDIA become CONTENT, so a caller cannot tell media ads apart by this type.
   */
  override val type: NativeAdType = when (ad.adType) {
    com.yandex.mobile.ads.nativeads.NativeAdType.APP_INSTALL -> NativeAdType.APP
    com.yandex.mobile.ads.nativeads.NativeAdType.CONTENT,
    com.yandex.mobile.ads.nativeads.NativeAdType.MEDIA -> NativeAdType.CONTENT
  }

  /**
   * Returns null for a null image; otherwise it keeps only the bitmap, width and height.
   */
  private fun createAsset(image: com.yandex.mobile.ads.nativeads.NativeAdImage?): NativeAdImage? {
    return image?.let { NativeAdImage(it.bitmap, it.width, it.height) }
  }

  private fun createAssets(): NativeAdAssets {
    return ad.adAssets.run {
      NativeAdAssets(
        title = title,
        domain = domain,
        age = age,
        description = body,
        actionTitle = callToAction,
        warning = warning,
        sponsored = sponsored,
        price = price,
        rating = rating,
        reviewCount = reviewCount,
        media = media?.run { ru.melrivio.ads.nativeads.NativeAdMedia(aspectRatio) },
        image = image?.let { createAsset(it) },
        icon = icon?.let { createAsset(it) },
        favicon = favicon?.let { createAsset(it) }
      )
    }
  }

  override fun bindAd(nativeAdView: NativeAdView) {
    // Declared outside the try so the catch block can unregister it; it is still null if the
    // failure happens before it is assigned.
    var imageLoadingListener: NativeAdImageLoadingListener? = null
    val adView = with(Extensions) {
      com.yandex.mobile.ads.nativeads.NativeAdView(nativeAdView.context).makeFrameLayoutParams()
    }
    val mediaView = with(Extensions) {
      MediaView(nativeAdView.context).makeFrameLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // The block given to clean detaches the wrapper view and the Yandex event listener.
    nativeAdView.clean {
      nativeAdView.removeView(adView)
      ad.setNativeAdEventListener(null)
    }

    try {
      // True only for MEDIA ads; it is passed to the icon and price lookups, while body, favicon
      // and review lookups pass false.
      val required = ad.adType == com.yandex.mobile.ads.nativeads.NativeAdType.MEDIA
      var mediaAdView: MediaAdView? = null
      val binder = with(nativeAdView) {
        NativeAdViewBinder.Builder(adView)
          .setTitleView(nativeAdView.findView(R.id::adTitle) as TextView?)
          .setDomainView(nativeAdView.findView(R.id::adDomain) as TextView?)
          .setAgeView(nativeAdView.findView(R.id::adAge) as TextView?)
          .setSponsoredView(nativeAdView.findView(R.id::adBadge) as TextView?)
          .setWarningView(nativeAdView.findView(R.id::adWarning) as TextView?)
          .setFeedbackView(nativeAdView.findView(R.id::adInfo) as ImageView?)
          .setCallToActionView(nativeAdView.findView(R.id::adActionBtn) as TextView?)
          .setMediaView(mediaView)
          .setIconView(nativeAdView.findView(R.id::adIcon, required) as ImageView?)
          .setPriceView(nativeAdView.findView(R.id::adPrice, required) as TextView?)
          .setBodyView(nativeAdView.findView(R.id::adDescription, false) as TextView?)
          .setFaviconView(nativeAdView.findView(R.id::adFavicon, false) as ImageView?)
          .setReviewCountView(nativeAdView.findView(R.id::adReviews, false) as TextView?)
          .build()
      }
      // Applied only when the ad has a rating and the adRating view exists and is a Rating;
      // otherwise it is skipped without error.
      ad.adAssets.rating?.let { rating ->
        with(nativeAdView) {
          nativeAdView.findView<View>(R.id::adRating, false)?.let { (it as? Rating)?.setRating(rating) }
        }
      }
      // The MediaView is attached only if an adMedia container is found; the wrapper view is added
      // to nativeAdView after this.
      mediaAdView = with(nativeAdView) { nativeAdView.findView(R.id::adMedia) as MediaAdView? }
      mediaAdView?.addView(mediaView)
      nativeAdView.addView(adView)
      ad.setNativeAdEventListener(object : ClosableNativeAdEventListener {
        override fun closeNativeAd() {
          nativeAdEventListener?.onCloseAd()
          sendCloseEvent()
        }

        override fun onAdClicked() {
          nativeAdEventListener?.onAdClicked()
          sendActionEvent(events, EventType.CLICK)
        }

        override fun onImpression(data: ImpressionData?) {
          nativeAdEventListener?.onImpression(YandexExtensions.createImpressionData(data))
          // Passes the raw impression payload, or null when Yandex sends no data.
          updateBid(data?.rawData)
          sendActionEvent(events, EventType.IMPRESSION)
        }

        override fun onLeftApplication() {
          nativeAdEventListener?.onLeftApplication()
        }

        override fun onReturnedToApplication() {
          nativeAdEventListener?.onReturnedToApplication()
        }
      })
      ad.loadImages()
      imageLoadingListener = object : NativeAdImageLoadingListener {
        override fun onFinishLoadingImages() {
          (ad.adAssets.image?.bitmap ?: ad.adAssets.media?.aspectRatio).also {
            when (it) {
              null -> adImageListener?.onImageLoadFailed()
              else -> adImageListener?.onImageLoaded((ad.adAssets.image?.bitmap)?.let { mediaAdView?.applyBackground(it) })
            }
          }
          _assets = createAssets()
          // Unregisters itself, so this handler runs for one load only.
          imageLoadingListener?.let { ad.removeImageLoadingListener(it) }
        }
      }
      imageLoadingListener?.let { ad.addImageLoadingListener(it) }
      ad.bindNativeAd(binder)

      // Sent only after binding succeeds; any exception above skips it and goes to the catch
      // block.
      sendActionEvent(events, EventType.LOAD)
      nativeAdEventListener?.onAdLoaded()
      nativeAdView.visibility = View.VISIBLE
    } catch (e: Exception) {
      // On failure the view is hidden, and a non-AdException is wrapped into an AdException that
      // carries only its message.
      nativeAdView.visibility = View.GONE
      nativeAdEventListener?.onAdFailed((e as? AdException) ?: AdException(e.message))
      imageLoadingListener?.let { ad.removeImageLoadingListener(it) }
    }
  }

  /**
   * Replaces any earlier listener; passing null stops forwarding but not the events sent to
   * Events.
   */
  override fun setEventListener(nativeAdEventListener: NativeAdEventListener?) {
    this.nativeAdEventListener = nativeAdEventListener
  }

  /**
   * Read only when image loading finishes, so a listener set later still receives that result.
   */
  override fun setImageLoadingListener(adImageListener: AdImageListener?) {
    this.adImageListener = adImageListener
  }
}
