/*
 * Groups many small interface implementations into one class; most of them return fixed answers,
 * do nothing or throw UnsupportedOperationException, and two of them pick their descriptor type by
 * apiLevel. Alongside these is an ad request flow. buildAdParams assembles the parameter map, and
 * getAdLoader merges it in, compresses and encodes it as the post body, then tries hosts until one
 * returns usable data. It then parses, optionally follows a chain, processes the result and
 * reports to the request's listener. The view helpers share process-wide flags and reflection
 * handles in the companion object, so a missing API or member is probed once and later calls take
 * the fallback.
 */
package div.binder

import ads.parse.AdErrorCode
import ads.parse.AdFactory
import ads.parse.AdLoadRequest
import ads.parse.AdRequestConfig
import ads.parse.AdSettings
import ads.parse.AdTracker
import ads.parse.DataCollector
import ads.parse.EncodedRequest
import ads.parse.SdkFlags
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Matrix
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64OutputStream
import android.util.Log
import android.view.View
import app.draw.Holder
import app.ui.adapters.RetryEventBus
import app.ui.adapters.Sync
import app.ui.adapters.TaggedPair
import bytes.ByteBufferUtil
import cache.DecodeOptions
import cache.Decoder
import cache.Source
import clock.TimeSource
import com.google.firebase.components.ComponentRegistrar
import drm.DrmSession
import extractor.BufferMap
import extractor.Sink
import factory.NamedFactory
import gif.AnimatedDrawable
import gif.FrameState
import graphics.LayoutFrame
import lifecycle.Releasable
import log.AdLog
import logging.Logger
import mediasource.CodecInfo
import metrics.Metrics
import net.HttpResponse
import playback.Player
import profile.ResultCallback
import registry.Component
import retry.RetrySource
import ad.SdkInitializer
import ad.SdkVersion
import text.StringConcat
import transition.AlphaApiHelper
import transition.MatrixApiHelper
import util.TextUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.Objects
import java.util.zip.DeflaterOutputStream

/**
 * Only setRetrieverSource and setExtractorSource read apiLevel: the value 15 selects the
 * AssetFileDescriptor path, and any other value selects the ParcelFileDescriptor path.
 */
