/*
 * Shows an HTML ad in a WebView wrapped by a FrameLayout, and routes JavaScript callbacks, link
 * clicks and the ad-choice dialog to the listener and to action events. setup reports the load
 * first, then installs the handlers that the page calls through JsInterface for impressions and
 * for the info dialog. Hiding the ad from that dialog replaces the WebView with a placeholder
 * whose close button destroys the enclosing BannerAdView.
 */
package ru.melrivio.domain.model

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.net.URLDecoder
import ru.melrivio.R
import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.domain.logging.Logger
import ru.melrivio.presentation.dialog.InfoDialog
import ru.melrivio.util.FocusChangeListener
import ru.melrivio.util.extension.Extensions.toPx
import ru.melrivio.util.extension.getThemedDrawable
import ru.melrivio.util.extension.runOnMainThread
import ru.melrivio.util.extension.setOnSingleClickListener

internal class ElsatorBanner(
    info: Info,
    private val juristicInfo: String,
    private val bannerView: WebView,
    private val jsInterface: JsInterface,
) : SingleAd(info), BannerAd {

    private var infoDialog: InfoDialog? = null

    /**
     * Built lazily, on the first successful link click or on destroy, whichever comes first.
     */
    private val focusChangeListener: Lazy<FocusChangeListener> = lazy { FocusChangeListener() }

    /**
     * Kept as a function so each callback reads whichever listener is current when it fires, not
     * the one that was set when setup ran.
     */
    private var eventListener: () -> BannerAdEventListener? = { null }

    /**
     * The wrapper copies the WebView's layout params so the banner fills the same space;
     * showAdHidden later swaps its children.
     */
    override val banner = FrameLayout(bannerView.context).also {
        it.layoutParams = bannerView.layoutParams
        it.addView(bannerView)
    }

    /**
     * Clearing the reference lets a later ad-choice tap open a fresh dialog.
     */
    private fun onDialogDismiss(di: DialogInterface) {
        infoDialog = null
    }

    /**
     * Removes the WebView from the wrapper, without destroying it, and puts a centered "ad hidden"
     * text and a top-right close button in its place.
     */
    private fun showAdHidden(context: Context) = with(banner) {
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.bazar_ads_background_light_secondary))
        removeView(bannerView)

        // Ad hidden text
        addView(TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            setText(R.string.bazar_ads_ad_hidden)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(ContextCompat.getColor(context, R.color.bazar_ads_text_tertiary))
            typeface = ResourcesCompat.getFont(context, R.font.bazar_ads_tt_fors_medium)
        })

        // Close button
        addView(ImageView(context).apply {
            // A 24 dp square with 4 dp of padding on each side leaves a 16 dp area for the icon.
            layoutParams = FrameLayout.LayoutParams(24.toPx, 24.toPx).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            val padding = 4.toPx
            setPadding(padding, padding, padding, padding)
            cropToPadding = true
            setImageDrawable(context.getThemedDrawable(R.drawable.bazar_ads_ic_ad_close, isDrakTheme = false))
            setOnSingleClickListener {
                // Closing acts only when the wrapper's direct parent is a BannerAdView; in that
                // case the view is destroyed and then set to GONE.
                with(banner.parent) {
                    if (this is BannerAdView) {
                        destroy()
                        visibility = View.GONE
                    }
                }
            }
        })
    }

    override fun setup(): Unit = with(bannerView) {
        eventListener.invoke()?.onAdLoaded()
        sendActionEvent(EventType.LOAD)

        // JavascriptInterface methods are called on a WebView background thread, so the listener
        // and event work is posted to the main thread.
        jsInterface.sendImpression = {
            runOnMainThread {
                eventListener.invoke()?.onImpression(null)
                sendActionEvent(EventType.IMPRESSION)
            }
        }

        jsInterface.showDialog = {
            runOnMainThread {
                // Repeated ad-choice taps are ignored while the dialog is showing.
                if (infoDialog?.isShowing == true) return@runOnMainThread
                // Choosing to hide the ad in the dialog swaps in the placeholder and sends a close
                // event.
                infoDialog = InfoDialog(
                    context = bannerView.context,
                    juristicInfoRes = juristicInfo,
                    onHide = {
                        showAdHidden(bannerView.context)
                        sendCloseEvent()
                    }
                ).apply {
                    setOnDismissListener(::onDialogDismiss)
                    show()
                }
            }
        }

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logger.d(("Banner. Links: " + request?.url?.toString()))
                request?.url?.toString()?.let { _url ->
                    val url = _url.let {
                        if (it.startsWith("https://localhost.com")) {
                            URLDecoder.decode(it.removePrefix("https://localhost.com/"))
                        } else {
                            it
                        }
                    }
                    Logger.d("Banner. Try open $url")
                    try {
                        // The click callback, focus tracking and CLICK event happen only if
                        // launching the custom tab did not throw; a failure is only logged.
                        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
                        eventListener.invoke()?.onAdClicked()
                        focusChangeListener.value.apply(view = bannerView, eventListener = eventListener.invoke())
                        sendActionEvent(EventType.CLICK)
                    } catch (e: Exception) {
                        Logger.d(e)
                    }
                }
                // Returning true keeps every navigation out of the banner's WebView, including
                // links with no URL.
                return true
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // to get rid of console messages from web view
                return true
            }
        }
    }

    override fun setEventListener(listener: BannerAdEventListener?) {
        eventListener = { listener }
    }

    override fun destroy() {
        bannerView.destroy()
        focusChangeListener.value.remove(bannerView)
    }

    /**
     * Bridge exposed to the page's JavaScript. Its methods only forward to lambdas that setup
     * replaces, so calls made before setup do nothing.
     */
    class JsInterface {
        companion object {
            const val NAME = "BazarADS"
        }

        var showDialog: () -> Unit = {}
        var sendImpression: () -> Unit = {}

        @Suppress("unused")
        @JavascriptInterface
        fun onAdChoiceClick() {
            showDialog()
        }

        @Suppress("unused")
        @JavascriptInterface
        fun onImpression() {
            sendImpression()
        }
    }
}
