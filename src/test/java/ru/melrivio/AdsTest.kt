/*
 * Runs the ads SDK end to end under Robolectric. Ads.init is pointed at an ad exchange and an
 * analytics collector on one StandInServer, and each test puts a creative on an exchange
 * placement, then loads it through a banner view or one of the loaders. Listener callbacks only
 * set locals, which awaitMain polls while running the main looper. Assertions then read the shown
 * views and what the exchange recorded: requests, their identifiers and event hits. The server,
 * exchange and init latch live in the companion, so all test instances share them. Tests run in
 * name order because the SDK comes up once per process. The shadow WebView below lets banner pages
 * finish loading.
 */
package ru.melrivio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.room.MultiInstanceInvalidationService
import backend.AdExchange
import backend.AnalyticsCollector
import backend.installAnalyticsRoutes
import backend.StandInServer
import backend.installAdsRoutes
import com.my.target.common.requestedSlots
import com.yandex.mobile.ads.common.MobileAds
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import ru.melrivio.ads.Ads
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.AdActivity
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.error.AdException
import ru.melrivio.ads.instream.InstreamAd
import ru.melrivio.ads.instream.InstreamAdLoadListener
import ru.melrivio.ads.instream.InstreamAdLoader
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdLoadListener
import ru.melrivio.ads.interstitial.InterstitialLoader
import ru.melrivio.ads.nativeads.NativeAd
import ru.melrivio.ads.nativeads.NativeAdEventListener
import ru.melrivio.ads.nativeads.NativeAdLoader
import ru.melrivio.ads.nativeads.NativeAdsLoadListener
import ru.melrivio.ads.nativeads.view.MediaAdView
import ru.melrivio.ads.nativeads.view.NativeAdView
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedLoadListener
import ru.melrivio.ads.rewarded.RewardedLoader
import ru.melrivio.data.entity.Events
import ru.melrivio.data.entity.Mediator
import ru.melrivio.data.entity.MediatorSettings
import ru.melrivio.presentation.media.PlayerView

