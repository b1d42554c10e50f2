/*
 * Bundles several unrelated behaviours in one object whose four slots (payload, data, extra) hold
 * different objects depending on which constructor ran, with that choice recorded in type. The
 * image methods read a source either from a ByteBuffer (type 4) or from a rewindable file
 * descriptor, asking each header parser in turn until one gives an answer. The ad callbacks cast
 * payload to an InterstitialAdEngine and then dispatch stat events, dismiss the ad or manage its
 * viewability and tracking sessions. The player accessors read and write the params of the
 * PlayerHolder kept in extra, and getDrmSession caches one DRM session manager per DrmConfig. Each
 * method must only be called on an instance built by the constructor that fills the slots it
 * casts, or the cast throws.
 */
package app.draw

import source.DataBuffer
import request.OmDataParser

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.h0_2

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager

import div.binder.EventDispatcher

import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.UUID

import media.DrmConfig
import media.MediaItem
import media.DrmConstants

import audio.PassthroughProcessor
import audio.SonicAudioProcessor
import audio.AudioFormat
import audio.AudioProcessor

import upstream.DefaultDrmCallback

import ads.parse.InterstitialAdEngine
import ads.parse.AdSession
import ads.parse.CarouselView
import ads.parse.AdEventListener
import ads.parse.AdView
import ads.parse.AdCard
import ads.parse.BaseAdEngine
import ads.parse.AdPresenter
import ads.parse.AdActionHandler
import ads.parse.AdItem
import ads.parse.MediaAdData
import ads.parse.AdPayload
import ads.parse.AdTracker

import logging.ErrorLog

import decode.ImageDecoder
import decode.ImageResource
import decode.StreamImageReader
import transform.ResultTransformer
import transcoding.ResourceHandler
import transcoding.DrawableTranscoder
import load.HeaderParser
import load.DecodeOptions
import pool.ArrayPool
import pool.BitmapPool
import gif.AnimatedDrawable
import effects.ImageTransformation
import imageutil.ByteBufferUtil
import imageutil.ByteBufferStream
import imageutil.Preconditions
import flow.UpdateAppKt
import scheduling.Scheduler
import scheduling.Schedulers
import bridge.Serializer
import bridge.Bridge
import app.ui4.UiUtils
import playerutil.Assertions
import playerutil.Util
import drm.DrmSession
import track.TrackGroup
import player.PlayerHolder
import unit.Density
import unit.AudioAttributes
import playback.PlaybackCallback
import report.ErrorReport
import reward.RewardEvent
import core.Component
import carousel.CarouselCallback
import state.EmptyState
import ids.Identifiers
import primitives.IntArrays
import cache.CacheEntry

// Shared implementation whose behaviour is selected by [type].
class AdChoicesInfo : ImageDecoder, ResultTransformer, ResourceHandler, AdEventListener {
    /**
     * Records which constructor filled the slots. Types 0, 1, 2, 5, 9 and 10 come from dedicated
     * constructors, and type 6 from the type-only one; type 4, which the decoding methods test
     * for, can only be set through the generic constructor.
     */
    public val type: Int
    /**
     * Mutable because getDrmSession replaces it with a freshly built session manager whenever the
     * DRM configuration changes.
     */
    public var extra: Any? = null
    /**
     * Mutable because getDrmSession stores the last DrmConfig here to compare against, and
     * setCallback stores the playback callback here.
     */
    public var data: Any? = null
    /**
     * Set once per instance; getDrmSession synchronizes on it, so it must be non-null for that
     * method.
     */
    public val payload: Any?

    // Generic constructor
    public constructor(type: Int, payload: Any?, data: Any?, extra: Any?) {
        // Stores the four values unchecked. For type 4 the decoding methods expect payload to be a
        // ByteBuffer and data a list of HeaderParser; getOrientation also expects extra to be an
        // ArrayPool.
        this.type = type
        this.payload = payload
        this.data = data
        this.extra = extra
    }

