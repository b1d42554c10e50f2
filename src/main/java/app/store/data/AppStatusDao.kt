// Library internals that the build tool merged into this file, out of the build (the real libraries serve
// them); the project's own part of it stands in AppStatusDaoProject.kt.
package app.store.data

import android.graphics.Bitmap
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.r0_2
import branching.NoBranchMatchedException
import cache.CachedContent
import cache.ContentMetadata
import cache.IndexStorage
import callbacks.ChangeCallback
import click.DispatchingClickListener
import collections.KeyedArrayMap
import collections.KeyedKeySet
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bumptech.glide.d_2
import com.yandex.metrica.impl.ob.j_2
import common.ExpressionEvaluator
import common.ImageSpec
import common.StringHelpers
import cursors.CursorColumns
import dbutil.DbQueries
import entities.AppEntity
import entities.AppRateEntity
import entities.AppWithRelations
import entities.CompilationEntity
import entities.LatestApk
import entities.LocalizedScreenshotEntity
import evaluable.Evaluable
import evaluable.EvaluableException
import evaluable.MissingVariableException
import expressions.ExpressionResolver
import factories.IndexedFactory
import flows.DataFlow
import functions.Callback
import functions.Converter
import images.ImageSource
import io.ktor.utils.io.s_2
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import market.ruplay.store.platform.db.AppDatabase_Impl
import media.MediaUtil
import menu.MenuOptions
import observers.Disposable
import observers.ObserverList
import parsing.ParsingErrorLogger
import parsing.ParsingException
import parsing.ParsingExceptionReason
import reporting.ErrorCollector
import roomquery.QueryAcquirer
import sql.QueryStrings
import statements.SharedStatement
import status.ProgressState
import status.UpdateState
import subscriptions.ExpressionSubscription
import tasks.IndexedRunnable
import text.TextConcat
import transport.EncodedPayload
import transport.TransportEvent
import validation.TypeHelper
import validation.ValueValidator
import widgets.ActionList
import widgets.ActionTarget
import widgets.ClickableImageView
import widgets.ImageLoadCallback
import widgets.ImageLoader

open class AppStatusDao : ExpressionResolver, SkuDetailsResponseListener {
    /**
     * holder is the HashMap of key to CachedContent for the cache-index methods, the ImageSpec for
     * the image binder, the transport name for build(), and the AppDatabase_Impl for the database
     * constructor and observeAppStatus.
     */
    @JvmField
    var holder: Any? = null
    /**
     * provider is the SparseBooleanArray of ids queued for removal, the copy callback, the
     * ExpressionEvaluator used by evaluate(), the ImageLoadCallback, the EncodedPayload for
     * build(), or the j_2 object in onSkuDetailsResponse, depending on which methods use the
     * instance.
     */
    @JvmField
    var provider: Any? = null
    /**
     * helper is the id-to-key SparseArray, the image ActionList, the ErrorCollector that get() and
     * notifyResolveFailed() log to, the optional Int passed second to TransportEvent, or the
     * insert adapter from the database constructor.
     */
    @JvmField
    var helper: Any? = null
    /**
     * handler is the IndexStorage, the cut callback, the variable-to-expressions map shared by
     * evaluate() and subscribeToExpression(), the DispatchingClickListener, or the uptime for
     * build().
     */
    @JvmField
    var handler: Any? = null
    /**
     * cache is the SparseBooleanArray of ids added since the last store(), the paste callback, the
     * expression-to-result map, the image description string, or the event time for build().
     */
    @JvmField
    var cache: Any? = null
    /**
     * extra is the previous IndexStorage that initialize() migrates from and deletes, the
     * select-all callback, the expression-to-ObserverList map, the WeakReference to the bound
     * image view, or the autoMetadata map.
     */
    @JvmField
    var extra: Any? = null
    /**
     * With a null spec, helper, handler and cache stay null and bindImage only hides the view.
     * With a spec, an ActionList is built only from a non-empty action list, and this instance is
     * wrapped in a click listener stored in handler. provider holds the load callback in both
     * branches.
     */
    constructor(spec: ImageSpec?, callback: ImageLoadCallback?) {
        this.holder = spec
        this.provider = callback
        if (spec == null) {
            helper = null
            handler = null
            cache = null
        } else {
            val actions = spec.actions as ArrayList<*>?
            if (actions != null && !actions.isEmpty()) {
                val factory = IndexedFactory(23)
                helper = ActionList(actions, factory)
            } else {
                helper = null
            }
            cache = spec.description as String?
            handler = DispatchingClickListener(this, 20)
        }
    }
    /**
     * Only the statements built with 17, 18, 20 and 22 are kept in fields, in provider, cache,
     * handler and extra. helper gets an insert adapter over this instance and the database.
     */
    constructor(database: AppDatabase_Impl) {
        this.holder = database
        helper = StatusShowcaseInsertAdapter(this, database, 0)
        provider = SharedStatement(database, 17)
        cache = SharedStatement(database, 18)
        SharedStatement(database, 19)
        handler = SharedStatement(database, 20)
        SharedStatement(database, 21)
        extra = SharedStatement(database, 22)
    }
    constructor()