/** The ads SDK as an app uses it (Ads.init, then its loaders), against the ad exchange stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdsTest.PageLoadingWebView::class])
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the SDK is initialised once per process: the init test runs first
class AdsTest {
    /** Robolectric's WebView calls no client back; this one reports the page as loaded, as a device does. */
    @Implements(WebView::class)
    class PageLoadingWebView : ShadowWebView() {
        /**
         * Replaces loadDataWithBaseURL for every WebView in these tests. Markup with an img tag
         * first gets a host-lookup error for a fixed image URL, then the page's success callbacks,
         * then Robolectric's own handling.
         */
        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            // An image that can't be had is reported for itself alone, before the page finishes.
            if (data?.contains("<img") == true) webViewClient.onReceivedError(null, object : WebResourceRequest {
                override fun getUrl(): Uri = Uri.parse("https://shop.example/pixel.gif")
                // Not the main frame: the error concerns one resource, not the page.
                override fun isForMainFrame() = false
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders(): Map<String, String> = emptyMap()
            }, object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
            })
            // Reports the page as started and finished to the client, which Robolectric's WebView
            // otherwise never does; a banner waiting for these callbacks could not complete.
            performSuccessfulPageLoadClientCallbacks()
            // super records the call, which lastLoadDataWithBaseURL later returns to the banner
            // test.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    companion object {
        /**
         * Held in the companion, so one server and exchange serve every test of the class.
         */
        private val server = StandInServer().start()
        private val exchange = AdExchange().also { server.installAdsRoutes(it) }
        init { server.installAnalyticsRoutes(AnalyticsCollector()) } // the analytics SDK the ads SDK reports to
        /**
         * Counted down by Ads.init's callback; only the init that brings the SDK up is awaited on
         * it.
         */
        private val initialized = CountDownLatch(1)
    }

    private val context = RuntimeEnvironment.getApplication()

    init {
        // Robolectric answers a bind to a service it wasn't given with a null name, which Room's multi-instance
        // invalidation client (the analytics SDK's database) refuses: it is given Room's own service.
        val room = Intent(context, MultiInstanceInvalidationService::class.java)
        // The binder comes from a service instance built by Robolectric, so binding with Room's
        // intent connects to it under its real component name.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            room, room.component, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(room))
    }

    /** The graph is up once init returns; a loader can't be made before that. */
    private fun sdkReady() = runCatching { NativeAdLoader(null) }.isSuccess

    /** Returns whether this call brought the SDK up (the app may have done it earlier in this process). */
    private fun initAds(): Boolean {
        // Both addresses are set on every call, so they are in place whichever call turns out to
        // initialise the SDK.
        System.setProperty("ads.exchange.url", exchange.base)
        System.setProperty("analytics.collector.url", server.baseUrl)
        // Checked before init, because afterwards a loader can always be made; fresh is true only
        // when this call is the one that brings the SDK up.
        val fresh = !sdkReady()
        Ads.init(context) { initialized.countDown() }
        return fresh
    }

    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        // Runs the main looper's due tasks and sleeps 20 ms per round, for up to 15 s; the final
        // assertTrue fails the test if the condition is still false at the deadline.
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    private fun content(id: Int, impressionId: String, vararg fields: Pair<String, Any>): JsonObject = buildJsonObject {
        // Every creative carries the advertiser's domain, legal name and link; the legal name is
        // what the native ad's info sheet shows.
        putJsonObject("creative_settings") { put("creative_id", id); put("adomain", "shop.example"); put("juristic_info", "Shop LLC"); put("link", "https://shop.example/sale") }
        put("event_urls", exchange.eventUrls(impressionId))
        // Int values go in as JSON numbers and everything else as strings: width 320 stays a
        // number, while markup or ad_format become strings.
        for ((k, v) in fields) if (v is Int) put(k, v) else put(k, v.toString())
    }

    /**
     * Native content adds an assets array, built under key a in a throwaway object and taken back
     * out: a title Big sale and an image at the exchange's sale.png.
     */
    private fun nativeContent(id: Int, impressionId: String) = JsonObject(content(id, impressionId, "ad_format" to "native") + ("assets" to buildJsonObject {
        putJsonArray("a") {
            add(buildJsonObject { put("type", "title"); put("value", "Big sale") })
            add(buildJsonObject { put("type", "image"); put("value", exchange.mediaUrl("sale.png")) })
        }
    }["a"]!!))

    @Test
    fun a_initCallsBackAndClearsTheOldVideoCache() {
        // A file in the SDK's video cache folder, made before init so that its removal shows the
        // cache was cleared.
        val stale = File(context.cacheDir, "bazar_cache/stale.exo").apply { parentFile!!.mkdirs(); writeText("x") }
        val fresh = initAds()
        Ads.enableLogging(true)
        assertTrue(sdkReady())
        // The callback and the cache clearing belong only to the init that brings the SDK up; if
        // an earlier test did that, both checks are skipped.
        if (fresh) {
            assertTrue(initialized.await(20, TimeUnit.SECONDS))
            assertFalse(stale.exists())
        }
    }

    /** Loads [markup] as placement [placement]'s banner into a banner view; gives the view and the load's error, if any. */
    private fun loadBanner(placement: Int, contentId: Int, impressionId: String, markup: String): Pair<BannerAdView, AdError?> {
        initAds()
        // The placement gets a single banner creative holding markup at 320 by 50, the size the
        // view asks for below.
        exchange.placements[placement] = AdExchange.Placement(7, "banner", mutableListOf(exchange.creative(
            content(contentId, impressionId, "markup" to markup, "width" to 320, "height" to 50), 1.5, impressionId)))
        // The banner view becomes a set-up activity's content, so it is attached to a window while
        // it loads.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BannerAdView(activity).apply { setSize(320, 50) }
        activity.setContentView(view)
        var loaded = false
        var failure: AdError? = null
        view.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() { loaded = true }
            override fun onAdFailed(error: AdError?) { failure = error }
            override fun onAdClicked() = Unit
            override fun onLeftApplication() = Unit
            override fun onReturnedToApplication() = Unit
            override fun onImpression(impressionData: ImpressionData?) = Unit
        })
        view.loadAd(AdRequest.Builder(placement).build())
        // Either callback ends the wait, so a failure comes back to the caller instead of timing
        // out.
        awaitMain { loaded || failure != null }
        return view to failure
    }

    @Test
    fun bannerMarkupIsShownInTheBannerView() {
        val (view, _) = loadBanner(1, 11, "imp-b", "<div>Sale</div>")
        // The markup's WebView is the first child of the banner view's first child, which is a
        // ViewGroup.
        val web = (view.getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        // The loaded data only has to end with the markup, so the SDK may put anything before it.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.endsWith("<div>Sale</div>"))
        // The exchange records each request; the last asked for a single placement of type banner.
        assertEquals("banner", exchange.requests.last().placements.single().adType)
    }

    @Test
    fun aBannerWhoseImageFailsStillLoads() {
        // The img makes the shadow WebView report a failed resource before the page finishes, and
        // the banner must still load.
        val (_, failure) = loadBanner(10, 20, "imp-p", "<div>Sale</div><img src=\"https://shop.example/pixel.gif\">")
        assertEquals(null, failure?.message)
    }

    @Test
    fun anEmptyAnswerEndsInNoFill() {
        initAds()
        var error: AdError? = null
        InterstitialLoader(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd?) = Unit
            override fun onAdFailedToLoad(e: AdError?) { error = e }
        }).load(AdRequest.Builder(404).build(), context)
        awaitMain { error != null }
        assertTrue(error is AdError.NoAds)
    }

    @Test
    fun instreamVastIsParsedAndItsPlayerAttached() {
        initAds()
        // One inline ad with one linear creative: a 15 s clip skippable after 5 s, impression and
        // start tracking on the exchange, and a progressive mp4 from the exchange's media.
        val vast = """<VAST version="3.0"><Ad id="v1"><InLine><AdTitle>Clip</AdTitle><Impression>${exchange.base}event/impression/imp-v</Impression>
            <Creatives><Creative><Linear skipoffset="00:00:05"><Duration>00:00:15</Duration><TrackingEvents>
            <Tracking event="start">${exchange.base}event/start/imp-v</Tracking></TrackingEvents>
            <VideoClicks><ClickThrough>https://shop.example/clip</ClickThrough></VideoClicks>
            <MediaFiles><MediaFile delivery="progressive" type="video/mp4" width="640" height="360">${exchange.mediaUrl("clip.mp4")}</MediaFile></MediaFiles>
            </Linear></Creative></Creatives></InLine></Ad></VAST>"""
        // Placement 4 answers with the VAST as the creative's markup and ad_format video.
        exchange.placements[4] = AdExchange.Placement(7, "video", mutableListOf(exchange.creative(content(14, "imp-v", "markup" to vast, "ad_format" to "video"), 3.0, "imp-v")))
        var ad: InstreamAd? = null
        InstreamAdLoader(object : InstreamAdLoadListener {
            override fun onAdLoaded(instreamAd: InstreamAd?) { ad = instreamAd }
            override fun onAdFailedToLoad(error: AdError?) = Unit
        }).load(AdRequest.Builder(4).build())
        awaitMain { ad != null }
        // One video: the single MediaFile of the single Creative.
        assertEquals(1, ad!!.videoCount)
        val container = FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        ad!!.attachPlayerView(container)
        // The player view may be added on a later main-looper task, hence the wait before checking
        // it.
        awaitMain { container.childCount > 0 }
        assertTrue(container.getChildAt(0) is PlayerView)
    }

    @Test
    fun withoutPlayServicesEachRequestCarriesOneCachedRandomId() {
        initAds()
        // 405 has no creative, so both loads fail, yet each request still reaches the exchange
        // with its ifa.
        repeat(2) {
            var failed = false
            NativeAdLoader(object : NativeAdsLoadListener {
                override fun onAdsLoaded(nativeAds: MutableList<out NativeAd>?) = Unit
                override fun onAdsFailed(error: AdError?) { failed = true }
            }).load(AdRequest.Builder(405).build())
            awaitMain { failed }
        }
        val (first, second) = exchange.requests.takeLast(2).map { it.ifa }
        // Without Play Services the id is a random one made once and cached, so both requests
        // carry the same value.
        assertEquals(first, second)
        // Parsing and printing as a UUID must return the same string, which only a canonical
        // lower-case UUID does.
        assertEquals(first, java.util.UUID.fromString(first).toString())
    }

    @Test
    fun aMediatedPlacementIsAskedOfEachMediatorInTurnAndTheirNoFillEndsInNoAds() {
        initAds()
        // Placement 6 has no creatives of its own, only two mediators asked in turn.
        exchange.placements[6] = AdExchange.Placement(7, "native", mediation = listOf(
            Mediator("yandex", MediatorSettings("R-M-6"), Events()), Mediator("mytarget", MediatorSettings("1306"), Events())))
        var error: AdError? = null
        NativeAdLoader(object : NativeAdsLoadListener {
            override fun onAdsLoaded(nativeAds: MutableList<out NativeAd>?) = Unit
            override fun onAdsFailed(e: AdError?) { error = e }
        }).load(AdRequest.Builder(6).build())
        awaitMain { error != null }
        assertTrue(error is AdError.NoAds)
        // Each mediator was asked with its own id: R-M-6 as the ad unit string, and 1306 reaching
        // the second as the number 1306.
        assertEquals("R-M-6", MobileAds.requestedAdUnits.last())
        assertEquals(1306, requestedSlots.last())
    }

    /**
     * A real 4×4 PNG encoded through Bitmap, served as sale.png so the native image asset points
     * at valid image bytes.
     */
    private fun png() = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    @Test
    fun interstitialShowStartsTheAdActivityWhichRecordsItsImpression() {
        initAds()
        exchange.media["sale.png"] = png()
        exchange.placements[2] = AdExchange.Placement(7, "native", mutableListOf(exchange.creative(nativeContent(12, "imp-i"), 2.0, "imp-i")))
        var ad: InterstitialAd? = null
        var failure: AdError? = null
        InterstitialLoader(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd?) { ad = interstitialAd }
            override fun onAdFailedToLoad(e: AdError?) { failure = e }
        }).load(AdRequest.Builder(2).build(), context)
        awaitMain { ad != null || failure != null }
        assertEquals(null, failure?.message)
        // The native creative is requested as an interstitial, which the exchange sees as
        // isInterstitial on the placement.
        assertTrue(exchange.requests.last().placements.single().isInterstitial)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // show starts AdActivity from the given activity; Robolectric doesn't launch it, so its
        // intent is taken and driven through a new controller.
        ad!!.show(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        val shown = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        assertEquals("Big sale", shown.requireViewById<TextView>(R.id.interstitialTitle).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // shown one second: an impression
        // The impression is counted only once its event URL reaches the exchange.
        awaitMain { exchange.events.any { it.startsWith("impression/imp-i") } }
    }

    @Test
    fun nativeAdIsBoundAndItsLoadAndClickAreTracked() {
        initAds()
        exchange.media["sale.png"] = png()
        exchange.placements[3] = AdExchange.Placement(7, "native", mutableListOf(exchange.creative(nativeContent(13, "imp-n"), 1.0, "imp-n")))
        var ads: List<NativeAd>? = null
        NativeAdLoader(object : NativeAdsLoadListener {
            override fun onAdsLoaded(nativeAds: MutableList<out NativeAd>?) { ads = nativeAds }
            override fun onAdsFailed(error: AdError?) = Unit
        }).load(AdRequest.Builder(3).build())
        awaitMain { ads != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The NativeAdView is filled by hand with views under the ids the SDK binds: text views
        // for the title, domain, age, badge and action button, an image for the info icon and a
        // MediaAdView for the media.
        val view = NativeAdView(activity).apply {
            for (id in listOf(R.id.adTitle, R.id.adDomain, R.id.adAge, R.id.adBadge, R.id.adActionBtn)) addView(TextView(activity).also { it.id = id })
            addView(ImageView(activity).also { it.id = R.id.adInfo })
            addView(MediaAdView(activity).also { it.id = R.id.adMedia })
        }
        activity.setContentView(view)
        var clicked = false
        ads!!.single().setEventListener(object : NativeAdEventListener {
            override fun onAdLoaded() = Unit
            override fun onAdFailed(error: AdException?) = Unit
            override fun onAdClicked() { clicked = true }
            override fun onLeftApplication() = Unit
            override fun onReturnedToApplication() = Unit
            override fun onCloseAd() = Unit
            override fun onImpression(impressionData: ImpressionData?) = Unit
        })
        // bindAd fills the bound views, so the title shows the asset's text at once.
        ads!!.single().bindAd(view)
        assertEquals("Big sale", view.requireViewById<TextView>(R.id.adTitle).text.toString())
        view.requireViewById<TextView>(R.id.adActionBtn).performClick()
        // The click must reach the exchange's click URL and the listener, and the load event must
        // already have been sent.
        awaitMain { exchange.events.any { it.startsWith("click/imp-n") } }
        assertTrue(clicked)
        assertTrue(exchange.events.any { it.startsWith("load/imp-n") })
        view.requireViewById<ImageView>(R.id.adInfo).performClick() // the info icon opens the sheet with the advertiser
        // The sheet shows the juristic_info from the creative's settings.
        assertEquals("Shop LLC", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.adLegal).text.toString())
    }

    @Test
    fun rewardedShowStartsTheAdActivityWithTheRewardedLayout() {
        initAds()
        exchange.media["sale.png"] = png()
        exchange.placements[8] = AdExchange.Placement(7, "native", mutableListOf(exchange.creative(nativeContent(18, "imp-r"), 2.0, "imp-r")))
        var ad: RewardedAd? = null
        var failure: AdError? = null
        RewardedLoader(object : RewardedLoadListener {
            override fun onAdLoaded(rewardedAd: RewardedAd?) { ad = rewardedAd }
            override fun onAdFailedToLoad(error: AdError?) { failure = error }
        }).load(AdRequest.Builder(8).build(), context)
        awaitMain { ad != null || failure != null }
        assertEquals(null, failure?.message)
        // The same native creative is requested as rewarded this time, flagged isRewarded on the
        // placement.
        assertTrue(exchange.requests.last().placements.single().isRewarded)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad!!.show(activity)
        val shown = Robolectric.buildActivity(AdActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The rewarded show uses its own layout, so the title is found under rewardedTitle, not
        // interstitialTitle.
        assertEquals("Big sale", shown.requireViewById<TextView>(R.id.rewardedTitle).text.toString())
    }
}
