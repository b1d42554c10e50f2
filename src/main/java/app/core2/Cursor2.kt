// Library internals that the build tool merged into this file, out of the build (the real libraries serve
// them); the project's own part of it stands in Cursor2Project.kt.
package app.core2

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.B_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.O
import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi19
import app.accessibility.NodeProviderApi26
import app.accessibility.ResultDispatcher
import app.analytics.SendMetricaEvent
import app.collection.ScatterHashMap
import app.collection.ScatterHashSet
import app.config.ConfigBundle
import app.config.ConfigSettings
import app.config.ConfigSource
import app.graphics.BitmapConfigs
import app.image.ImageEventListener
import app.image.ImageLoaderImpl
import app.image.decode.DataSource
import app.image.intercept.InterceptorChain
import app.image.key.Keyer
import app.image.memory.CachedValue
import app.image.memory.MemoryCacheImpl
import app.image.memory.WeakEntry
import app.image.request.ImageRequest
import app.image.request.RequestOptions
import app.image.request.SuccessResult
import app.image.size.PixelDimension
import app.image.size.Scale
import app.image.size.Size
import app.image.transform.ImageTransformation
import app.image.util.RequestSizes
import app.menu.MenuBuilder
import app.menu.MenuBuilderCallback
import app.menu.MenuPresenterCallback
import app.network.HttpStatusException
import app.network.http.AwaitingContinuation
import app.network.http.HttpCall
import app.network.http.HttpCallback
import app.network.http.HttpResponse
import app.player.ads.MediaLoadable
import app.player.ads.MediaLoader
import app.player.loader.Loader
import app.player.loader.LoaderCallback
import app.player.loader.LoaderErrorThrower
import app.player.media.MediaPeriodImpl
import app.player.source.SequenceableLoader
import app.player.upstream.LoadErrorAction
import app.props.PropertyReader
import app.repository.RemoteStoreRepository
import app.repository.Repo
import app.repository.SyncRepository
import app.serialization.Descriptor
import app.serialization.schema.SchemaKey
import app.shared.SharedComponent
import app.text.HandleState
import app.text.input.TextFieldValue
import app.text.range.TextRanges
import app.text.selection.SelectionManager
import app.view.ContentInfoApi31
import app.view.ContentInfoBuilder
import app.view.ContentPayload
import app.view.KeyboardControllerApi30
import app.view.MenuProvider
import app.view.SelectionAdjustment
import app.widget.PlatformContentInfo
import app.widget.ViewBridge
import coil.memory.MemoryCache
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each constructor sets kind and target, and each method casts target to the type that one
 * constructor stores, so calling a method on an instance built by a different constructor fails
 * with ClassCastException. Methods that serve two roles, such as the menu callbacks, branch on
 * kind to pick the matching cast.
 */