    // Constructor for type 5
    public constructor(descriptor: ParcelFileDescriptor, decoders: ArrayList<*>, poolInstance: ArrayPool) {
        // This layout (pool in payload, parser list in data, rewinder in extra) is what the
        // non-type-4 branches of decodeBitmap, getImageType and getOrientation cast to.
        this.type = 5
        Preconditions.checkNotNull(poolInstance, "Argument must not be null")
        this.payload = poolInstance
        Preconditions.checkNotNull(decoders, "Argument must not be null")
        this.data = decoders
        this.extra = ParcelFileDescriptorRewinder(descriptor)
    }

    // Constructor for type 1
    public constructor(processors: Array<AudioProcessor>) {
        // The result is the caller's processors followed by a passthrough and a sonic processor.
        // For example, three processors give a five-slot array with the passthrough at index 3 and
        // the sonic processor at index 4. data and extra keep direct references to those two.
        this.type = 1
        val passthroughProcessor = PassthroughProcessor()
        // The sonic processor starts at unit speed and pitch, with default formats and buffers and
        // a pending output sample rate of -1.
        val sonicAudioProcessor = SonicAudioProcessor().apply {
            speed = 1.0f
            pitch = 1.0f
            pendingInputFormat = AudioFormat.DEFAULT
            pendingOutputFormat = AudioFormat.DEFAULT
            inputFormat = AudioFormat.DEFAULT
            outputFormat = AudioFormat.DEFAULT
            buffer = AudioProcessor.DEFAULT_BUFFER
            shortBuffer = AudioProcessor.DEFAULT_BUFFER.asShortBuffer()
            outputBuffer = AudioProcessor.DEFAULT_BUFFER
            pendingOutputSampleRate = -1
        }
        // copyOf with a larger size leaves the two new slots null until they are assigned just
        // below.
        val expandedArray = processors.copyOf(processors.size + 2)
        this.payload = expandedArray
        this.data = passthroughProcessor
        this.extra = sonicAudioProcessor
        expandedArray[processors.size] = passthroughProcessor
        expandedArray[processors.size + 1] = sonicAudioProcessor
    }

    // Additional constructors
    public constructor(type: Int) {
        // Type 6 gets an identifier built from a random UUID, the default scheduler and an empty
        // list. Every other type gets a bare Any as payload, and data and extra stay null.
        this.type = type
        when (type) {
            6 -> {
                val id = UUID.randomUUID().toString()
                val emptyState = EmptyState.INSTANCE
                this.payload = Identifiers.of(id)
                this.data = Schedulers.DEFAULT
                this.extra = ArrayList<Any?>()
            }
            else -> this.payload = Any()
        }
    }

    /**
     * Type 9 stores only the component and the name; extra stays null.
     */
    public constructor(component: Component, name: String) {
        this.type = 9
        this.payload = component
        this.data = name
    }

    /**
     * Type 10 registers a callback wrapping this instance on the carousel. It then records, and
     * reports "playbackStarted" for, each card whose index is currently showing. Indices outside 0
     * until list.size are skipped; for example, with three cards and showing indices [2, 3], only
     * card 2 is added.
     */
    public constructor(list: ArrayList<AdCard>, carouselView: CarouselView) {
        this.type = 10
        this.data = ArrayList<Any?>()
        this.payload = carouselView
        carouselView.setCarouselListener(CarouselCallback(this))
        val numbers = carouselView.numbersOfCurrentShowingCards
        for (index in numbers) {
            if (index < list.size && index >= 0) {
                val card: AdPayload = list[index]
                (this.data as ArrayList<Any?>).add(card)
                EventDispatcher.dispatch(card.statHolder.getStats("playbackStarted"), carouselView.view.context)
            }
        }
    }

    /**
     * Type 2 keeps the holder in extra, which every get/set accessor for track group, video size,
     * audio attributes and position goes through.
     */
    public constructor(holder: PlayerHolder) {
        this.type = 2
        this.extra = holder
        this.payload = h0_2(this, 11)
    }

