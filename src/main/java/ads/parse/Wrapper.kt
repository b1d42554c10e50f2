/*
 * Wraps one untyped target object and implements many unrelated callback interfaces by casting
 * that target to whatever type each method needs. One class can therefore act as a bitmap cache
 * writer, state collector, menu callback, pager command, network call handler, text-size writer
 * and DASH manifest load callback. Constructors choose the target: a repository, an object picked
 * by an integer kind, or nothing. The casts run on every call, so calling a method whose type
 * doesn't match the stored target throws ClassCastException. The longest path, onLoadCompleted,
 * checks a loaded manifest for staleness, stores it on the stream source, then resolves a clock
 * offset before calling processManifest.
 */
package ads.parse

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewpager2.widget.ViewPager2
import app.actions.ImageViewModel
import app.actions.StateFlowView
import app.callback.MessageReporter
import app.callback.ReporterFactory
import app.collections.AtomicMapHolder
import app.core.CoreModule
import app.defaults.Defaults
import app.flow2.AwaitBodyKt
import app.holders.Holders
import app.tasks.AwaitHandle
import bitmapstore.StrongCache
import coil.memory.MemoryCache
import collection.KeyedMap
import emoji.EmojiLoader
import emojistate.EmojiStateCallback
import factory.EntryFactory
import fixedstate.ConstantState
import flowstate.StateReader
import futures.Failure
import futures.FutureBase
import hashing.HashUtils
import imagecache.BitmapCache
import imagecache.CachedBitmap
import app.ui.common.UrlBuilder
import ime.FocusedViewTask
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import lookup.EntryLookup
import media.common.ContentParseException
import media.dash.DashStreamSource
import media.dash.IsoDateParser
import media.dash.TimestampCallback
import media.errors.StaleManifestException
import media.events.LoadInfo
import media.manifest.StreamManifest
import media.retry.RetryDecision
import media.timing.MediaUtil
import media.timing.Trace
import media.upstream.CleartextBlockedException
import media.upstream.LoadCallback
import media.upstream.LoadRunner
import media.upstream.LoadTask
import media.upstream.ParsedLoadTask
import media.upstream.SourceException
import media.upstream.UnexpectedLoadException
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import net.CallFuture
import net.CallHandler
import net.RemoteCall
import org.json.JSONObject
import pager.PageAccessibilityProvider
import pages.PageCommand
import registry.RegistryEntry
import runtime.Composables
import runtime.NoValue
import runtime.ValueState
import shapes.LayoutSolver
import shapes.PathShapeOutline
import shapes.ShapeOutline
import shapes.ShapePath
import app.repository.RemoteStorageHolder
import app.repository.SyncRepository
import typing.TypeSource
import units.ReadingDirection
import units.ScreenDensity
import units.SizeTypes
import units.TextSizes
import validation.SmsCodeValidator
import work.TaskFuture