open class LegacyViewUtils(@JvmField val apiLevel: Int) : ResultCallback, TimeSource, CodecInfo,
    DrmSession, Player, Sink, Decoder, Logger, Releasable {

    /**
     * Both secondary constructors ignore their arguments; this one fixes apiLevel at 26 and the
     * next one at 1, so both take the ParcelFileDescriptor path.
     */
    constructor(inited: Boolean) : this(apiLevel = 26)

    constructor(source: RetrySource?, retryEventBus: RetryEventBus) : this(apiLevel = 1)

    override fun prepare() {
    }

    override fun onFragmentAttach(fragment: androidx.fragment.app.D_2?) {
    }

    /**
     * elapsedRealtime is monotonic since boot and counts deep sleep, so intervals taken from it
     * are unaffected by wall-clock changes.
     */
    override fun currentTime(): Long = SystemClock.elapsedRealtime()

    override fun log(message: String) {
        Log.d("Ktor", message)
    }

    /**
     * Maps a result code to its name for logging; any code outside the listed set logs an empty
     * string.
     */
    override fun invoke(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be null or a Throwable, or the cast throws. All other codes log at debug level
        // and ignore data.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * Like reset and createBuffer, this throws UnsupportedOperationException for every input.
     */
    override fun isRetrying(map: BufferMap?) {
        throw UnsupportedOperationException()
    }

    override fun reportCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getCacheFile(key: Source?): File? = null

    /**
     * A format carrying DRM init data gets a session that wraps an error with code 6001 instead of
     * a working session; a format without DRM init data gets null.
     */
    override fun acquireSession(key: drm.Key?, format: media.Format): drm.Session? {
        val result: drm.Session?
        if (format.drmInitData != null) {
            result = drm.Session(
                drm.SessionError(
                    drm.Error(),
                    6001
                )
            )
        } else {
            result = null
        }
        return result
    }

    /**
     * Agrees with acquireSession: 1 for formats with DRM init data, 0 otherwise.
     */
    override fun getFlags(format: media.Format): Int =
        if (format.drmInitData != null) {
            1
        } else {
            0
        }

    override fun getState(key: drm.Key?, format: media.Format?): drm.State = drm.State.NONE

    /**
     * Always 1, whatever the options.
     */
    override fun getLoadMode(options: DecodeOptions?): Int =
        1

    /**
     * The context is not read; the result is the global SdkFlags.current, which buildAdParams adds
     * only when it is zero or greater.
     */
    fun getSdkFlags(context: Context?): Int {
        return SdkFlags.current
    }

    override fun setRetrieverSource(
        mediaMetadataRetriever: MediaMetadataRetriever,
        source: Any
    ) {
        // The source must match apiLevel: an AssetFileDescriptor when it is 15, a
        // ParcelFileDescriptor otherwise, or the cast throws. The asset path passes the start
        // offset and length, so only the asset's slice of the file is read.
        if (this.apiLevel != 15) {
            val descriptor = source as ParcelFileDescriptor
            mediaMetadataRetriever.setDataSource(descriptor.fileDescriptor)
        } else {
            val assetDescriptor = source as AssetFileDescriptor
            mediaMetadataRetriever.setDataSource(
                assetDescriptor.fileDescriptor,
                assetDescriptor.startOffset,
                assetDescriptor.length
            )
        }
    }

    override fun encode(
        data: Any,
        file: File,
        options: DecodeOptions?
    ): Boolean {
        // data must be a Holder whose get() returns an AnimatedDrawable; a wrong type throws
        // before the try block, so it is not turned into false.
        val resource = (data as Holder).get() as AnimatedDrawable
        try {
            // asReadOnlyBuffer has its own position and limit, so writing it to the file does not
            // move the drawable's frame buffer.
            ByteBufferUtil.toFile((resource.state.frameState as FrameState).data.buffer.asReadOnlyBuffer(), file)
            return true
        } catch (t: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", t)
            }
            // Only an IOException yields false; the warning is logged only when the GifEncoder tag
            // is loggable at that level.
            return false
        }
    }

    override fun release() {
    }

    override fun bindLooper(looper: Looper?, callback: player.Callback?) {
    }

    override fun reset() {
        throw UnsupportedOperationException()
    }

    override fun createBuffer(width: Int, height: Int): extractor.Buffer {
        throw UnsupportedOperationException()
    }

    override fun attachSink(key: Source?, writer: Sync?) {
    }

    @Throws(IOException::class)
    override fun setExtractorSource(
        mediaExtractor: MediaExtractor,
        source: Any
    ) {
        // Uses the same descriptor rule as setRetrieverSource; an IOException from setDataSource
        // reaches the caller, as declared.
        if (this.apiLevel != 15) {
            mediaExtractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        } else {
            val assetDescriptor = source as AssetFileDescriptor
            mediaExtractor.setDataSource(
                assetDescriptor.fileDescriptor,
                assetDescriptor.startOffset,
                assetDescriptor.length
            )
        }
    }

    /**
     * Shared by every instance. The three API flags start true and are cleared for good after the
     * first NoSuchMethodError. Each reflection handle is looked up once, and its Resolved flag is
     * set even when the lookup fails, so the lookup is not retried.
     */
    companion object {
        @JvmField var instance: LegacyViewUtils? = null
        @JvmField var useAlphaApi: Boolean = true
        @JvmField var transformMatrixApi: Boolean = true
        @JvmField var inverseMatrixApi: Boolean = true
        @JvmField var setFrameMethod: Method? = null
        @JvmField var viewFlagsField: Field? = null
        @JvmField var setFrameResolved: Boolean = false
        @JvmField var viewFlagsResolved: Boolean = false

        /**
         * Wraps the given list in a LayoutFrame with start and end values from the same helper;
         * the end value takes positive infinity as its second argument, and the last argument is
         * 0.
         */
        @JvmStatic
        fun createLayoutFrame(boundList: List<*>): LayoutFrame {
            val start = io.ktor.utils.io.v_2.a(0.0f, 0.0f)
            val end = io.ktor.utils.io.v_2.a(0.0f, Float.POSITIVE_INFINITY)
            return LayoutFrame(boundList, start, end, 0)
        }
    }

    /**
     * Builds a fresh map in a fixed order. Each later put or putAll overwrites an equal key, so
     * custom params override the fixed entries, collected data overrides those, and lang and
     * sdk_flags are written last. Example: preloadMode 2, count 3, no bid id and flags 4 give
     * preloadvideo=1, count=3 and sdk_flags=4, with no bid_id key.
     */
    fun buildAdParams(config: AdRequestConfig, metrics: Metrics, context: Context): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["formats"] = config.formats
        params["adman_ver"] = "5.20.0"
        params["sdk_ver_int"] = SdkVersion.VERSION
        val environment = CollectEnvironment(26)
        val preloadVideo = config.preloadMode
        // Only preload modes 0 and 2 add preloadvideo; every other mode leaves the key absent.
        if (preloadVideo == 0 || preloadVideo == 2) {
            params["preloadvideo"] = "1"
        }

        val count = config.count
        // A zero or negative count is left out, so count 0 adds no key.
        if (count > 0) {
            params["count"] = Integer.toString(count)
        }

        val bidId = config.bidId
        if (bidId != null) {
            params["bid_id"] = bidId
        }

        val customParams = config.customParams
        // When the environment reports synchronized access, all custom values are copied while the
        // customParams lock is held; otherwise only publicValues are copied, without locking.
        if (environment.isSynchronizedAccess()) {
            synchronized(customParams) {
                params.putAll(customParams.values)
            }
        } else {
            params.putAll(customParams.publicValues)
        }

        val utils = SdkInitializer.defaultUtils
        // A failure while collecting is logged and swallowed; the collected data is then missing,
        // but the rest of the map is still returned.
        try {
            params.putAll(DataCollector.instance.collect(utils, environment, metrics, context))
        } catch (e: Throwable) {
            AdLog.debug(null, "AdServiceBuilder: Error collecting data - $e")
        }

        // lang is read from customParams again and written after the collected data, so a non-null
        // custom lang replaces any lang from collection.
        val lang = customParams.getParam("lang")
        if (lang != null) {
            params["lang"] = lang
        }

        val flags = getSdkFlags(context)
        if (flags >= 0) {
            params["sdk_flags"] = flags.toString()
        }

        Objects.requireNonNull(utils)
        // An instance_id value must be a String, or the cast throws. Without one the map is
        // returned at once; with one the id is only logged, so both paths return the same map.
        val adContext = params["instance_id"] as String? ?: return params
        AdLog.debug(
            null,
            "AdServiceBuilder: Device instanceId is " + adContext
                + ". Use this value in adInstance.withTestDevices() to enable test mode on this device."
        )
        return params
    }

    /**
     * Returns nothing. The outcome reaches request.listener.onResult either as a processed result
     * with the holder's error or as null with an error code.
     */
    fun getAdLoader(
        url: String,
        config: AdRequestConfig,
        params: MutableMap<String, Any?>,
        metrics: Metrics,
        context: Context,
        request: AdLoadRequest
    ) {
        // The caller's map is modified: the built parameters are merged in and overwrite caller
        // entries with the same keys.
        params.putAll(buildAdParams(config, metrics, context))
        // requestUrl is carried only inside EncodedRequest; each host attempt below builds its own
        // URL from the host.
        val requestUrl = StringConcat.append(StringBuilder().append(url), config.slotId, "/")
        // Stays empty when encoding fails, and EncodedRequest is then built with that empty
        // string.
        var encoded = ""
        // 参数拼接为key=value&...后经Deflate压缩并Base64编码
        try {
            encoded = ByteArrayOutputStream().use { buffer ->
                DeflaterOutputStream(Base64OutputStream(buffer, 2)).use { stream ->
                    var first = true
                    for (entry in params.entries) {
                        // Entries are written in the map's iteration order and null values are
                        // skipped. Every non-null value must be a String; another type makes the
                        // cast throw, and the outer catch then discards the whole encoding.
                        val value = entry.value as String?
                        if (value != null) {
                            val key = entry.key
                            // A value that fails URL encoding is logged and written as an empty
                            // value, and its key is kept.
                            val encodedValue = try {
                                URLEncoder.encode(value, "UTF-8")
                            } catch (error: Throwable) {
                                AdLog.debug(null, "UrlResolver: Unable to encode url - " + error.message)
                                ""
                            }
                            // The separator goes before every written entry except the first, and
                            // first flips only when an entry is written, so skipped nulls never
                            // leave a leading or doubled separator.
                            if (!first) {
                                stream.write(38)
                            } else {
                                first = false
                            }
                            stream.write(key.toByteArray())
                            stream.write(61)
                            stream.write(encodedValue.toByteArray())
                        }
                    }
                    // Closing the deflater before the buffer is read finishes the compressed
                    // stream and flushes the Base64 encoder, so toString sees the complete output;
                    // read earlier, the body would be truncated.
                    stream.close()
                    buffer.toString()
                }
            }
        } catch (error: Throwable) {
            TextUtil.appendAndLog(error, StringBuilder("EncryptionUtils: Cannot encode message - "), null)
        }

        val requestBody = EncodedRequest(requestUrl, encoded)
        val loader = request.loader
        Objects.requireNonNull(loader)
        val tracker = AdTracker()
        val requestMetrics = request.metrics
        requestMetrics.start()
        val startTime = System.currentTimeMillis()
        val failedHosts = StringBuilder()
        val headers = HashMap<String, String>()
        val hosts = request.hosts
        // last is -1 for an empty host list, which stops the loop on its first pass with data and
        // lastResponse both null; that case is reported as NO_RESPONSE.
        val last = hosts.size - 1
        var lastResponse: HttpResponse? = null
        var index = 0
        var loaderContext: Context
        var loaderConfig: AdRequestConfig
        var data: String?
        // 依次尝试各个主机，直到拿到VAST或JSON数据
        do {
            // Config and context are read again from the loader and the request on every pass, and
            // the values from the final pass are the ones used for parsing and processing after
            // the loop.
            loaderConfig = loader.config as AdRequestConfig
            loaderContext = request.context
            // Reached only for an empty host list; otherwise the index == last check further down
            // ends the loop.
            if (index > last) {
                data = null
                break
            }
            val host = hosts[index] as String
            // Each host gets its own https URL on the mobile path, built with the loader config's
            // slot id.
            val hostUrl = TextUtil.concat("https://", host, "/mobile/")
            Objects.requireNonNull(request.urlProvider)
            val hostRequestUrl = StringConcat.append(StringBuilder().append(hostUrl), loaderConfig.slotId, "/")
            ArrayList<Any?>()
            ArrayList<Any?>()
            HashSet<Any?>()
            HashSet<Any?>()
            HashSet<Any?>()
            HashSet<Any?>()
            ArrayList<Any?>()
            ArrayList<Any?>()
            // Every host is sent the same post data; headers is shared across passes and carries
            // X-Failed-Hosts from the second attempt on.
            val response = tracker.request(hostRequestUrl, requestBody.postData, headers, loaderContext)
            // A failed response still becomes lastResponse, with null data, so its status can be
            // mapped to an error if no host succeeds.
            val result = if (response.success) {
                TaggedPair(27, response, response.data as String?)
            } else {
                TaggedPair(27, response, null)
            }
            lastResponse = result.first as HttpResponse
            data = result.second as String?
            if (data == null) {
                AdLog.debug(null, "AdResponseParser: Null data")
            } else {
                // Everything up to and including the space character is trimmed from both ends
                // before the body is classified, so padded bodies still match.
                val trimmed = data.trim { it <= ' ' }
                if (trimmed.length != 0) {
                    val content = trimmed.trim { it <= ' ' }
                    // Data starting with <VAST or <?xml, or wrapped in braces, ends the loop and
                    // is kept. Anything else, including null or blank data, counts as a failure
                    // for this host.
                    if (content.startsWith("<VAST") || content.startsWith("<?xml")) {
                        AdLog.debug(null, "AdResponseParser: Vast is received")
                        break
                    }
                    if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
                        AdLog.debug(null, "AdResponseParser: JSON is received")
                        break
                    }
                    AdLog.debug(null, "AdResponseParser: Unsupported data is received")
                } else {
                    AdLog.debug(null, "AdResponseParser: Empty data")
                }
            }
            // On the last host a rejected body is dropped by setting data to null, so unsupported
            // text never reaches the parser.
            if (index == last) {
                data = null
                break
            }
            if (failedHosts.length != 0) {
                failedHosts.append(",")
            }
            failedHosts.append(host)
            // Failed hosts are collected comma-separated. For example, with hosts a, b and c: if a
            // fails, b is sent X-Failed-Hosts: a, and if b fails too, c is sent a,b.
            headers["X-Failed-Hosts"] = failedHosts.toString()
            index++
        } while (true)

        val listener = request.listener
        if (data == null) {
            if (lastResponse == null) {
                listener.onResult(null, AdErrorCode.NO_RESPONSE)
            } else {
                val code = lastResponse.code
                val description = code.toString() + " \u2013 " + (lastResponse.message as String?)
                // The last status chooses the error. 200 maps to INVALID_DATA because the host
                // answered successfully but its data was rejected. An unlisted code such as 502
                // gets a new error code whose text joins the code and the response message.
                val error = when (code) {
                    403 -> AdErrorCode.FORBIDDEN
                    404 -> AdErrorCode.NOT_FOUND
                    408 -> AdErrorCode.TIMEOUT
                    500 -> AdErrorCode.SERVER_ERROR
                    504 -> AdErrorCode.TIMEOUT
                    200 -> AdErrorCode.INVALID_DATA
                    else -> AdErrorCode(description)
                }
                listener.onResult(null, error)
            }
        } else {
            val parseStart = System.currentTimeMillis()
            // Phase 1 runs from just before the host loop to the start of parsing, so it includes
            // every failed attempt.
            requestMetrics.record(1, parseStart - startTime)
            val hostList = ArrayList<Any?>()
            val factory = loader.factory as AdFactory
            val parser = factory.parser()
            val errorHolder = androidx.compose.foundation.lazy.layout.n_2(25, false)
            // errorHolder is passed through parsing, chain following and processing, and its c
            // member is what the listener finally receives as the error. The parser fills
            // hostList.
            var result = parser.parse(
                data,
                requestBody,
                null,
                loader.config as AdRequestConfig,
                loader.settings as AdSettings,
                requestMetrics,
                hostList,
                errorHolder,
                loaderContext
            )
            requestMetrics.record(2, System.currentTimeMillis() - parseStart)
            // Hosts reported by the parser are stored comma-joined under hosts; an empty list
            // stores null.
            val hostsValue = if (hostList.isEmpty()) null else TextUtils.join(",", hostList)
            request.environment.putParam("hosts", hostsValue)
            // When the factory has a chain, following it replaces the parsed result before
            // processing, and that time falls outside both phase 2 and phase 3.
            if (factory.hasChain()) {
                result = loader.followChain(requestBody.chainData, result, parser, tracker, requestMetrics, errorHolder, loaderContext)
            }
            val processStart = System.currentTimeMillis()
            // Processing is skipped for a null result, so the listener can receive null together
            // with whatever error the holder has.
            val processed = if (result != null) {
                factory.processor().process(result, loaderConfig, errorHolder, loaderContext)
            } else {
                result
            }
            requestMetrics.record(3, System.currentTimeMillis() - processStart)
            listener.onResult(processed, errorHolder.c as AdErrorCode?)
        }
    }

    /**
     * Once the API call throws NoSuchMethodError, the shared flag is cleared, and this call and
     * every later call, on any instance, read view.alpha directly.
     */
    fun getTransitionAlpha(view: View): Float {
        if (LegacyViewUtils.useAlphaApi) {
            try {
                return AlphaApiHelper.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                LegacyViewUtils.useAlphaApi = false
            }
        }
        return view.alpha
    }

    fun setViewVisibility(view: View, visibility: Int) {
        // mViewFlags is looked up once per process. viewFlagsResolved is set even when the lookup
        // fails, and with no field every call does nothing.
        if (!LegacyViewUtils.viewFlagsResolved) {
            try {
                LegacyViewUtils.viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                LegacyViewUtils.viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            LegacyViewUtils.viewFlagsResolved = true
        }

        val field = LegacyViewUtils.viewFlagsField
        if (field != null) {
            try {
                // Keeps every bit outside the mask and ORs in visibility; for example, flags 0x14
                // with visibility 0x8 gives 0x10 | 0x8 = 0x18. visibility is ORed in unmasked, so
                // it should use only mask bits. IllegalAccessException is ignored and leaves the
                // view unchanged.
                val flags = field.getInt(view)
                // 0xc为可见性标志位掩码
                LegacyViewUtils.viewFlagsField!!.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    fun setTransitionAlpha(view: View, value: Float) {
        if (LegacyViewUtils.useAlphaApi) {
            try {
                AlphaApiHelper.setTransitionAlpha(view, value)
            } catch (e: NoSuchMethodError) {
                // On the first NoSuchMethodError the value is still applied through view.alpha, so
                // this call takes effect, and later calls skip the API.
                LegacyViewUtils.useAlphaApi = false
                view.alpha = value
            }

        } else {
            view.alpha = value
        }
    }

    fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // setFrame(int, int, int, int) is looked up by reflection once per process; a failed
        // lookup is logged and remembered, and every later call then does nothing.
        if (!LegacyViewUtils.setFrameResolved) {
            try {
                val varargs = arrayOfNulls<Class<*>>(4)
                varargs[0] = Int::class.javaPrimitiveType
                varargs[1] = Int::class.javaPrimitiveType
                varargs[2] = Int::class.javaPrimitiveType
                varargs[3] = Int::class.javaPrimitiveType
                LegacyViewUtils.setFrameMethod = View::class.java.getDeclaredMethod(
                    "setFrame",
                    *varargs
                )
                LegacyViewUtils.setFrameMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }

            LegacyViewUtils.setFrameResolved = true
        }

        val method = LegacyViewUtils.setFrameMethod
        if (method != null) {
            try {
                // Access errors are silently ignored, while an exception thrown inside setFrame is
                // rethrown as a RuntimeException carrying the original cause.
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    fun transformMatrixToGlobal(view: View, matrix: Matrix) {
        if (LegacyViewUtils.inverseMatrixApi) {
            try {
                MatrixApiHelper.transformMatrixToGlobal(view, matrix)
            } catch (e: NoSuchMethodError) {
                // After the first NoSuchMethodError the flag stays cleared, and every later call
                // leaves matrix unchanged; transformMatrixToLocal checks its own separate flag.
                LegacyViewUtils.inverseMatrixApi = false
            }
        }
    }

    fun transformMatrixToLocal(view: View, matrix: Matrix) {
        if (LegacyViewUtils.transformMatrixApi) {
            try {
                MatrixApiHelper.transformMatrixToLocal(view, matrix)
            } catch (e: NoSuchMethodError) {
                LegacyViewUtils.transformMatrixApi = false
            }
        }
    }

    /**
     * Unnamed components are added unchanged. Each named one is rebuilt with the same fields
     * except its factory, which becomes a NamedFactory holding the name and the original
     * component. Output order follows registrar.components, and every element must be a Component.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<Component> {
        val list = ArrayList<Component>()
        for (item in registrar.components as List<Component>) {
            var component = item
            val name = component.name
            if (name != null) {
                val factory = NamedFactory(16, name, component)
                val type = component.type
                val events = component.events
                val interfaces = component.interfaces
                val dependencies = component.dependencies
                val instantiation = component.instantiation
                component = Component(name, interfaces, dependencies, instantiation, type, factory, events)
            }
            list.add(component)
        }
        return list
    }
}