    /**
     * Type 0 keeps the source in extra, the cache entry in data and the callback in payload.
     */
    public constructor(source: DrawSource, entry: CacheEntry, callback: DrawCallback) {
        this.type = 0
        this.extra = source
        this.data = entry
        this.payload = callback
    }

    private fun clearState() {
        // No implementation
    }

    private fun releaseResources() {
        // No implementation
    }

    /**
     * Dismisses the engine held in payload, exactly as onFinish does.
     */
    override fun onDismiss() {
        (this.payload as InterstitialAdEngine).dismiss()
    }

    /**
     * The videoCompleted flag makes the reward fire only once; a repeat call does nothing. The
     * order is to set the flag, notify the listener, dispatch the "reward" stats, and then invoke
     * the reward callback if one is set.
     */
    override fun onRewardGranted(context: Context) {
        val engine = this.payload as InterstitialAdEngine
        if (!engine.videoCompleted) {
            engine.videoCompleted = true
            engine.listener.onVideoCompleted()
            EventDispatcher.dispatch(engine.banner.statHolder.getStats("reward"), context)
            val videoRewardListener = engine.rewardCallback
            if (videoRewardListener != null) {
                videoRewardListener.z(RewardEvent())
            }
        }
    }

    /**
     * When link is null or empty, the ad's own link is used instead. After the handler runs, the
     * AdTracker in extra records the click.
     */
    override fun openLink(payload: AdPayload, link: String?, context: Context) {
        val handler = AdActionHandler()
        val empty = TextUtils.isEmpty(link)
        val ad: AdPayload = this.data as MediaAdData
        val target = if (empty) {
            ad.link
        } else {
            link
        }
        handler.handle(ad, target, context)
        (this.extra as AdTracker).onClick()
    }

