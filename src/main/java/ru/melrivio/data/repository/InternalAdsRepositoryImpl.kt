/*
 * Turns a list of server ad items into ready-to-show domain ads for each format, picking items by
 * their type and preloading what each format needs. Banners render their markup in a
 * JavaScript-enabled WebView and suspend until the page finishes, fails, or a ten-second timer
 * fires. Native and instream ads are wrapped directly. Interstitial and rewarded ads first pass
 * through loadNativeAssets: image media is fetched as a bitmap, and video media is written into
 * the shared ExoPlayer cache. Every outcome reaches the caller as a Result rather than a thrown
 * exception.
 */
package ru.melrivio.data.repository

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import ru.melrivio.analytics.Analytics
import ru.melrivio.data.InternalException
import ru.melrivio.data.NoContentException
import ru.melrivio.data.model.AdItem
import ru.melrivio.data.model.BannerAdItem
import ru.melrivio.data.model.ImageMedia
import ru.melrivio.data.model.InstreamAdItem
import ru.melrivio.data.model.NativeAdItem
import ru.melrivio.data.model.VideoMedia
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.logging.Logger
import ru.melrivio.domain.model.ElsatorBanner
import ru.melrivio.domain.model.ElsatorInterstitialAd
import ru.melrivio.domain.model.ElsatorNativeAd
import ru.melrivio.domain.model.ElsatorRewardedAd
import ru.melrivio.domain.model.ElsatorVideoAd
import ru.melrivio.util.ImageLoader
import ru.melrivio.util.extension.Extensions
import ru.melrivio.util.extension.safeResume
import ru.melrivio.util.timer.TickTimer

internal class InternalAdsRepositoryImpl : InternalAdsRepository {

    companion object {
        const val HOST = "https://localhost.com"
        const val MEDIATION_KEY = "elsator"

        /**
         * Longest time in milliseconds that an interstitial or rewarded load waits for its video
         * to cache; after that the load returns while caching goes on.
         */
        private const val VIDEO_PRELOAD_TIME = 5_000L
        /**
         * Time in milliseconds the banner page has to finish loading before the load fails and the
         * WebView is destroyed.
         */
        private const val ERROR_DELAY = 10_000L
    }

