/*
 * Interstitial ad screen: fills the title, description and domain, makes the image open the ad
 * link, and shows ImageMedia as a bitmap. In portrait it waits for the first layout, then caps the
 * image height so the image and infoContainer share the image's parent before the bitmap is set.
 * The countdown length comes from CLOSE_BUTTON_DELAY through closeDelay.
 */
package ru.melrivio.presentation.activity.engines

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ru.melrivio.R
import ru.melrivio.data.model.ImageMedia
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.presentation.activity.AdEngineEventListener
import ru.melrivio.util.extension.Extensions
import ru.melrivio.util.extension.setOnSingleClickListener

class InterstitialAdEngine(
    ad: NativeAdItem,
    override val eventListener: AdEngineEventListener
) : BaseAdEngine(ad) {

    override val closeDelay: Long = CLOSE_BUTTON_DELAY

    override val mainColor = R.color.bazar_ads_fullscreen_background

    override val layoutRes = R.layout.bazar_ads_layout_interstitial

    private fun setMedia(image: ImageView) {
        val mediaObj = ad.media

        if (mediaObj is ImageMedia) {
            image.setImageBitmap(mediaObj.image)
        }
    }

    override fun setupUi(activity: Activity) {
        super.setupUi(activity)

        Extensions.setOrHide(activity.findViewById<TextView>(R.id.interstitialTitle), ad.title)

        Extensions.setOrHide(activity.findViewById<TextView>(R.id.interstitialDescription), ad.description)

        Extensions.setOrHide(activity.findViewById<TextView>(R.id.interstitialDomain), ad.domain)

        val image = activity.requireViewById<AppCompatImageView>(R.id.interstitialImage)
        image.setOnSingleClickListener {
            onAdClicked(activity)
        }

        // lastOrientation is set in onActivityCreated before setupUi runs, so the else branch is
        // taken only in portrait.
        if (lastOrientation == null || lastOrientation != Configuration.ORIENTATION_PORTRAIT) {
            setMedia(image)
        } else {
            val root = activity.requireViewById<View>(R.id.root)
            lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
            // The listener removes itself on its first call, so the cap is computed once per
            // setupUi; lateinit lets the lambda refer to its own listener.
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                root.viewTreeObserver.removeOnGlobalLayoutListener(listener)

                val imageMaxHeight = image.parent.let { view ->
                    view as View
                    // For a parent 1200 px tall and an infoContainer 400 px tall, maxHeight
                    // becomes 800 px.
                    view.height - activity.requireViewById<View>(R.id.infoContainer).height
                }

                image.maxHeight = imageMaxHeight

                setMedia(image)
            }

            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    private companion object {

        @Deprecated("Can be changed in future")
        private const val CLOSE_BUTTON_DELAY = 3000L
    }
}