    /**
     * Content is dropped only when it has no cached spans and no locked ranges. An id added since
     * the last store() is forgotten at once. An older id keeps its slot with a null key and is
     * queued in provider, so store() frees it after the index is written. For example, a newly
     * added id 5 leaves both sparse arrays, while a loaded id 5 becomes idToKey[5]=null and
     * provider[5]=true.
     */
    fun maybeRemove(key: String) {
        val contents = holder as HashMap<String, CachedContent>
        val content = contents[key]
        if (content != null && content.cachedSpans.isEmpty() && content.lockedRanges.isEmpty()) {
            contents.remove(key)
            val newIds = cache as SparseBooleanArray
            val id = content.id
            val isNew = newIds.get(id)
            (handler as IndexStorage).onRemove(content, isNew)
            val idToKey = helper as SparseArray<String?>
            if (isNew) {
                idToKey.remove(id)
                newIds.delete(id)
            } else {
                // A null-valued entry still occupies its key, so getOrAdd cannot hand the id out
                // again until store() has persisted the removal.
                idToKey.put(id, null)
                (provider as SparseBooleanArray).put(id, true)
            }
        }
    }
    /**
     * Item ids 0 to 3 run the copy, paste, cut and select-all callbacks held in provider, cache,
     * handler and extra. Any other id returns false and leaves the mode open. A matched id
     * finishes the mode even when its callback is null, and a null item throws.
     */
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val itemId = item!!.itemId
        if (itemId == 0) {
            val copy = provider as Callback?
            copy?.invoke()
        } else if (itemId == 1) {
            val paste = cache as Callback?
            paste?.invoke()
        } else if (itemId == 2) {
            val cut = handler as Callback?
            cut?.invoke()
        } else {
            if (itemId != 3) {
                return false
            }
            val selectAll = extra as Callback?
            selectAll?.invoke()
        }
        mode?.finish()
        return true
    }
    /**
     * Both arguments must be non-null. An item is added only for each callback that is set, with
     * options 1 to 4 turned into item ids by MenuOptions.ordinalOf.
     */
    fun onCreateActionMode(mode: ActionMode?, menu: Menu?) {
        if (menu == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null menu")
        }
        if (mode == null) {
            throw IllegalArgumentException("onCreateActionMode requires a non-null mode")
        }
        if (provider as Callback? != null) {
            addMenuItem(1, menu)
        }
        if (cache as Callback? != null) {
            addMenuItem(2, menu)
        }
        if (handler as Callback? != null) {
            addMenuItem(3, menu)
        }
        if (extra as Callback? != null) {
            addMenuItem(4, menu)
        }
    }
    /**
     * The menu is brought in line with the current callbacks: items are added for newly set
     * callbacks and removed for cleared ones. If either argument is null, the menu is untouched
     * and false is returned.
     */
    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode != null && menu != null) {
            updateMenuItem(menu, 1, provider as Callback?)
            updateMenuItem(menu, 2, cache as Callback?)
            updateMenuItem(menu, 3, handler as Callback?)
            updateMenuItem(menu, 4, extra as Callback?)
            return true
        }
        return false
    }
    /**
     * The incremental write comes first. If it throws, the removal queue and the new-id set stay
     * as they are, and the queued ids stay reserved in idToKey for the next attempt.
     */
    @Throws(IOException::class)
    fun store() {
        val contents = holder as HashMap<String, CachedContent>
        (handler as IndexStorage).storeIncremental(contents)
        val removedIds = provider as SparseBooleanArray
        val size = removedIds.size()
        for (i in 0 until size) {
            (helper as SparseArray<String?>).remove(removedIds.keyAt(i))
        }
        removedIds.clear()
        (cache as SparseBooleanArray).clear()
    }
    /**
     * Evaluation goes through the cached evaluate(). An evaluation error becomes a
     * ParsingException, with reason MISSING_VARIABLE when an undefined variable is named and from
     * d_2.d0 otherwise. A value that fails fieldType.isTypeValid is passed through the converter,
     * and the result must then pass the validator.
     */
    fun evaluateExpression(
        expressionKey: String,
        rawExpression: String,
        evaluable: Evaluable,
        converter: Converter?,
        validator: ValueValidator,
        fieldType: TypeHelper,
    ): Any? {
        var value: Any?
        try {
            value = evaluate(rawExpression, evaluable)
        } catch (e: EvaluableException) {
            // Only a MissingVariableException supplies a variable name. Every other
            // EvaluableException, and one without a name, goes to d_2.d0.
            val variableName = if (e is MissingVariableException) {
                e.variableName
            } else {
                null
            }
            if (variableName != null) {
                throw ParsingException(
                    ParsingExceptionReason.MISSING_VARIABLE,
                    TextConcat.finishWith(
                        r0_2.C("Undefined variable '", variableName, "' at \"", expressionKey, "\": \""),
                        rawExpression,
                        '"'
                    ),
                    e, null, null, 24
                )
            }
            throw d_2.d0(expressionKey, rawExpression, e)
        }
        // A value that already has the field's type skips conversion. It still goes through the
        // validator below.
        if (!fieldType.isTypeValid(value)) {
            val reason = ParsingExceptionReason.INVALID_VALUE
            var converted: Any?
            if (converter == null) {
                converted = value
            } else {
                try {
                    converted = converter.invoke(value)
                } catch (e: ClassCastException) {
                    throw d_2.j0(expressionKey, rawExpression, value, e)
                } catch (e: Exception) {
                    throw ParsingException(
                        reason,
                        TextConcat.finishWithValue(
                            r0_2.C("Field '", expressionKey, "' with expression '", rawExpression, "' received wrong value: '"),
                            value,
                            '\''
                        ),
                        e, null, null, 24
                    )
                }
            }
            // For a field whose default is a String, a converted value that still fails the type
            // check is replaced by its toString(). For example, a converted Int 5 becomes "5".
            if (converted != null && fieldType.typeDefault() is String && !fieldType.isTypeValid(converted)) {
                converted = converted.toString()
            }
            // A null that comes from evaluation or from the converter is rejected as
            // INVALID_VALUE.
            if (converted == null) {
                throw ParsingException(
                    reason,
                    r0_2.x(
                        StringBuilder("Value '").append(d_2.i0(value)).append("' for key '")
                            .append(expressionKey).append("' at path '"),
                        rawExpression,
                        "' is not valid"
                    ),
                    null, null, null, 28
                )
            }
            value = converted
        }
        // A ClassCastException thrown inside the validator is reported through the same d_2.j0
        // path as a cast failure in the converter.
        try {
            if (!validator.isValid(value)) {
                throw d_2.M(value, rawExpression)
            }
            return value
        } catch (e: ClassCastException) {
            throw d_2.j0(expressionKey, rawExpression, value, e)
        }
    }

    /**
     * rawExpression is added to the set of every listed variable in handler, and callback to the
     * expression's ObserverList in extra. Each set and list is created on first use. Because the
     * per-variable collections are sets, an expression appears once per variable however often it
     * subscribes.
     */
    override fun subscribeToExpression(
        rawExpression: String,
        variableNames: List<String>,
        callback: ChangeCallback,
    ): Disposable {
        for (name in variableNames) {
            val expressionsByVariable = handler as LinkedHashMap<String, Any?>
            var expressions = expressionsByVariable[name]
            if (expressions == null) {
                expressions = LinkedHashSet<String>()
                expressionsByVariable[name] = expressions
            }
            (expressions as MutableSet<String>).add(rawExpression)
        }
        val observersByExpression = extra as LinkedHashMap<String, Any?>
        var observers = observersByExpression[rawExpression]
        if (observers == null) {
            observers = ObserverList()
            observersByExpression[rawExpression] = observers
        }
        (observers as ObserverList).addObserver(callback)
        return ExpressionSubscription(this, rawExpression, callback, 0)
    }

    /**
     * MISSING_VARIABLE is rethrown untouched. Any other ParsingException goes to the caller's
     * logger and to the ErrorCollector in helper. Evaluation then runs once more with the same
     * arguments, and its value or exception reaches the caller.
     */
    override fun get(
        expressionKey: String,
        rawExpression: String,
        evaluable: Evaluable,
        converter: Converter?,
        validator: ValueValidator,
        fieldType: TypeHelper,
        logger: ParsingErrorLogger,
    ): Any? {
        var value: Any?
        try {
            value = evaluateExpression(expressionKey, rawExpression, evaluable, converter, validator, fieldType)
        } catch (e: ParsingException) {
            val reason = ParsingExceptionReason.MISSING_VARIABLE
            if (e.reason == reason) {
                throw e
            }
            logger.logError(e)
            (helper as ErrorCollector).logError(e)
            value = evaluateExpression(expressionKey, rawExpression, evaluable, converter, validator, fieldType)
        }
        return value
    }

    /**
     * Resolve failures reported from elsewhere go to the same ErrorCollector that get() uses.
     */
    override fun notifyResolveFailed(exception: ParsingException) {
        (helper as ErrorCollector).logError(exception)
    }

    /**
     * The action target is detached first. If the weak reference is null or already cleared, the
     * method returns early and extra keeps it. Otherwise the pending load for the spec's source is
     * cancelled, and the view is cleared, set GONE (8) and loses its click listener.
     */
    fun unbindImage() {
        val actions = helper as ActionList?
        if (actions != null) {
            actions.target = null
        }
        val viewRef = extra as WeakReference<*>?
        val view: ClickableImageView? = if (viewRef != null) {
            viewRef.get() as ClickableImageView?
        } else {
            null
        }
        if (view == null) {
            return
        }
        val spec = holder as ImageSpec?
        if (spec != null) {
            ImageLoader.cancel(spec.source as ImageSource, view)
        }
        view.setImageBitmap(null)
        view.setImageDrawable(null)
        view.visibility = 8
        view.setOnClickListener(null)
        (extra as WeakReference<*>).clear()
        extra = null
    }

    /**
     * Without a spec, the view is cleared and set GONE. Otherwise it is held only weakly, set
     * VISIBLE (0) and given the DispatchingClickListener. An image is loaded only if the view
     * shows neither a bitmap nor a drawable. The source's cached bitmap is used when present, and
     * otherwise ImageLoader loads the image and reports to provider's callback.
     */
    fun bindImage(view: ClickableImageView, target: ActionTarget?) {
        val spec = holder as ImageSpec?
        if (spec == null) {
            view.setImageBitmap(null)
            view.setImageDrawable(null)
            view.visibility = 8
            view.setOnClickListener(null)
            return
        }
        val actions = helper as ActionList?
        if (actions != null) {
            actions.target = target
        }
        extra = WeakReference(view)
        view.visibility = 0
        view.setOnClickListener(handler as DispatchingClickListener?)
        if (view.loadedBitmap == null && view.loadedDrawable == null) {
            val source = spec.source as ImageSource
            val bitmap: Bitmap? = source.cachedBitmap()
            if (bitmap != null) {
                view.setImageBitmap(bitmap)
                return
            }
            ImageLoader.load(source, view, provider as ImageLoadCallback?)
        }
    }

    /**
     * The response is not handled here. It is wrapped with this instance as IndexedRunnable 8 and
     * passed to execute on the object returned by provider's a().
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        (provider as j_2).a().execute(IndexedRunnable(8, this, billingResult, skuDetailsList, false))
    }

    /**
     * The metadata map must be set in extra before this is called, or IllegalStateException is
     * thrown. A repeated key overwrites the earlier value.
     */
    fun addMetadata(key: String, value: String) {
        val metadata = extra as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    /**
     * Every unset required property is named in one exception rather than failing on the first.
     * For example, with no transport name and no payload, the message is "Missing required
     * properties: transportName encodedPayload". helper may stay null.
     */
    fun build(): TransportEvent {
        var missing = if (holder as String? == null) {
            " transportName"
        } else {
            ""
        }
        if (provider as EncodedPayload? == null) {
            missing = missing + " encodedPayload"
        }
        if (cache as Long? == null) {
            missing = r0_2.u(missing, " eventMillis")
        }
        if (handler as Long? == null) {
            missing = r0_2.u(missing, " uptimeMillis")
        }
        if (extra as HashMap<String, String>? == null) {
            missing = r0_2.u(missing, " autoMetadata")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportEvent(
            holder as String?,
            helper as Int?,
            provider as EncodedPayload?,
            cache as Long?,
            handler as Long?,
            extra as HashMap<String, String>?
        )
    }

    /**
     * Lookup only. Unlike getOrAdd, this returns null for an unknown key and creates nothing.
     */
    fun getContent(key: String): CachedContent? {
        return (holder as HashMap<String, CachedContent>)[key]
    }

    /**
     * The database constructor must have been used, since holder is cast to AppDatabase_Impl.
     * packageName fills the query's single parameter. d_2.u receives the database, true, the seven
     * table names and a RoomQueryCallable over the query.
     */
    fun observeAppStatus(packageName: String): DataFlow {
        val query = QueryAcquirer.acquire(1, "Select * from app_status where packageName = ?")
        query.bindString(1, packageName)
        val tables = arrayOf("app_localized_screenshots", "apps_compilations_ref", "compilation", "app_rate", "own_rate", "app", "app_status")
        val callable = RoomQueryCallable(this, query, 0)
        return d_2.u(holder as AppDatabase_Impl, true, tables, callable)
    }

    /**
     * Results are keyed by the exact expression string. A null result counts as a miss and is
     * evaluated again on every call. Only cacheable evaluables are stored, and their expression is
     * indexed under each of their variables in handler, the same map that subscribeToExpression
     * fills.
     */
    fun evaluate(rawExpression: String, evaluable: Evaluable): Any? {
        val results = cache as LinkedHashMap<String, Any?>
        var result = results[rawExpression]
        if (result == null) {
            result = (provider as ExpressionEvaluator).evaluate(evaluable)
            if (evaluable.isCacheable) {
                for (name in evaluable.variables() as List<String>) {
                    val expressionsByVariable = handler as LinkedHashMap<String, Any?>
                    var expressions = expressionsByVariable[name]
                    if (expressions == null) {
                        expressions = LinkedHashSet<String>()
                        expressionsByVariable[name] = expressions
                    }
                    (expressions as MutableSet<String>).add(rawExpression)
                }
                results[rawExpression] = result
            }
        }
        return result
    }

    /**
     * A new id is one more than the highest key in idToKey, whose keys are kept in ascending
     * order. For example, ids 0, 1 and 4 give 5. New content is marked in cache, so maybeRemove
     * can drop it outright before store(). The storage hears about it through onUpdate.
     */
    fun getOrAdd(key: String): CachedContent {
        val contents = holder as HashMap<String, CachedContent>
        var content = contents[key]
        if (content == null) {
            val idToKey = helper as SparseArray<String?>
            val size = idToKey.size()
            var i = 0
            var id = if (size == 0) {
                0
            } else {
                idToKey.keyAt(size - 1) + 1
            }
            if (id < 0) {
                // ids overflowed, so take the lowest one not yet in use
                while (i < size && i == idToKey.keyAt(i)) {
                    i++
                }
                // For example, keys 0, 1 and 3 stop the scan at i=2, so id 2 is used. When the
                // keys are exactly 0 to size-1, the id becomes size.
                id = i
            }
            content = CachedContent(id, key, ContentMetadata.EMPTY)
            contents[key] = content
            idToKey.put(id, key)
            (cache as SparseBooleanArray).put(id, true)
            (handler as IndexStorage).onUpdate(content)
        }
        return content
    }

    /**
     * uid goes to the main storage and, if set, to the previous one in extra. If the main storage
     * has nothing but the previous one has data, the data is loaded from the previous one and
     * fully written to the main one. Otherwise the main storage is loaded. The previous storage is
     * deleted only after a load that did not throw.
     */
    @Throws(IOException::class)
    fun initialize(uid: Long) {
        val storage = handler as IndexStorage
        storage.initialize(uid)
        val previousStorage = extra as IndexStorage?
        previousStorage?.initialize(uid)
        val exists = storage.exists()
        val idToKey = helper as SparseArray<String?>
        val contents = holder as HashMap<String, CachedContent>
        val legacyStorage = extra as IndexStorage?
        if (!exists && legacyStorage != null && legacyStorage.exists()) {
            (extra as IndexStorage).load(contents, idToKey)
            storage.storeFully(contents)
        } else {
            storage.load(contents, idToKey)
        }
        val oldStorage = extra as IndexStorage?
        if (oldStorage != null) {
            oldStorage.delete()
            extra = null
        }
    }

    companion object {
        /**
         * The layout is the one writeMetadata produces: an entry count, then a UTF key, an int
         * length and that many bytes for each entry. A negative length throws IOException, and a
         * truncated stream fails inside readFully. With a duplicate key, the later entry wins.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(stream: DataInputStream): ContentMetadata {
            val entryCount = stream.readInt()
            val map = HashMap<String, ByteArray>()
            for (i in 0 until entryCount) {
                val key = stream.readUTF()
                val valueSize = stream.readInt()
                if (valueSize < 0) {
                    throw IOException(StringHelpers.concatInt(valueSize, "Invalid value size: "))
                }
                // grow the buffer in chunks of at most 10 MiB so a bogus size can't force one huge allocation
                var chunk = Math.min(valueSize, 10485760)
                var value = MediaUtil.EMPTY_BYTE_ARRAY
                var offset = 0
                // For example, a 25 MiB value is read as 10, 10 and 5 MiB, growing the array to
                // 10, 20 and 25 MiB. A zero length skips the loop and keeps the shared empty
                // array.
                while (offset != valueSize) {
                    val next = offset + chunk
                    value = Arrays.copyOf(value, next)
                    stream.readFully(value, offset, chunk)
                    chunk = Math.min(valueSize - next, 10485760)
                    offset = next
                }
                map[key] = value
            }
            return ContentMetadata(map)
        }

        /**
         * Each entry is written as key, length and raw bytes, matching readMetadata. writeUTF
         * throws for a key whose modified-UTF-8 form exceeds 65535 bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeMetadata(metadata: ContentMetadata, stream: DataOutputStream) {
            val entries = metadata.values.entries
            stream.writeInt(entries.size)
            for (entry in entries) {
                stream.writeUTF(entry.key as String)
                val value = entry.value as ByteArray
                stream.writeInt(value.size)
                stream.write(value)
            }
        }

        /**
         * The same ordinal serves as item id and order, and onActionItemClicked dispatches on
         * these ids. Ordinals 0 to 3 get the platform copy, paste, cut and select-all titles, and
         * any other ordinal throws. A show-as-action value of 1 means show if there is room.
         */
        @JvmStatic
        fun addMenuItem(option: Int, menu: Menu) {
            val id = MenuOptions.ordinalOf(option)
            val titleRes = when (MenuOptions.ordinalOf(option)) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoBranchMatchedException(0)
            }
            menu.add(0, id, MenuOptions.ordinalOf(option), titleRes).setShowAsAction(1)
        }

        /**
         * An item is added only when its callback is set and the item is absent, and removed only
         * when its callback is null and the item is present. Repeated prepare calls therefore
         * never duplicate items.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, option: Int, callback: Callback?) {
            if (callback != null && menu.findItem(MenuOptions.ordinalOf(option)) == null) {
                addMenuItem(option, menu)
            } else if (callback == null && menu.findItem(MenuOptions.ordinalOf(option)) != null) {
                menu.removeItem(MenuOptions.ordinalOf(option))
            }
        }
    }
}