    @SuppressLint("SetJavaScriptEnabled")
    override suspend fun loadBanner(ads: List<AdItem>, context: Context, requestedProviderCase: Int): Result<List<ElsatorBanner>> {
        // Only the first banner item is used; any further banner items are ignored.
        val banner = ads.filterIsInstance<BannerAdItem>().takeIf { it.isNotEmpty() }?.first()
            ?: return Result.failure(NoContentException("No content"))

        // Any Throwable from building the WebView becomes a failed Result, so the caller gets a
        // Result instead of an exception.
        val bannerView = try {
            with(Extensions) {
                WebView(context).makeFrameLayoutParams(banner.width.toPx, banner.height.toPx)
            }
        } catch (e: Throwable) {
            return Result.failure(Exception("Web view not supported"))
        }

        bannerView.settings.javaScriptEnabled = true

        val jsInterface = ElsatorBanner.JsInterface()
        // Page scripts reach this object through the global name BazarADS; the same instance is
        // passed to ElsatorBanner on success.
        bannerView.addJavascriptInterface(jsInterface, "BazarADS")

        return suspendCoroutine { continuation ->
            val timer = TickTimer.createDelay(ERROR_DELAY) {
                bannerView.destroy()
                continuation.safeResume(Result.failure(InternalException("WebView loading error")))
            }
            timer.startOrResume()

            bannerView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    timer.cancel()

                    val elsatorBanner = ElsatorBanner(banner.info, banner.juristicInfo, bannerView, jsInterface)
                    // Swapping in a plain client detaches these callbacks, so page events after
                    // success can no longer destroy the view or resume the continuation again.
                    bannerView.webViewClient = WebViewClient()
                    continuation.safeResume(Result.success(listOf(elsatorBanner)))

                    super.onPageFinished(view, url)
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                    timer.cancel()
                    onError(bannerView, errorCode, description, continuation)
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Failed subresources such as images or scripts do not fail the banner; only a
                    // main-frame error ends the load.
                    if (request?.isForMainFrame == false) {
                        super.onReceivedError(view, request, error)
                        return
                    }
                    timer.cancel()
                    val code = error?.errorCode
                    val description = error?.description?.toString()
                    onError(bannerView, code, description, continuation)
                    super.onReceivedError(view, request, error)
                }

                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
                    timer.cancel()
                    val error = InternalException("WebView render process gone")
                    continuation.safeResume(Result.failure(error))
                    // Renderer exit details exist only from API 26; on older devices the report
                    // carries "details: null".
                    val details = if (detail != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        "rendererPriorityAtExit: ${detail.rendererPriorityAtExit()}, didCrash: ${detail.didCrash()}"
                    } else {
                        null
                    }
                    Analytics.reportErrorEvent(error, "onRenderProcessGone", "details: $details; $banner")
                    // Returning true tells the WebView the app handled the renderer loss, so the
                    // app process is not killed with it.
                    return true
                }
            }

            // The base URL gives the markup an origin for relative links and scripts, and the
            // prepended style removes the body margin so the content fits the view's exact size.
            bannerView.loadDataWithBaseURL(
                HOST,
                "<style type=\"text/css\">\n    body {\n        margin: 0;\n    }\n</style>" + banner.markup,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * Shared by both onReceivedError overloads; code and message may be null, giving a message
     * such as "Load error: null - null".
     */
    private fun onError(
        layoutParams: WebView,
        code: Int?,
        message: String?,
        continuation: Continuation<Result<List<ElsatorBanner>>>
    ) {
        layoutParams.destroy()
        val error = InternalException("Load error: $code - $message")
        continuation.safeResume(Result.failure(error))
    }

    /**
     * Every native item becomes its own ad; for three items of which none is native, the failure
     * reads "Available format: 0 of 3".
     */
    override fun loadNative(ads: List<AdItem>): Result<List<ElsatorNativeAd>> {
        val items = ads.filterIsInstance<NativeAdItem>().map {
            ElsatorNativeAd(it)
        }

        return if (items.isNotEmpty()) {
            Result.success(items)
        } else {
            return Result.failure(NoContentException("Available format: 0 of ${ads.size}"))
        }
    }

    override suspend fun loadInterstitial(ads: List<AdItem>, context: Context): Result<List<ElsatorInterstitialAd>> {
        // Only native items with image media qualify, so a list whose only native item has video
        // media fails with NoContentException.
        val ad = ads.filter { it is NativeAdItem && it.media is ImageMedia }
        return loadNativeAssets(ad, context).map { item ->
            listOf(ElsatorInterstitialAd(item))
        }
    }

    /**
     * Unlike loadInterstitial there is no media filter, so the first native item is used whether
     * its media is an image or a video.
     */
    override suspend fun loadRewarded(ads: List<AdItem>, context: Context): Result<List<ElsatorRewardedAd>> {
        return loadNativeAssets(ads, context).map { item ->
            listOf(ElsatorRewardedAd(item))
        }
    }

    override suspend fun loadInstream(ads: List<AdItem>): Result<List<ElsatorVideoAd>> {
        // All instream items are returned, each wrapped in its own ElsatorVideoAd.
        val items = ads.filterIsInstance<InstreamAdItem>().takeIf { it.isNotEmpty() }

        return if (items.isNullOrEmpty()) {
            Result.failure(NoContentException("No content"))
        } else {
            Result.success(items.map { ElsatorVideoAd(it) })
        }
    }

    private suspend fun loadNativeAssets(ads: List<AdItem>, context: Context): Result<NativeAdItem> {
        // Picks the first native item; its media object is changed in place, so the returned item
        // carries the preloaded bitmap.
        val ad = ads.filterIsInstance<NativeAdItem>().takeIf { it.isNotEmpty() }?.first()
            ?: return Result.failure(NoContentException("No content"))

        when (val media = ad.media) {
            is ImageMedia -> {
                val imageLoader = ImageLoader()
                // Glide's blocking get must not run on the main thread, where the loader calls in.
                val bitmap = withContext(Dispatchers.IO) { imageLoader.loadImageWithRetry(media.imageUrl, context) }

                if (bitmap == null) {
                    return Result.failure(InternalException("Failed to load image"))
                }

                // Storing the bitmap on the media lets the interstitial or rewarded ad show it
                // without another download.
                media.image = bitmap
            }
            is VideoMedia -> {
                // With no media files an empty string is passed on to loadVideo.
                val videoUrl = media.mediaFiles.firstOrNull()?.url ?: ""
                // Returns once the video is fully cached or the preload time runs out; in neither
                // case does it fail the load.
                loadVideo(videoUrl)
            }
        }

        return Result.success(ad)
    }

    // Resumes once the video is fully cached or after VIDEO_PRELOAD_TIME, whichever comes first.
    private suspend fun loadVideo(videoUrl: String) {
        return suspendCoroutine { cont ->
            val cache = BazarAds.graph.getProperty(Cache::class)
            val context = BazarAds.graph.getProperty(Context::class)

            val httpDataSourceFactory = DefaultDataSource(
                context.applicationContext,
                DefaultHttpDataSource.Factory().setConnectTimeoutMs(8000).setReadTimeoutMs(8000).createDataSource()
            )

            val upstreamDataSourceFactory = httpDataSourceFactory
            // This sink writes the bytes fetched from upstream into the cache as they arrive.
            val cacheKeyFactory = CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)

            // With FLAG_IGNORE_CACHE_ON_ERROR, a failed cache read makes the source bypass the
            // cache and read from upstream for the rest of that request.
            val cacheDataSource = CacheDataSource(cache, upstreamDataSourceFactory, FileDataSource(), cacheKeyFactory, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null)
            // Shared by the timer and the progress listener; whichever fires first resumes and
            // sets it to null, so the other path then calls nothing.
            var continuation: Continuation<Unit>? = cont

            // The scope is not tied to the caller, so caching keeps running after the caller
            // resumes on timeout.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val timer = TickTimer.createDelay(VIDEO_PRELOAD_TIME) {
                        continuation?.safeResume(Unit)
                        continuation = null
                    }
                    timer.startOrResume()

                    val uri = Uri.parse(videoUrl)
                    val progressListener = object : CacheWriter.ProgressListener {
                        override fun onProgress(
                            requestLength: Long,
                            bytesCached: Long,
                            newBytesCached: Long
                        ) {
                            // Resumes only once the whole request is cached: with requestLength
                            // 1000 the call with bytesCached 400 is ignored and the one with 1000
                            // resumes.
                            if (bytesCached == requestLength) {
                                timer.cancel()
                                continuation?.safeResume(Unit)
                                continuation = null
                            }
                        }
                    }

                    CacheWriter(cacheDataSource, DataSpec(uri), null, progressListener).cache()
                } catch (reason: Exception) {
                    // Caching errors are only logged, so after a failure only the timer resumes
                    // the caller.
                    Logger.d(reason)
                }
            }
        }
    }
}