    /**
     * Type 4 decodes from the rewound buffer. Any other type decodes from the descriptor, which is
     * rewound first so decoding starts at the beginning of the file.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (this.type) {
            4 -> {
                val byteBuffer = this.payload as ByteBuffer
                val byteBuffer2 = ByteBufferUtil.rewind(byteBuffer)
                BitmapFactory.decodeStream(ByteBufferStream(byteBuffer2), null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor(
                (this.extra as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null, options
            )
        }
    }

    override fun onStart() {
        val currentType = this.type
    }

    /**
     * A BitmapDrawable is wrapped in a pooled bitmap resource, using the pool in payload, and
     * handed to the transformation in data. An AnimatedDrawable goes to the transcoder in extra.
     * Any other drawable yields null.
     */
    override fun transcode(resource: Resource<Drawable>, settings: DecodeOptions): Resource<*>? {
        val drawable = resource.get()
        return if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = ImageResource.obtain(bitmap, this.payload as BitmapPool)
            (this.data as ImageTransformation).transcode(bitmapResource, settings)
        } else if (drawable is AnimatedDrawable) {
            (this.extra as DrawableTranscoder).transcode(resource, settings)
        } else {
            null
        }
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        // Type 4 hands the rewound buffer and the parser list to a helper. Otherwise each parser
        // is tried in order and the first answer other than UNKNOWN wins; an empty list, or no
        // parser recognising the file, gives UNKNOWN.
        return when (this.type) {
            4 -> {
                val data = this.payload as ByteBuffer
                val byteBufferWriter = ByteBufferUtil.rewind(data)
                val parsers = this.data as ArrayList<*>
                UpdateAppKt.getImageTypeFromBuffer(parsers, byteBufferWriter)
            }
            else -> {
                val fileHolder = this.extra as ParcelFileDescriptorRewinder
                val byteArrayPool = this.payload as ArrayPool
                val parsers = this.data as ArrayList<*>

                for (parser in parsers) {
                    val headerParser = parser as HeaderParser
                    var streamImageReader: StreamImageReader? = null
                    try {
                        // Each parser gets a new reader over the rewound descriptor, because the
                        // previous parser has already consumed bytes.
                        streamImageReader = StreamImageReader(FileInputStream(fileHolder.rewindAndGet().fileDescriptor), byteArrayPool)
                        val imageType = headerParser.getType(streamImageReader)
                        if (imageType != ImageType.UNKNOWN) {
                            return imageType
                        }
                    } finally {
                        // Runs even on an early return or an exception: the reader is released and
                        // the descriptor rewound, so the next parser and later calls start at the
                        // beginning of the file.
                        streamImageReader?.release()
                        fileHolder.rewindAndGet()
                    }
                }
                ImageType.UNKNOWN
            }
        }
    }

    /**
     * The cast only checks that payload is an engine; the stats dispatched are looked up by id on
     * the given payload.
     */
    override fun trackClick(payload: AdPayload, id: String, context: Context) {
        this.payload as InterstitialAdEngine
        EventDispatcher.dispatch(payload.statHolder.getStats(id), context)
    }

    /**
     * The value is converted through the Bridge taken from extra's c field, using the serializer
     * in data, and the result is then resolved against the scheduler in payload.
     */
    override fun resolveValue(value: Any?): Any? {
        val jsonResolver = this.extra as androidx.appcompat.app.O
        val uiContext = this.payload as Scheduler
        val jsonNode = this.data as Serializer

        val resolvedValue = (jsonResolver.c as Bridge).convert(jsonNode, value)

        return UiUtils.resolve(resolvedValue, uiContext)
    }

    override fun onClosedByUser(payload: AdPayload, context: Context) {
        val engine: BaseAdEngine = this.payload as InterstitialAdEngine
        // The "closedByUser" stats are dispatched before the engine is dismissed.
        EventDispatcher.dispatch(payload.statHolder.getStats("closedByUser"), context)
        engine.dismiss()
    }

    /**
     * properties must be non-null, or the !! throws. Without a drmConfig, or on SDK levels below
     * 18, the result is UNSUPPORTED.
     */
    public fun getDrmSession(mediaItem: MediaItem): DrmSession {
        val drmConfig = mediaItem.properties!!.drmConfig
        if (drmConfig != null && Util.SDK_INT >= 18) {
            // Under the lock on payload, a manager is built only when the config is not equal to
            // the cached one in data. Repeated calls with an equal config therefore return the
            // same manager; a null cache always triggers a build.
            synchronized(this.payload!!) {
                if (drmConfig != this.data as DrmConfig?) {
                    this.data = drmConfig
                    this.extra = createDrmSession(drmConfig)
                }
                return this.extra as DefaultDrmSessionManager
            }
        }
        return DrmSession.UNSUPPORTED
    }

    public fun getTrackGroup(): TrackGroup? {
        return (this.extra as PlayerHolder).params.trackGroup
    }

    /**
     * Attaches the engine's context to the report only when it is non-null, then dismisses the ad
     * through onDismiss.
     */
    override fun decorate(report: ErrorReport) {
        val ad = this.payload as InterstitialAdEngine
        val context = ad.context
        if (context != null) {
            report.attach(context)
        }
        this.onDismiss()
    }

    public fun getVideoSize(): Density? {
        return (this.extra as PlayerHolder).params.density
    }

    public fun getCallback(): PlaybackCallback? {
        return this.data as PlaybackCallback?
    }

    public fun getAudioAttributes(): AudioAttributes? {
        return (this.extra as PlayerHolder).params.audioAttributes
    }

    /**
     * Any previous ad session is stopped before a new one is created for the current banner and
     * stored on the engine. The new session is only started on the container when tracking is
     * allowed, but the log line and the "playbackStarted" dispatch happen either way.
     */
    override fun onAdShown(payload: AdPayload, container: View) {
        ErrorLog.log(
            StringBuilder("InterstitialAdHtmlEngine${'$'}InterstitialWebViewPresenterListener: Ad shown, banner Id = "),
            (this.data as MediaAdData).id,
            null
        )
        val engine = this.payload as InterstitialAdEngine
        val adSession = engine.adSession
        if (adSession != null) {
            adSession.stop()
        }
        val ad2 = engine.banner
        val adSession2 = AdSession(ad2.settings, ad2.statHolder, true)
        engine.adSession = adSession2

        if (engine.trackingAllowed) {
            adSession2.start(container)
        }

        ErrorLog.log(StringBuilder("InterstitialAdHtmlEngine: Ad shown, banner Id = "), payload.id, null)
        EventDispatcher.dispatch(payload.statHolder.getStats("playbackStarted"), container.context)
    }

    override fun onFinish() {
        (this.payload as InterstitialAdEngine).dismiss()
    }

    public fun getPosition(): Long {
        return (this.extra as PlayerHolder).params.position
    }

    public fun setTrackGroup(group: TrackGroup?) {
        val holder = this.extra as PlayerHolder
        holder.params.trackGroup = group
    }

    public fun setVideoSize(videoSize: Density?) {
        val holder = this.extra as PlayerHolder
        holder.params.density = videoSize
    }

    public fun setCallback(callback: PlaybackCallback?) {
        this.data = callback
    }

    public fun setAudioAttributes(attributes: AudioAttributes?) {
        val holder = this.extra as PlayerHolder
        holder.params.audioAttributes = attributes
    }

    public fun setPosition(position: Long) {
        val holder = this.extra as PlayerHolder
        holder.params.position = position
    }

    /**
     * The window is localCache minus storage. Each item's trigger time is either its value or the
     * fallback percentage. Items whose trigger time falls in 0..window are removed from the
     * engine's list and dispatched together, so each item fires at most once. For example, with
     * storage 10 and localCache 30 the window is 20: an item at 50% triggers at 15 and fires,
     * while an item with value 25 stays queued.
     */
    override fun trackProgress(storage: Float, localCache: Float, context: Context) {
        val engine = this.payload as InterstitialAdEngine
        val trackers = engine.progressStats

        if (trackers.isNotEmpty()) {
            val duration = localCache - storage
            val triggeredAds = ArrayList<AdItem>()
            val iterator = trackers.iterator()

            while (iterator.hasNext()) {
                val adItem = iterator.next() as AdItem
                // A negative value falls back to a percentage of the total
                val triggerTime = if (adItem.value < 0f && adItem.percent >= 0f) {
                    localCache / 100f * adItem.percent
                } else {
                    adItem.value
                }

                // An item whose value and percent are both negative keeps a negative trigger time,
                // so it never fires.
                if (triggerTime >= 0f && triggerTime <= duration) {
                    triggeredAds.add(adItem)
                    iterator.remove()
                }
            }

            // Runs whenever the list was non-empty on entry, even if no item fired this time.
            EventDispatcher.dispatch(triggeredAds, context)
        }
    }

    /**
     * Does nothing unless the engine has a viewability session and its weak reference still yields
     * an AdView. In that case the web view is registered, the close button (when present) is added
     * as an obstruction, and the session is started.
     */
    override fun attachWebView(webView: WebView) {
        val interstitialAdEngine = this.payload as InterstitialAdEngine
        if (interstitialAdEngine.viewabilitySession != null) {
            val weakReference: Reference<*>? = interstitialAdEngine.viewRef
            val adView: AdPresenter? = if (weakReference != null) {
                weakReference.get() as AdView?
            } else {
                null
            }
            if (adView != null) {
                interstitialAdEngine.viewabilitySession.registerAdView(webView)
                val view = adView.closeButton
                if (view != null) {
                    val transformation = ImageTransformation(view, 0, 12)
                    interstitialAdEngine.viewabilitySession.addObstruction(transformation)
                }
                interstitialAdEngine.viewabilitySession.start()
            }
        }
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        return when (this.type) {
            4 -> {
                // Unlike getImageType, type 4 here reads the ArrayPool from extra. A null rewound
                // buffer gives -1.
                val byteBuffer = this.payload as ByteBuffer
                val byteBufferWriter = ByteBufferUtil.rewind(byteBuffer)
                val byteArrayPool = this.extra as ArrayPool
                if (byteBufferWriter != null) {
                    val parsers = this.data as ArrayList<*>

                    // The first parser to return something other than -1 decides the result; if
                    // every parser returns -1, so does the method.
                    for (parser in parsers) {
                        val headerParser = parser as HeaderParser
                        try {
                            val orientation = headerParser.getBufferOrientation(byteBufferWriter, byteArrayPool)
                            if (orientation != -1) {
                                return orientation
                            }
                        } finally {
                            // Rewind so the next parser reads from the start
                            (byteBufferWriter as Buffer).position(0)
                        }
                    }
                    -1
                } else {
                    -1
                }
            }
            else -> {
                val fileHolder = this.extra as ParcelFileDescriptorRewinder
                val byteArrayPool = this.payload as ArrayPool
                // Nothing reassigns this, so -1 is returned when the list is empty or no parser
                // finds an orientation.
                var result = -1
                val parsers = this.data as ArrayList<*>

                for (parser in parsers) {
                    val headerParser = parser as HeaderParser
                    var streamImageReader: StreamImageReader? = null
                    try {
                        // As in getImageType, each parser gets a new reader over the rewound
                        // descriptor, and the finally block below releases it and rewinds again.
                        streamImageReader = StreamImageReader(
                            FileInputStream(fileHolder.rewindAndGet().fileDescriptor),
                            byteArrayPool
                        )
                        val orientation = headerParser.getStreamOrientation(streamImageReader, byteArrayPool)
                        if (orientation != -1) {
                            return orientation
                        }
                    } finally {
                        streamImageReader?.release()
                        fileHolder.rewindAndGet()
                    }
                }
                result
            }
        }
    }

    companion object {
        // Builds a DRM session manager for the given configuration
        @JvmStatic
        fun createDrmSession(drmConfig: DrmConfig): DefaultDrmSessionManager {
            // Builds the request handler from a new data source, the license URL, the force flag
            // and an empty header map, then fills the map from the config's headers.
            val parser = DataBuffer(5).apply { userAgent = null }
            val uri = drmConfig.licenseUri
            val licenseUrl = if (uri != null) uri.toString() else null
            val forceDefault = drmConfig.forceDefaultLicenseUri

            val mediaDrmSessionManager = OmDataParser()
            // Forcing the default license URL is only allowed when that URL is non-empty.
            Assertions.checkArgument(!forceDefault || !TextUtils.isEmpty(licenseUrl))
            mediaDrmSessionManager.apply {
                dataSource = parser
                defaultUrl = licenseUrl
                forceDefaultUrl = forceDefault
                requestProperties = HashMap<String, String>()
            }

            drmConfig.requestHeaders.forEach { (key, value) ->
                val headerName = key as String
                val headerValue = value as String
                // Each header is written while holding the map's lock.
                synchronized(mediaDrmSessionManager.requestProperties as HashMap<String, String>) {
                    (mediaDrmSessionManager.requestProperties as HashMap<String, String>)[headerName] = headerValue
                }
            }

            val parameters = HashMap<String, String>()
            val defaultUuid = DrmConstants.DEFAULT_UUID
            val callback = DefaultDrmCallback()
            // A scheme is required; a config without one throws here.
            val scheme = drmConfig.scheme!!
            val multiSession = drmConfig.multiSession
            val playClearSamples = drmConfig.playClearSamples
            val modes = IntArrays.toArray(drmConfig.sessionTrackTypes)
            // Every session track type must be 1 or 2, or checkArgument rejects the config.
            modes.forEach { mode ->
                Assertions.checkArgument(mode == 2 || mode == 1)
            }

            // The manager receives a clone of the modes array, so it does not share the local
            // copy.
            val manager = DefaultDrmSessionManager(
                scheme,
                mediaDrmSessionManager,
                parameters,
                multiSession,
                modes.clone(),
                playClearSamples,
                callback
            )
            // The manager gets its own copy of the key set id; a null id stays null.
            val keySetId = drmConfig.keySetId?.copyOf()
            // The offline key set id is only set on a manager that has no sessions yet, which a
            // freshly built manager satisfies.
            Assertions.checkState(manager.sessions.isEmpty())
            manager.offlineLicenseKeySetId = keySetId
            return manager
        }
    }
}