// Routes every interface call to the object held in [target].
open class Wrapper(
    @JvmField var target: Any?,
) : TypeSource, LayoutSolver, EntryLookup,
    EntryFactory,
    StateReader,
    LoadCallback,
    CallHandler,
    BitmapCache,
    androidx.appcompat.widget.k0_2,
    MenuCallback, androidx.appcompat.widget.o_2,
    PageCommand {
    /**
     * Only methods that cast target to a type this repository has can be used on a wrapper built
     * this way.
     */
    constructor(repo: SyncRepository) : this(target = repo)

    /**
     * Kind 12 gives a fresh AtomicMapHolder, which is what submitDefinition casts to. Kind 14
     * gives Defaults.create(). Any other kind, for example 0, gives the reporter that
     * ReporterFactory returns for CoreModule.
     */
    constructor(kind: Int) : this(
        target = when (kind) {
            12 -> AtomicMapHolder()
            14 -> Defaults.create()
            else -> ReporterFactory.forClass(CoreModule::class.java)
        },
    )

    constructor(repo: RemoteStorageHolder) : this(target = repo)

    /**
     * With a null target, hideKeyboard and focusView do nothing and getType returns null. Methods
     * that cast without a question mark throw instead.
     */
    constructor() : this(target = null)

    /**
     * The bitmap's size is measured first and passed with the key, bitmap and extras, so the
     * strong cache gets the size without measuring it again.
     */
    override fun putCache(data: MemoryCache.Key, value: Bitmap, extras: Map<String, String>) {
        val measuredBytes = UrlBuilder.bitmapSize(value)
        (target as StrongCache).set(data, value, extras, measuredBytes)
    }

    /**
     * Waits until the view model's state flow yields its first value, then returns that value. The
     * 0 is passed to StateFlowView as given.
     */
    override fun collectState(awaiter: AwaitHandle): Any? {
        val request = target as ImageViewModel
        val stateFlow = request.stateFlow
        return AwaitBodyKt.awaitFirst(StateFlowView(stateFlow, 0), awaiter)
    }

    fun submitDefinition(definition: SmsCodeValidator) {
        val jobs = target as AtomicMapHolder

        // Looks up this holder's entry for the definition and hands it to Holders.consume.
        Holders.consume(jobs[definition])
    }

    override fun logMessage(message: String) {
        val requestContent = target as MessageReporter

        requestContent
            .logInfo(message)
    }

    /**
     * Size, direction and density are ignored, so the outline depends only on the target path.
     */
    override fun createPainter(size: Long, direction: ReadingDirection, density: ScreenDensity): ShapeOutline =
        PathShapeOutline(target as ShapePath)

    /**
     * Reads never hit: this returns null for every key.
     */
    override fun getCacheEntry(key: MemoryCache.Key): CachedBitmap? = null

    /**
     * Target must be a Parcel; both write helpers forward directly to it.
     */
    fun writeByte2(value: Byte) = (target as Parcel).writeByte(value)

    fun writeFloat2(value: Float) = (target as Parcel).writeFloat(value)

    /**
     * Writes a packed text size as a type byte, followed by a float only when the type is not the
     * zero type. For example, a value whose type matches the second constant writes byte 1 and
     * then its float.
     */
    fun writeTextUnit(value: Long) {
        val type = TextSizes.typeOf(value)

        // the unit type is written as a code of 0, 1 or 2
        var typeCode = 0
        // A type that matches none of the three constants also stays at code 0.
        if (!SizeTypes.matches(type, 0L)) {
            if (SizeTypes.matches(type, 4294967296L)) {
                typeCode = 1
            } else if (SizeTypes.matches(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())

        // a zero type is written without a value
        if (!SizeTypes.matches(TextSizes.typeOf(value), 0L)) {
            writeFloat2(TextSizes.valueOf(value))
        }
    }

    /**
     * Hides the soft keyboard for the view's window token with flags 0. A null target skips the
     * call.
     */
    fun hideKeyboard() {
        (target as View?)?.run {
            val localManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            localManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Returns early when there is no target view.
     */
    fun focusView() {
        val elem = target as View? ?: return

        val view =
            if (!elem.isInEditMode && !elem.onCheckIsTextEditor()) {
                // the view is not an editor, so take the view that currently has focus in its hierarchy
                elem.rootView.findFocus()
            } else {
                // in other case we set focus to current
                elem.requestFocus()

                elem
            }

        // When nothing in the hierarchy has focus, the root's content view is used instead.
        val stable = view ?: elem.rootView.findViewById<View>(android.R.id.content)

        // The task is posted only when the chosen view's window has focus. Posting runs it later
        // on the view's UI thread rather than inline.
        if (stable != null && stable.hasWindowFocus()) {
            val runnable = FocusedViewTask(stable, 0)

            stable.post(runnable)
        }
    }

    /**
     * Passes this wrapper along so HashUtils can call back into it while resolving the response.
     */
    override fun parseResult(s: String, response: JSONObject) = HashUtils.resolve(this, s, response)

    /**
     * The future is created before the call is enqueued, and the enqueued MultiHolder (kind 22)
     * wraps it. The future is returned at once, before the call completes.
     */
    override fun awaitResponse(callback: RemoteCall): Any {
        val continuationService = CallFuture(callback)

        callback.enqueue(MultiHolder(continuationService, 22))

        return continuationService
    }

    /**
     * The parameter shadows the field, hence this.target. A missing key yields null; a value of
     * another type throws.
     */
    override fun get(target: String): RegistryEntry? = (this.target as KeyedMap<*, *>)[target] as RegistryEntry?

    override fun getType(): Type? = target as Type?

    fun setError(flag: Exception) {
        // Completes the future with a Failure only if it has no value yet. compareAndSetValue from
        // null lets only the first completion win, and complete runs only for that winner, so
        // later errors are dropped.
        val channel = target as TaskFuture

        val component = Failure(flag)

        if (FutureBase.atomicHelper.compareAndSetValue(channel, null, component)) {
            FutureBase.complete(channel)
        }
    }

    /**
     * Reports a load-canceled event with an empty LoadInfo and the task's type. The timing and
     * released arguments are not used.
     */
    override fun onLoadStarted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        loadable as ParsedLoadTask
        (target as DashStreamSource)
            .run {
                val loadInfo = LoadInfo()

                eventDispatcher.loadCanceled(loadInfo, loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
            }
    }

    /**
     * Handles a finished manifest load: reject stale dynamic manifests with a bounded retry, store
     * the new one, record load timing, then process it, first resolving the clock offset on an
     * initial dynamic load.
     */
    override fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        loadable as ParsedLoadTask
        (target as DashStreamSource).run {

            val idSource = LoadInfo.idSource

            val playerMsg = loadable.loadTaskId

            val playerId = loadable.dataSource.lastUri

            val wrapper = LoadInfo()

            eventDispatcher.loadCompleted(wrapper, loadable.type)

            // The parsed result must be a StreamManifest, otherwise the cast throws.
            val newManifest = loadable.result as StreamManifest
            val oldManifest = manifest
            // With no previous manifest the count is 0, so the loop below does nothing on the
            // first load.
            val oldPeriodCount = oldManifest?.periods?.size ?: 0
            var removedPeriodCount = 0

            val newFirstPeriodStartMs = newManifest.getPeriod(0).startMs

            // count the old periods that start before the first period of the new manifest
            while (removedPeriodCount < oldPeriodCount && manifest!!.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartMs) {
                removedPeriodCount++
            }

            // Only dynamic manifests are checked for staleness; static ones are always accepted.
            if (newManifest.dynamic) {
                val isManifestStale =
                    if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                        Trace.warn("DashMediaSource", "Loaded out of sync manifest")
                        true
                    } else if (expiredManifestPublishTimeUs == -9223372036854775807L ||
                        newManifest.publishTimeMs * 1000L > expiredManifestPublishTimeUs
                    ) {
                        staleManifestReloadAttempt = 0
                        false
                    } else {
                        Trace.warn(
                            "DashMediaSource",
                            "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " + expiredManifestPublishTimeUs,
                        )
                        true
                    }

                if (isManifestStale) {
                    // Post-increment means repeatCount holds the old value, so the first stale
                    // load compares 0 against the policy's minimum retry count.
                    val repeatCount = staleManifestReloadAttempt++

                    val canRetry = repeatCount < loadErrorHandlingPolicy.minimumRetryCount(loadable.type)

                    if (canRetry) {
                        // The delay grows by 1 s per attempt, capped at 5 s. The first retry waits
                        // 0 ms, the second 1000 ms, and the sixth and later 5000 ms.
                        val delayMillis = Math.min((staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                        handler.postDelayed(refreshManifestRunnable, delayMillis)
                        // Returns without storing the manifest, so the previous one stays in use
                        // until the refresh runs.
                        return
                    }

                    // Once retries run out, the error is recorded and the new manifest is
                    // discarded.
                    manifestFatalError = StaleManifestException()
                    return
                }
            }

            manifest = newManifest

            // A pending load stays pending only while manifests are dynamic; a static manifest
            // clears the flag.
            manifestLoadPending = manifestLoadPending and newManifest.dynamic

            // The start time is derived by subtraction: 5000 ms elapsed with a 300 ms load gives
            // 4700 ms.
            manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs

            manifestLoadEndTimestampMs = elapsedRealtimeMs

            // The lock makes the compare-and-replace of manifestUri a single step against other
            // threads.
            synchronized(manifestUriLock) {
                val loadedUri = loadable.dataSpec.uri

                // Reference equality: the URI is updated only if nobody replaced it during the
                // load. It becomes the manifest's own location, or the last URI actually read.
                val uriUnchanged = loadedUri === manifestUri

                if (uriUnchanged) {
                    manifestUri = manifest!!.location ?: loadable.dataSource.lastUri
                }
            }

            when {
                // On a refresh, firstPeriodId shifts by the number of removed periods, and the
                // clock offset is not resolved again.
                oldPeriodCount != 0 -> {
                    firstPeriodId += removedPeriodCount
                    processManifest(true)
                }

                // A first dynamic load needs a clock offset before processing; a first static load
                // goes straight to processManifest.
                manifest!!.dynamic -> {
                    val timing = manifest!!.utcTiming

                    // With no timing element, the offset is fetched over NTP.
                    if (timing == null) {
                        loadNtpTimeOffset()
                    } else {
                        val scheme = timing.schemeIdUri as String?

                        if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") ||
                            MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")
                        ) {
                            try {
                                // The offset is the server time minus the load end. For example, a
                                // parsed time of 100000 ms with an end of 40000 ms gives 60000 ms.
                                // A parse failure still processes the manifest, keeping the
                                // previous offset.
                                elapsedRealtimeOffsetMs =
                                    MediaUtil.parseXsDateTime(timing.value as String?) - manifestLoadEndTimestampMs
                                processManifest(true)
                            } catch (e: ContentParseException) {
                                Trace.error("DashMediaSource", "Failed to resolve time offset.", e)
                                processManifest(true)
                            }
                        } else if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") ||
                            MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                        ) {
                            // Processing is deferred here: the date is loaded from the timing URL
                            // as a type-5 task, and TimestampCallback receives the result.
                            val parser = IsoDateParser()
                            val timingLoadable =
                                ParsedLoadTask(dataSource, Uri.parse(timing.value as String?), 5, parser)
                            loader.startLoading(timingLoadable, TimestampCallback(this), 1)
                            eventDispatcher.loadStarted(
                                LoadInfo(timingLoadable.dataSpec),
                                timingLoadable.type,
                                -1,
                                null,
                                0,
                                null,
                                -9223372036854775807L,
                                -9223372036854775807L,
                            )
                        } else if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") ||
                            MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                        ) {
                            // Same deferred load as above, but the response is parsed by
                            // SmsCodeValidator.
                            val parser = SmsCodeValidator()
                            val timingLoadable =
                                ParsedLoadTask(dataSource, Uri.parse(timing.value as String?), 5, parser)
                            loader.startLoading(timingLoadable, TimestampCallback(this), 1)
                            eventDispatcher.loadStarted(
                                LoadInfo(timingLoadable.dataSpec),
                                timingLoadable.type,
                                -1,
                                null,
                                0,
                                null,
                                -9223372036854775807L,
                                -9223372036854775807L,
                            )
                        } else if (MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") ||
                            MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")
                        ) {
                            loadNtpTimeOffset()
                        } else {
                            // An unknown scheme is logged, and the manifest is processed without a
                            // new offset.
                            Trace.error(
                                "DashMediaSource",
                                "Failed to resolve time offset.",
                                IOException("Unsupported UTC timing scheme"),
                            )
                            processManifest(true)
                        }
                    }
                }

                else -> processManifest(true)
            }
        }
    }

    /**
     * Decides whether a failed manifest load is retried, reports the error, and returns the
     * decision to the loader.
     */
    override fun onLoadError(
        loadable: LoadTask,
        error: IOException,
        code: Int,
    ): RetryDecision {
        loadable as ParsedLoadTask

        return (target as DashStreamSource).run {
            val loadInfo = LoadInfo()

            val retryDelayMs =
                when {
                    // These four error types are never retried.
                    error is ContentParseException || error is FileNotFoundException ||
                        error is CleartextBlockedException || error is UnexpectedLoadException ->
                        -9223372036854775807L

                    else -> {
                        // Walks the whole cause chain; a SourceException with reason 2008 anywhere
                        // in it stops retries.
                        var cause: Throwable? = error
                        while (cause != null) {
                            if (cause is SourceException && cause.reason == 2008) {
                                break
                            }
                            cause = cause.cause
                        }
                        // a cause with reason 2008 is not retried
                        if (cause == null) {
                            // Uses code as the attempt number: code 1 gives 0 ms, code 3 gives
                            // 2000 ms, and code 6 or more gives 5000 ms.
                            Math.min((code - 1) * 1000, 5000).toLong()
                        } else {
                            -9223372036854775807L
                        }
                    }
                }

            // The sentinel delay maps to NO_RETRY; any other delay becomes a retry after that many
            // ms.
            val decision =
                when (retryDelayMs) {
                    -9223372036854775807L -> LoadRunner.NO_RETRY
                    else -> RetryDecision(0, retryDelayMs, false)
                }

            // The dispatcher is told the error is final exactly when no retry follows.
            val terminate = !decision.isRetry()

            eventDispatcher.loadError(loadInfo, loadable.type, error, terminate)

            decision
        }
    }

    /**
     * Page changes are ignored.
     */
    override fun onPageChanged(index: Int) {
    }

    /**
     * For a submenu, the whole root menu closes first. The close is then forwarded to the target's
     * f callback, if one is set.
     */
    override fun onCloseMenu(
        menu: MenuModel,
        id: Boolean,
    ) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }

        val base = target as androidx.appcompat.widget.k_2

        val callbackMenu = base.f

        callbackMenu?.onCloseMenu(menu, id)
    }

    /**
     * Returns false for the menu held in d. Any other menu must be a SubMenuModel; it is forwarded
     * to f, with false returned when f is null.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val activity = target as androidx.appcompat.widget.k_2

        if (menu === activity.d) {
            return false
        }

        menu as SubMenuModel

        return activity
            .f
            ?.onOpenSubMenu(menu)
            ?: false
    }

    /**
     * The next index comes from the clicked view, but it is the provider's pager that moves, with
     * smooth scrolling, and only when its s flag is true. The method returns true in every case.
     */
    override fun onNextPageClick(view: View): Boolean {
        val clickedPager = view as ViewPager2
        val nextItem = clickedPager.getCurrentItem() + 1

        val container = target as PageAccessibilityProvider<*>

        val targetPager = container.viewPager
        targetPager as ViewPager2

        if (targetPager.s) {
            targetPager.d(nextItem, true)
        }

        return true
    }

    companion object {
        /**
         * Volatile so a write from one thread is seen by readers on other threads.
         */
        @JvmField
        @Volatile
        var cachedInstance: Wrapper? = null

        /**
         * Adds each value as a separate request property, so a header with several values keeps
         * all of them. A key with an empty list adds nothing.
         */
        @JvmStatic
        fun addRequestHeaders(
            connection: HttpURLConnection,
            parsedGuildId: Map<String, List<String>>,
        ) {
            parsedGuildId
                .entries
                .forEach { (key, values) ->
                    values.forEach { connection.addRequestProperty(key, it) }
                }
        }
    }

    /**
     * A loader state of 1 returns a constant true state. Otherwise a mutable false state is
     * created and handed, with this wrapper, to an EmojiStateCallback registered on the loader.
     */
    fun createBooleanState(): ValueState {
        val testCase = EmojiLoader.instance()

        val isAtDeathThreshold = testCase.loadState() == 1

        return if (isAtDeathThreshold) {
            ConstantState(true)
        } else {
            val deathStateless =
                Composables
                    .createMutableState(false, NoValue.policy)

            testCase.registerInitCallback(EmojiStateCallback(deathStateless, this))

            deathStateless
        }
    }
}