open class Cursor2 : ContentInfoBuilder, SequenceableLoader, LoaderErrorThrower, HttpCallback,
    LoaderCallback<MediaLoadable>, MenuPresenterCallback, MenuBuilderCallback {
    /**
     * Builds the memory cache key for an image request. An explicit key on the request always
     * wins. Otherwise the first registered keyer whose class accepts the data and returns a
     * non-null string supplies the base. Transformations then add extras: for two transformations
     * the key gets coil#transformation_0, coil#transformation_1 and coil#transformation_size set
     * to options.size as a string.
     */
    fun newCacheKey(request: ImageRequest, data: Any, options: RequestOptions, eventListener: ImageEventListener?): MemoryCache.Key? {
        val memoryCacheKey = request.memoryCacheKey
        if (memoryCacheKey != null) {
            return memoryCacheKey
        }
        // Keyers are (keyer, class) pairs and are tried in registration order, so an earlier match
        // shadows a later one.
        val keyers = (target as ImageLoaderImpl).components.keyers
        val size = keyers.size
        var index = 0
        var base: String? = null
        while (index < size) {
            val entry = keyers[index]
            val keyer = entry.first as Keyer<Any>
            // isAssignableFrom accepts the data's runtime class or any subclass of the registered
            // class.
            if ((entry.second as Class<*>).isAssignableFrom(data.javaClass)) {
                base = keyer.key(data, options)
                if (base != null) {
                    break
                }
            }
            index++
        }
        // With no base there is nothing to build extras on, so the request gets no memory key at
        // all.
        if (base == null) {
            return null
        }
        val parameterMap = request.parameters.parameterMap
        val memoryKeys: Map<String, String>
        if (parameterMap.isEmpty()) {
            memoryKeys = emptyMap()
        } else {
            memoryKeys = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            if (iterator.hasNext()) {
                // parameter entries never carry a memory cache key
                iterator.next()
                throw ClassCastException()
            }
        }
        val transformations = request.transformations
        // With no extras to add, the key holds only the base string.
        if (transformations.isEmpty() && memoryKeys.isEmpty()) {
            return MemoryCache.Key(base)
        }
        val extras = memoryKeys.toMutableMap()
        if (!transformations.isEmpty()) {
            val transformationCount = transformations.size
            for (i in 0 until transformationCount) {
                val transformation = transformations[i] as ImageTransformation
                extras["coil#transformation_$i"] = transformation.cacheKey
            }
            // The output of a transformation depends on the target size, so the size is part of
            // the key. getCachedValue compares this string with the requested size before it
            // reuses the entry.
            extras["coil#transformation_size"] = options.size.toString()
        }
        return MemoryCache.Key(base, extras)
    }

    fun onReset() {}

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onLoadCanceled(loadable: MediaLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    /**
     * Each key maps either to a single scope or to a ScatterHashSet of scopes, as add builds them.
     * Returns true only when the scope was actually present.
     */
    fun remove(key: Any?, scope: Any?): Boolean {
        val map = target as ScatterHashMap<Any?, Any?>
        val value = map.get(key)
        var removed = false
        if (value == null) {
            return false
        }
        if (value is ScatterHashSet<*>) {
            val set = value as ScatterHashSet<Any?>
            val wasRemoved = set.remove(scope)
            // A set that has become empty drops its key, so no empty sets stay in the map.
            if (wasRemoved && set.isEmpty()) {
                map.remove(key)
            }
            return wasRemoved
        }
        // A single stored scope is matched with equals here, while removeScope matches single
        // values by identity.
        if (value == scope) {
            map.remove(key)
            removed = true
        }
        return removed
    }

    /**
     * Removes scope from every key in the map by walking the map's metadata directly, eight
     * control bytes per long. Keys whose set becomes empty, or whose single value is this scope,
     * are removed.
     */
    fun removeScope(scope: Any?) {
        val map = target as ScatterHashMap<Any?, Any?>
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                var slots = metadata[groupIndex]
                // skip groups whose eight control bytes are all empty or deleted
                if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every group before lastIndex and 7 for the group at lastIndex.
                    // For groupIndex 1 and lastIndex 3, the difference is -2, its inv is 1, and 1
                    // ushr 31 is 0, so 8 slots. At groupIndex equal to lastIndex, the inv of 0 is
                    // -1, ushr 31 gives 1, so 7 slots.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // a control byte below 0x80 marks a full slot
                        if ((slots and 0xffL) < 128L) {
                            // Each group covers eight slots, so group 2, slot 3 maps to values
                            // index 19.
                            val index = (groupIndex shl 3) + slot
                            val value = map.values[index]
                            val shouldRemove: Boolean
                            if (value is ScatterHashSet<*>) {
                                val set = value as ScatterHashSet<Any?>
                                set.remove(scope)
                                shouldRemove = set.isEmpty()
                            } else {
                                shouldRemove = value === scope
                            }
                            if (shouldRemove) {
                                map.removeValueAt(index)
                            }
                        }
                        // Shifting right by 8 brings the next slot's control byte into the low
                        // byte tested above.
                        slots = slots shr 8
                    }
                    // Only the last group is partial, so finishing it ends the walk.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (groupIndex == lastIndex) {
                    return
                }
                groupIndex++
            }
        }
    }

    /**
     * Applies the drag to the selection, then shows a cursor handle when the resulting range is
     * collapsed and selection handles otherwise.
     */
    fun extendSelection(value: TextFieldValue, position: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment) {
        val state = if (TextRanges.isCollapsed(
                SelectionManager.updateSelection(target as SelectionManager, value, position, isStartHandle, false, adjustment, false)
            )
        ) HandleState.Cursor else HandleState.Selection
        (target as SelectionManager).setHandleState(state)
    }

    /**
     * The loader's own pending error is raised first. Only after that is the period's stored fatal
     * error rethrown.
     */
    override fun maybeThrowError() {
        val period = target as MediaPeriodImpl
        period.loader.maybeThrowError()
        val error = period.fatalError
        if (error != null) {
            throw error
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as B_2).q(menu)
    }

    /**
     * Finishes the platform ContentInfo.Builder held since the kind 1 constructor and wraps the
     * result.
     */
    override fun build(): ContentPayload {
        return ContentPayload(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * Repeats passes until no loader makes progress, and returns whether any pass did. Each pass
     * feeds the loaders that are furthest behind, plus any whose next load is at or before
     * positionUs. Example: loaders at 100 and 500 with positionUs 200 give a minimum of 100, so
     * only the first loader is asked to continue. The loop stops early once every loader reports
     * Long.MIN_VALUE.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            val loaders = target as Array<SequenceableLoader>
            madeProgressThisIteration = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                if (loaderNextLoadPositionUs == nextLoadPositionUs
                    || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    /**
     * This and the other setters forward to the platform builder through the API 31 helper.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi31.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi31.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Always returns true, whether or not a window callback was present to notify.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback = (target as B_2).m.callback
        if (callback != null) {
            // 108 is the feature id of the support action bar
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * For kind 28 the item goes to the Toolbar that owns the ActionMenuView's listener, and false
     * comes back when no listener is set. Every other kind returns false after the cast.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            28 -> {
                val listener = (target as ActionMenuView).A
                return listener != null && ((listener as ViewBridge).owner as Toolbar).H.a(item)
            }
            else -> {
                target as Toolbar
                return false
            }
        }
    }

    /**
     * Returns the minimum buffered position over the loaders that report one. Long.MIN_VALUE marks
     * a finished loader and is skipped. Example: 300, Long.MIN_VALUE and 150 give 150. When every
     * loader is finished, the untouched Long.MAX_VALUE is turned back into Long.MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderBufferedPositionUs = loader.getBufferedPositionUs()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Uses the same minimum rule as getBufferedPositionUs. continueLoading relies on this value to
     * decide which loaders are behind.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * Records scope under key. The first scope is stored bare, and a second distinct scope
     * promotes the value to a set. Example: add(k, a) stores a, add(k, b) stores {a, b}, and
     * add(k, c) stores {a, b, c}. Adding a scope that is identical to the stored one keeps it as
     * it is.
     */
    fun add(key: Any?, scope: Any?) {
        val map = target as ScatterHashMap<Any?, Any?>
        val index = map.findInsertIndex(key)
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.values[index]
        var value = scope
        if (existing != null) {
            if (existing is ScatterHashSet<*>) {
                (existing as ScatterHashSet<Any?>).add(scope)
                value = existing
            } else if (existing !== scope) {
                val set = ScatterHashSet<Any?>()
                set.add(existing)
                set.add(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            // findInsertIndex returns the complement of the free slot for a new key, so inv
            // recovers that slot.
            val slot = index.inv()
            map.keys[slot] = key
            map.values[slot] = value
        } else {
            map.values[index] = value
        }
    }

    /**
     * True as soon as any loader is loading; with no loaders it returns false.
     */
    override fun isLoading(): Boolean {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    fun buildConfig(): ConfigBundle {
        val values = (target as ConfigSource).snapshot()
        val settings = ConfigSettings()
        val bundle = ConfigBundle()
        if (!values.isEmpty()) {
            throw IllegalArgumentException()
        }
        bundle.entries = values
        bundle.settings = settings
        return bundle
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    /**
     * For kind 28 the mode change goes to the ActionMenuView's callback, if one is set. Otherwise
     * each registered provider is notified. CopyOnWriteArrayList iterates over a snapshot, so
     * providers added during the loop are not visited.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            28 -> {
                val callback = (target as ActionMenuView).v
                if (callback != null) {
                    callback.onMenuModeChange(menu)
                }
                return
            }
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.b.u
                if (presenter == null || !presenter.h()) {
                    for (provider in toolbar.H.b as CopyOnWriteArrayList<MenuProvider>) {
                        (provider as O).a.o(menu)
                    }
                }
                return
            }
        }
    }
    override fun onLoadCompleted(loadable: MediaLoadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {}
    /**
     * Every loader gets the same position, with no filtering by state.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Never retries, whatever the error or errorCount.
     */
    override fun onLoadError(loadable: MediaLoadable, error: IOException, errorCount: Int): LoadErrorAction {
        if (!(target as MediaLoader).isReleased) {
            val component = (target as MediaLoader).sharedComponent
        }
        return Loader.DONT_RETRY
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi31.setExtras(target as ContentInfo.Builder, extras)
    }
    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Looks up the map for the descriptor, then the key inside it, and returns null when either is
     * missing.
     */
    fun get(descriptor: Descriptor, key: SchemaKey?): Any? {
        val schemas = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        val fallback: Any? = null
        val value: Any? = if (schemas != null) schemas[key] else null
        return value ?: fallback
    }

    /**
     * Resumes the suspended caller with the failure, so it throws there.
     */
    override fun onFailure(call: HttpCall, error: Throwable) {
        ResultDispatcher.resumeWithThrowable(target as AwaitingContinuation, error)
    }

    /**
     * Returns a memory cached bitmap only if it is still valid for this request. It returns null
     * when memory cache reads are off or there is no cache. The strong cache is checked first.
     * Then the weak cache yields the first entry whose bitmap has not been collected. The
     * candidate then passes the hardware, sampling and size checks below.
     */
    fun getCachedValue(request: ImageRequest, key: MemoryCache.Key, size: Size, scale: Scale): CachedValue? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (target as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
        var cached: CachedValue?
        if (memoryCache != null) {
            cached = memoryCache.strongCache.get(key)
            if (cached == null) {
                val weakCache = memoryCache.weakCache
                // Reading the entry lists and cleaning them both happen under the weak cache's
                // monitor.
                synchronized(weakCache) {
                    val entries = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<Any?>?
                    cached = null
                    if (entries != null) {
                        val entryCount = entries.size
                        for (i in 0 until entryCount) {
                            val entry = entries[i] as WeakEntry
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val candidate: CachedValue? = if (bitmap != null) CachedValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // The comparison uses the value before the increment, so cleanup first
                        // runs on the read that finds the counter at 10.
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        } else {
            cached = null
        }
        val cachedValue = cached
        if (cachedValue != null) {
            val bitmap = cachedValue.bitmap
            val config = bitmap.config
            // A bitmap with a null config is treated as ARGB_8888, so it never counts as a
            // hardware bitmap.
            val isHardware = BitmapConfigs.isHardware(config ?: Bitmap.Config.ARGB_8888)
            var isValid = true
            if (isHardware && !request.allowHardware) {
                isValid = false
            } else {
                val isSampled = cachedValue.extras["coil#is_sampled"] as? Boolean ?: false
                run check@{
                    // When the original size is requested, a sampled, reduced bitmap cannot stand
                    // in for it.
                    if (size == Size.ORIGINAL) {
                        if (isSampled) {
                            isValid = false
                        }
                    } else {
                        val transformationSize = key.extras["coil#transformation_size"]
                        if (transformationSize != null) {
                            // Transformed output is reused only when its stored size string
                            // matches the requested size exactly.
                            isValid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.width
                            // A dimension given in something other than pixels becomes
                            // Int.MAX_VALUE, which the exact branch treats as matching any size.
                            val requestedWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                            val heightDimension = size.height
                            val requestedHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                            val multiplier = com.bumptech.glide.d_2.o(width, height, requestedWidth, requestedHeight, scale)
                            val allowInexactSize = RequestSizes.allowInexactSize(request)
                            if (allowInexactSize) {
                                // The multiplier is capped at 1, so an inexact match never calls
                                // for upscaling. Example: a multiplier of 0.5 on a 200 pixel wide
                                // bitmap gives 100, and |100 - 100| is 0, which is at most 1, so
                                // the entry is accepted.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                if (Math.abs(requestedWidth - width * downsampleMultiplier) <= 1.0
                                    || Math.abs(requestedHeight - downsampleMultiplier * height) <= 1.0
                                ) {
                                    return@check
                                }
                            } else if ((requestedWidth == Int.MIN_VALUE || requestedWidth == Int.MAX_VALUE || Math.abs(requestedWidth - width) <= 1)
                                && (requestedHeight == Int.MIN_VALUE || requestedHeight == Int.MAX_VALUE || Math.abs(requestedHeight - height) <= 1)
                            ) {
                                return@check
                            }
                            // Otherwise the entry is rejected when an exact size is required and
                            // the multiplier is not 1, or when a sampled bitmap would need
                            // upscaling. In any other case it stays valid.
                            if (multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled) {
                                isValid = false
                            }
                        }
                    }
                }
            }
            if (isValid) {
                return cachedValue
            }
        }
        return null
    }

    /**
     * unmodifiableSet returns a view backed by the live set, so later changes show through it. The
     * lock covers only the creation of that view.
     */
    fun asReadOnlySet(): Set<Any?> {
        synchronized(target as HashSet<Any?>) {
            return Collections.unmodifiableSet(target as HashSet<Any?>)
        }
    }

    /**
     * A 2xx-style success resumes the caller with the body. Any other status resumes it with an
     * HttpStatusException that carries the response.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val isSuccessful = response.raw.isSuccessful()
        val continuation = target as AwaitingContinuation
        if (isSuccessful) {
            ResultDispatcher.resumeWithValue(continuation, response.body)
        } else {
            ResultDispatcher.resumeWithException(continuation, HttpStatusException(response))
        }
    }
    constructor(sendMetricaEvent: SendMetricaEvent) {
        kind = 5
        target = sendMetricaEvent
    }
    /**
     * The image loader stored here is what newCacheKey and getCachedValue cast target to.
     */
    constructor(imageLoader: ImageLoaderImpl, component: SharedComponent) {
        kind = 26
        target = imageLoader
    }

    /**
     * Chooses target by kind. Kind 3 gets a node provider picked by SDK level. Kind 4 leaves
     * target unassigned. Kind 21 gets a ScatterHashMap for add, remove and removeScope. Kind 24
     * gets a ConcurrentHashMap for get. Every other kind gets a HashSet for asReadOnlySet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    target = NodeProviderApi26(this)
                } else {
                    target = NodeProviderApi19(this)
                }
                return
            }
            4 -> return
            21 -> {
                target = ScatterHashMap<Any?, Any?>()
                return
            }
            24 -> {
                target = ConcurrentHashMap<Any, Any>(16)
                return
            }
            else -> {
                target = HashSet<Any?>()
                return
            }
        }
    }

    /**
     * On API 30 and later target is a keyboard controller bound to the view; on older versions it
     * is a ViewBridge.
     */
    constructor(view: View) {
        kind = 2
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = KeyboardControllerApi30(view)
            controller.view = view
            target = controller
        } else {
            target = ViewBridge(view)
        }
    }

    /**
     * The platform builder created here is what build and the setters cast target to.
     */
    constructor(data: ClipData, source: Int) {
        kind = 1
        target = ContentInfoApi31.newBuilder(data, source)
    }

    companion object {
        @JvmStatic
        fun toSuccessResult(chain: InterceptorChain?, request: ImageRequest, key: MemoryCache.Key, cachedValue: CachedValue): SuccessResult {
            // Wraps the cached bitmap in a BitmapDrawable that uses the request context's
            // resources. A missing disk cache key becomes null and a missing sampled flag becomes
            // false. A null chain fails the is check, so the placeholder flag is then false.
            val bitmap = cachedValue.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = DataSource.MEMORY_CACHE
            val extras = cachedValue.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val isPlaceholderCached = chain is InterceptorChain && chain.isPlaceholderCached
            return SuccessResult(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
