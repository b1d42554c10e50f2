/*
 * Keeps five untyped slots whose meaning depends on which constructor built the instance, and each
 * method casts the slots back to the types its constructor stored. The instance serves as a Room
 * relation loader and paging-query builder, a Bidi-aware caret locator over a text Layout, a
 * mediation config parser, a billing history callback, an installer chooser, a component registry
 * builder, a two-source combiner or a persisted string queue. The loaders fill a caller's map
 * keyed by package name, and large key sets are handed to RelationFetcher in chunks. The Layout
 * methods share a paragraph-end table and a lazily filled per-paragraph Bidi cache, and
 * getHorizontalPosition reads both. A method must only be called on an instance built by the
 * matching constructor, or its casts throw.
 */
package helpers

import ads.StatParser
import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.ExceptionChecks
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.lazy.layout.AdLoadListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.my.tracker.obfuscated.QueueSyncTask
import com.yandex.metrica.impl.ob.BillingConfig
import com.yandex.metrica.impl.ob.UtilsProvider
import billing.PurchaseHistoryTask
import collections.KeyedArrayMap
import common.BillingLibraryConnectionHolder
import common.DatabaseAdapter
import common.DatabaseStatement
import compat.PermissionHelper
import cursor.CursorColumns
import database.DbQueries
import device.AppContextProvider
import device.GetOwnPackageName
import entity.AppRateEntity
import entity.CompilationEntity
import app.model2.OwnRateEntity
import entity.ScreenshotEntity
import fetch.FetcherFactory
import flow.CombineSender
import flow.CombineSource
import flow.UnsetValue
import flows.FlowUtils
import install.InstallerProvider
import installer.AlternativeInstaller
import installer.DefaultInstaller
import io.ktor.utils.io.RelationFetcher
import io.ktor.utils.io.SqlPlaceholders
import java.text.Bidi
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mapping.Mapper
import market.ruplay.store.platform.db.AppDatabase_Impl
import mediation.AdConfig
import mediation.AdError
import mediation.AdParams
import mediation.BannerParser
import mediation.MediationConfig
import mediation.MediationNetwork
import model.AppAction
import model.AppInfo
import model.AppStatus
import model.DownloadingStatus
import org.json.JSONObject
import preferences.SettingsRepository
import query.QueryText
import registry.ComponentRegistry
import report.ErrorReport
import result.Failure
import result.Success
import settings.InstallerType
import settings.Settings
import strings.StringBuilders
import text.BidiRun
import util.CommonUtils
import util.RoomQueries

/**
 * Holder with five untyped slots. Each constructor gives the slots its own meaning: Room relation
 * loading and paging queries, a persisted topic operation queue, a per-paragraph Bidi cache for a
 * [Layout], mediation config parsing, purchase history handling, installer selection, a component
 * registry builder, or combining the latest values of two sources.
 */
class SharedHelper : InstallerProvider, PurchaseHistoryResponseListener {
    /**
     * Slot roles by constructor: the ad one stores parser, config, params, context and a
     * StatParser; billing stores config, client, utils, type and connection holder; installer
     * stores context provider, settings, two installers and the own-package getter; Layout stores
     * the layout, paragraph ends, cached Bidis, computed flags and a scratch char buffer; queue
     * stores preferences, key, separator, deque and executor; database stores the database and
     * four helpers; registry stores five lists; combine stores sender, first-emission signal,
     * mutex, per-source flags and latest values. Only fifth is var, because the Layout methods
     * swap the scratch buffer in it.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var fifth: Any? = null

    /**
     * The StatParser is built from the same config, params and context, so per-network stats in
     * parseMediation are parsed against the same ad setup as the banners.
     */
    constructor(bannerParser: BannerParser, adConfig: AdConfig, adParams: AdParams, context: Context) {
        first = bannerParser
        second = adConfig
        third = adParams
        fourth = context
        fifth = StatParser(adConfig, adParams, context)
    }

    /**
     * Used as a PurchaseHistoryResponseListener; the third slot supplies the worker executor that
     * onPurchaseHistoryResponse hands results to.
     */
    constructor(
        config: BillingConfig,
        billingClient: BillingClient,
        utilsProvider: UtilsProvider,
        type: String,
        billingLibraryConnectionHolder: BillingLibraryConnectionHolder
    ) {
        first = config
        second = billingClient
        third = utilsProvider
        fourth = type
        fifth = billingLibraryConnectionHolder
    }

    /**
     * Holds what provideInstaller needs: the context for the permission check, settings for the
     * preferred installer type, both installers, and the way to learn this app's own package name.
     */
    constructor(
        contextProvider: AppContextProvider,
        settings: Settings,
        defaultInstaller: DefaultInstaller,
        alternativeInstaller: AlternativeInstaller,
        getOwnPackageName: GetOwnPackageName
    ) {
        first = contextProvider
        second = settings
        third = defaultInstaller
        fourth = alternativeInstaller
        fifth = getOwnPackageName
    }

    /**
     * Splits the layout text into paragraphs at '\n'. Example: "ab\ncd" gives ends [3, 5], "ab\n"
     * gives [3] with no empty trailing paragraph, and empty text gives [0], which is one empty
     * paragraph.
     */
    constructor(layout: Layout) {
        first = layout
        val paragraphEnds = ArrayList<Int>()
        var i = 0
        var end = 0
        // Each entry is the offset just past a paragraph's '\n', or the text length for the last one.
        do {
            end = (first as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (first as Layout).text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < (first as Layout).text.length)
        // The ends are strictly ascending, which getParagraphForOffset relies on for its binary
        // search.
        second = paragraphEnds
        val size = paragraphEnds.size
        // One null placeholder per paragraph, so getParagraphBidi can assign by index without
        // growing the list.
        val bidis = ArrayList<Bidi?>(size)
        while (i < size) {
            bidis.add(null)
            i++
        }
        third = bidis
        // A separate computed flag per paragraph is needed because null is a valid cached result
        // meaning the paragraph needs no Bidi.
        fourth = BooleanArray((second as ArrayList<*>).size)
        (second as ArrayList<*>).size
    }

    /**
     * The deque starts empty; createTopicsQueue fills it from the preference stored under the key
     * in second, splitting on the separator in third.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        fourth = ArrayDeque<String>()
        first = preferences
        second = "topic_operation_queue"
        third = ","
        fifth = executor
    }

    /**
     * The database in first is what every fetch and paging method queries; the other four slots
     * hold helpers built on that same database.
     */
    constructor(database: AppDatabase_Impl) {
        first = database
        second = DatabaseAdapter(database, 15)
        third = DatabaseAdapter(database, 16)
        fourth = DatabaseStatement(database, 7)
        fifth = DatabaseStatement(database, 8)
    }

    /**
     * Copies each registry list into a new mutable list, so addMapper and addFetcherFactory append
     * to this builder's copies and not to the registry's own lists.
     */
    constructor(registry: ComponentRegistry) {
        first = registry.interceptors.toMutableList()
        second = registry.mappers.toMutableList()
        third = registry.keyers.toMutableList()
        fourth = registry.fetcherFactories.toMutableList()
        fifth = registry.decoderFactories.toMutableList()
    }

    /**
     * second completes after the first combined send; fourth holds one completion flag per source
     * for its first value; fifth holds the latest value of each source, starting as the UnsetValue
     * marker.
     */
    constructor(send: CombineSender) {
        first = send
        second = CompletableDeferred<Unit>()
        third = Mutex()
        fourth = Array(2) { CompletableDeferred<Unit>() }
        fifth = Array<Any?>(2) { UnsetValue.MARKER }
    }

    /**
     * Appends screenshot rows to the list of the map entry whose key equals the row's package
     * name. The caller must put every wanted key with an empty list in the map first; rows for
     * other keys are dropped.
     */
    fun fetchScreenshots(map: KeyedArrayMap<String, ArrayList<ScreenshotEntity>>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // Too many keys for a single query: load them in chunks.
        if (map.size > 999) {
            RelationFetcher.fetchInChunks(map, true, RelationFetchBlock(this, 3))
            return
        }
        val builder = StringBuilders.newBuilder("SELECT `id`,`packageName`,`screenshot` FROM `app_localized_screenshots` WHERE `packageName` IN (")
        val inputSize = keys.size
        // The bind loop fills positions 1 through inputSize, so the finished text must carry
        // exactly that many placeholders inside the IN list.
        val sql = QueryText.finish(builder, inputSize, ")")
        val query = RoomQueries.acquire(inputSize, sql)
        // SQLite bind positions start at 1, not 0.
        var index = 1
        for (item in keys) {
            query.bindString(index, item)
            index++
        }
        val cursor = DbQueries.query(first as AppDatabase_Impl, query, false)
        try {
            val keyIndex = CursorColumns.getColumnIndex(cursor, "packageName")
            // A missing key column ends the load with nothing added; the finally block still
            // closes the cursor.
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Several rows may share one package name, and each one is appended to that key's
                // list.
                val list = map[cursor.getString(keyIndex)]
                if (list != null) {
                    // Values are read by position in SELECT order: id, packageName, screenshot.
                    val id = cursor.getInt(0)
                    val packageName = cursor.getString(1)
                    val screenshot = cursor.getString(2)
                    list.add(ScreenshotEntity(id, packageName, screenshot))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Same pattern as fetchScreenshots, appending rating rows from app_rate to each package's
     * list.
     */
    fun fetchRates(map: KeyedArrayMap<String, ArrayList<AppRateEntity>>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        if (map.size > 999) {
            RelationFetcher.fetchInChunks(map, true, RelationFetchBlock(this, 0))
            return
        }
        val builder = StringBuilders.newBuilder("SELECT `packageName`,`rate`,`count`,`percent` FROM `app_rate` WHERE `packageName` IN (")
        val inputSize = keys.size
        val sql = QueryText.finish(builder, inputSize, ")")
        val query = RoomQueries.acquire(inputSize, sql)
        var index = 1
        for (item in keys) {
            query.bindString(index, item)
            index++
        }
        val cursor = DbQueries.query(first as AppDatabase_Impl, query, false)
        try {
            val keyIndex = CursorColumns.getColumnIndex(cursor, "packageName")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map[cursor.getString(keyIndex)]
                if (list != null) {
                    val packageName = cursor.getString(0)
                    val rate = cursor.getInt(1)
                    val count = cursor.getInt(2)
                    val percent = cursor.getFloat(3)
                    // The entity takes rate, percent, count and packageName in that order, which
                    // differs from the column order.
                    list.add(AppRateEntity(rate, percent, count, packageName))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Loads compilations through the apps_compilations_ref junction, so a compilation linked to
     * several requested packages is added to each of their lists.
     */
    fun fetchCompilations(map: KeyedArrayMap<String, ArrayList<CompilationEntity>>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        if (map.size > 999) {
            RelationFetcher.fetchInChunks(map, true, RelationFetchBlock(this, 1))
            return
        }
        val builder = StringBuilders.newBuilder("SELECT `compilation`.`compilationId` AS `compilationId`,`compilation`.`name` AS `name`,`compilation`.`appsCount` AS `appsCount`,`compilation`.`color` AS `color`,`compilation`.`miniIcon` AS `miniIcon`,`compilation`.`fullIcon` AS `fullIcon`,`compilation`.`bgType` AS `bgType`,_junction.`packageName` FROM `apps_compilations_ref` AS _junction INNER JOIN `compilation` ON (_junction.`compilationId` = `compilation`.`compilationId`) WHERE _junction.`packageName` IN (")
        val inputSize = keys.size
        val sql = QueryText.finish(builder, inputSize, ")")
        val query = RoomQueries.acquire(inputSize, sql)
        var index = 1
        for (item in keys) {
            query.bindString(index, item)
            index++
        }
        val cursor = DbQueries.query(first as AppDatabase_Impl, query, false)
        try {
            // No name lookup is done here; the junction's packageName is read by its fixed
            // position after the seven compilation columns.
            while (cursor.moveToNext()) {
                // Column 7 is the junction's packageName.
                val list = map[cursor.getString(7)]
                if (list != null) {
                    val compilationId = cursor.getString(0)
                    val name = cursor.getString(1)
                    val appsCount = cursor.getInt(2)
                    // color, miniIcon and fullIcon are nullable columns, so isNull is checked
                    // before each read and null is kept in the entity.
                    val color = if (cursor.isNull(3)) null else cursor.getString(3)
                    val miniIcon = if (cursor.isNull(4)) null else cursor.getString(4)
                    val fullIcon = if (cursor.isNull(5)) null else cursor.getString(5)
                    val bgType = cursor.getInt(6)
                    list.add(CompilationEntity(compilationId, name, appsCount, color, miniIcon, fullIcon, bgType))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Unlike the list loaders, each key maps to at most one entity. When several rows share a
     * package name, the last row read is the one kept.
     */
    fun fetchOwnRates(map: KeyedArrayMap<String, OwnRateEntity?>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        if (map.size > 999) {
            // The chunked path passes false here, where the list loaders pass true.
            RelationFetcher.fetchInChunks(map, false, RelationFetchBlock(this, 2))
            return
        }
        val builder = StringBuilders.newBuilder("SELECT `id`,`packageName`,`rate`,`text`,`createdAt`,`answer`,`status` FROM `own_rate` WHERE `packageName` IN (")
        val inputSize = keys.size
        val sql = QueryText.finish(builder, inputSize, ")")
        val query = RoomQueries.acquire(inputSize, sql)
        var index = 1
        for (item in keys) {
            query.bindString(index, item)
            index++
        }
        val cursor = DbQueries.query(first as AppDatabase_Impl, query, false)
        try {
            val keyIndex = CursorColumns.getColumnIndex(cursor, "packageName")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                // containsKey is used, not a null check, because the requested keys start with
                // null values.
                if (map.containsKey(key)) {
                    val id = cursor.getString(0)
                    val packageName = cursor.getString(1)
                    val rate = cursor.getInt(2)
                    val text = if (cursor.isNull(3)) null else cursor.getString(3)
                    // createdAt is stored as null, not as a number, when the column is null.
                    val createdAt = if (cursor.isNull(4)) null else cursor.getLong(4)
                    val answer = if (cursor.isNull(5)) null else cursor.getString(5)
                    val status = cursor.getString(6)
                    map.put(key, OwnRateEntity(id, packageName, rate, text, createdAt, answer, status))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Sends an ErrorReport for the ad slot in the params; the report id falls back to
     * config.fallbackId when config.id is null.
     */
    fun reportError(type: String, message: String) {
        val config = second as AdConfig
        val id = config.id
        val report = ErrorReport(type)
        report.message = message
        report.slotId = (third as AdParams).slotId
        report.id = id ?: config.fallbackId
        report.send(fourth as Context)
    }

    /**
     * Only valid on a registry-built instance; the fourth slot is the copied fetcher-factory list.
     */
    fun addFetcherFactory(factory: FetcherFactory, type: Class<*>) {
        (fourth as ArrayList<Pair<FetcherFactory, Class<*>>>).add(Pair(factory, type))
    }

    /**
     * Only valid on a registry-built instance; the second slot is the copied mapper list.
     */
    fun addMapper(mapper: Mapper, type: Class<*>) {
        (second as ArrayList<Pair<Mapper, Class<*>>>).add(Pair(mapper, type))
    }

    /** Returns the Bidi of a paragraph, or null when it is plain one-direction text; results are cached. */
    fun getParagraphBidi(paragraphIndex: Int): Bidi? {
        // A computed paragraph returns its cached value, including a cached null, without touching
        // the text again.
        val computed = fourth as BooleanArray
        val cached = computed[paragraphIndex]
        val bidis = third as ArrayList<Bidi?>
        if (cached) {
            return bidis[paragraphIndex]
        }
        // A paragraph starts at the previous paragraph's end, so its text includes its own
        // trailing '\n'.
        val paragraphEnds = second as ArrayList<Int>
        val start: Int
        if (paragraphIndex == 0) {
            start = 0
        } else {
            start = paragraphEnds[paragraphIndex - 1]
        }
        val end = paragraphEnds[paragraphIndex]
        val length = end - start
        // Reuses the scratch buffer when it is big enough. Example: a 10-char buffer serves a
        // 4-char paragraph, with only its first 4 slots filled; a 12-char paragraph gets a new
        // array.
        val buffer = fifth as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        val layout = first as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Layout reports a right-to-left paragraph as -1, which becomes Bidi flag 1, a
            // right-to-left base direction. Otherwise the flag is 0, left-to-right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run means the whole paragraph has one direction, so it is cached as null
            // and callers take the plain-layout path.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        // Both results are cached, so each paragraph is analysed at most once per instance.
        bidis[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // A buffer now referenced by a Bidi is not reused.
        if (bidi != null) {
            // If the Bidi used the scratch buffer, the slot is cleared; if it used a freshly
            // allocated array, the old buffer is kept.
            val current = fifth as CharArray?
            fifth = if (chars === current) null else current
        } else {
            // No Bidi holds chars, so it becomes the next scratch buffer, whether it was the old
            // one or a larger new one.
            fifth = chars
        }
        return bidi
    }

    /**
     * Builds a MediationConfig from the "networks" array. Invalid entries are reported through
     * reportError and skipped, and parsing goes on. It returns the config only if at least one
     * network survives; otherwise it calls listener.onError with NO_NETWORKS and returns null.
     */
    fun parseMediation(json: JSONObject, listener: AdLoadListener): MediationConfig? {
        val networks = json.optJSONArray("networks")
        if (networks != null && networks.length() > 0) {
            val config = MediationConfig()
            // A negative refreshTimeout is reported and the default is kept; zero is accepted.
            val refreshTimeout = json.optInt("refreshTimeout", config.refreshTimeout)
            if (refreshTimeout >= 0) {
                config.refreshTimeout = refreshTimeout
            } else {
                reportError("Bad value", "refreshTimeout < 0")
            }
            val length = networks.length()
            var i = 0
            var list: ArrayList<MediationNetwork>
            while (true) {
                // The list is read from config on every pass, so after the loop it refers to the
                // config's final network list.
                list = config.networks
                if (i >= length) {
                    break
                }
                val item = networks.optJSONObject(i)
                if (item != null) {
                    // name, placementId and adapter are required in that order; the first empty
                    // one is reported and the entry is dropped.
                    val name = item.optString("name")
                    val network: MediationNetwork?
                    if (TextUtils.isEmpty(name)) {
                        reportError("Required field", "no name in mediationAdNetwork")
                        network = null
                    } else {
                        val placementId = item.optString("placementId")
                        if (TextUtils.isEmpty(placementId)) {
                            reportError("Required field", "no placementId for " + name + " mediationAdNetwork")
                            network = null
                        } else {
                            val adapter = item.optString("adapter")
                            if (!TextUtils.isEmpty(adapter)) {
                                val created = MediationNetwork(name, placementId, adapter)
                                // A banner object is parsed only for this one network name and
                                // ignored for the others.
                                if ("myTarget" == name) {
                                    val banner = item.optJSONObject("banner")
                                    if (banner != null) {
                                        created.banner = (first as BannerParser).parse(
                                            banner,
                                            second as AdConfig,
                                            third as AdParams,
                                            listener,
                                            fourth as Context
                                        )
                                    }
                                }
                                val payload = item.optString("payload")
                                if (!TextUtils.isEmpty(payload)) {
                                    created.payload = payload
                                }
                                // timeout must be positive; zero or less is reported and the
                                // network keeps its default, unlike refreshTimeout, where zero is
                                // allowed.
                                val timeout = item.optInt("timeout", created.timeout)
                                if (timeout > 0) {
                                    created.timeout = timeout
                                } else {
                                    reportError("Bad value", "timeout <= 0 for " + name + " mediationAdNetwork")
                                }
                                // priority falls back to the network's existing value when absent
                                // and is read as a double, then narrowed to float.
                                created.priority = item.optDouble("priority", created.priority.toDouble()).toFloat()
                                val params = item.optJSONObject("params")
                                if (params != null) {
                                    // Each non-empty params key is copied into the network's
                                    // params as a string value.
                                    val keys = params.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        if (TextUtils.isEmpty(key)) {
                                            continue
                                        }
                                        val value = params.optString(key)
                                        if (TextUtils.isEmpty(key)) {
                                            continue
                                        }
                                        val extras = created.params
                                        if (value == null) {
                                            extras.remove(key)
                                            continue
                                        }
                                        extras.put(key, value)
                                    }
                                }
                                (fifth as StatParser).parse(created.statHolder, item, name, -1.0f)
                                // Only entries that passed every required-field check reach this
                                // point.
                                network = created
                            } else {
                                reportError("Required field", "no adapter for " + name + " mediationAdNetwork")
                                network = null
                            }
                        }
                    }
                    if (network != null) {
                        // Keep the list ordered by descending priority.
                        val size = list.size
                        // Inserts before the first strictly lower priority, so equal priorities
                        // keep input order. Example: A(1), B(3), C(3) gives [A], then [B, A], then
                        // [B, C, A].
                        var index = 0
                        while (true) {
                            if (index >= size) {
                                list.add(network)
                                break
                            }
                            if (network.priority > list[index].priority) {
                                list.add(index, network)
                                break
                            }
                            index++
                        }
                    }
                }
                // Entries that are not JSON objects are skipped silently, with no report.
                i++
            }
            // The array had entries but every one was rejected.
            if (!list.isEmpty()) {
                return config
            }
            listener.onError(AdError.NO_NETWORKS)
            return null
        }
        // A missing or empty "networks" array is handled the same way as all entries being
        // rejected.
        listener.onError(AdError.NO_NETWORKS)
        return null
    }

    /**
     * One bound parameter, the compilation id. The table list covers the app and status tables in
     * the query and the tables the relation loaders read.
     */
    fun pagingSourceByCompilation(compilationId: String): CompilationPagingSource {
        val query = RoomQueries.acquire(
            1,
            "\n        Select app_status.packageName as status_packageName,\n               app_status.status as status_status,\n               app_status.`action` as status_action,\n               app_status.installedVersionName as status_installedVersionName,\n               app_status.installedVersionCode as status_installedVersionCode,\n                app_status.installSessionId as status_installSessionId,\n                app_status.installProgress as status_installProgress,\n               app_status.copyingProgress as status_copyingProgress,\n               app_status.fileUrl as status_fileUrl,\n               app_status.fileSize as status_fileSize,\n               app_status.downloadingStatus as status_downloadingStatus,\n               app_status.downloadedSize as status_downloadedSize,\n               app.*\n            from app_status \n        inner join app on app.packageName = app_status.packageName\n        inner join apps_compilations_ref ref on ref.packageName = app.packageName\n        where ref.compilationId = ?\n    "
        )
        query.bindString(1, compilationId)
        val tables = arrayOf(
            "app_localized_screenshots", "apps_compilations_ref", "compilation", "app_rate", "own_rate",
            "app_status", "app"
        )
        val database = first as AppDatabase_Impl
        return CompilationPagingSource(this, query, database, tables, 0)
    }

    /**
     * Apps of the compilation are sorted so the listed package names come first. The membership
     * test yields 1 or 0, so desc puts matches on top. Other ordering is left to SQLite.
     */
    fun pagingSourceByCompilationOrdered(compilationId: String, packageNames: List<String>): CompilationPagingSource {
        val builder = StringBuilders.newBuilder("\n        Select app_status.packageName as status_packageName,\n               app_status.status as status_status,\n               app_status.`action` as status_action,\n               app_status.installedVersionName as status_installedVersionName,\n               app_status.installedVersionCode as status_installedVersionCode,\n               app_status.installSessionId as status_installSessionId,\n               app_status.installProgress as status_installProgress,\n               app_status.copyingProgress as status_copyingProgress,\n               app_status.fileUrl as status_fileUrl,\n               app_status.fileSize as status_fileSize,\n               app_status.downloadingStatus as status_downloadingStatus,\n               app_status.downloadedSize as status_downloadedSize,\n               app.*\n            from app_status \n        inner join app on app.packageName = app_status.packageName\n        inner join apps_compilations_ref ref on ref.packageName = app.packageName\n        where ref.compilationId = ?\n        order by (app.packageName in (")
        val size = packageNames.size
        SqlPlaceholders.append(size, builder)
        val sql = builder.append(")) desc").append("\n").append("    ").toString()
        // Total parameters are the compilation id plus one per package name. Example: two names
        // give 3, bound as id at 1 and names at 2 and 3.
        val query = RoomQueries.acquire(size + 1, sql)
        query.bindString(1, compilationId)
        var index = 2
        for (packageName in packageNames) {
            query.bindString(index, packageName)
            index++
        }
        val tables = arrayOf(
            "app_localized_screenshots", "apps_compilations_ref", "compilation", "app_rate", "own_rate",
            "app_status", "app"
        )
        val database = first as AppDatabase_Impl
        return CompilationPagingSource(this, query, database, tables, 1)
    }

    /**
     * The result is handled on the utils provider's worker executor, not on the thread that
     * delivered the callback.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, list: List<PurchaseHistoryRecord>?) {
        (third as UtilsProvider).getWorkerExecutor().execute(PurchaseHistoryTask(5, this, billingResult, list, false))
    }

    /** Horizontal position of an offset, clamped to the end of its line. */
    fun getClampedHorizontal(offset: Int, primary: Boolean): Float {
        // The line is found from the offset itself, so an offset past the text's end is pulled
        // back to the end of the last line.
        val layout = first as Layout
        var position = offset
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(position))
        if (position > lineEnd) {
            position = lineEnd
        }
        return if (primary) layout.getPrimaryHorizontal(position) else layout.getSecondaryHorizontal(position)
    }

    /** Horizontal position of an offset; an upstream offset on a line boundary is resolved with the line's Bidi runs. */
    fun getHorizontalPosition(offset: Int, primary: Boolean, upstream: Boolean): Float {
        // Downstream offsets are never ambiguous, so the plain clamped position is used.
        if (!upstream) {
            return getClampedHorizontal(offset, primary)
        }
        val layout = first as Layout
        // The line is looked up with upstream in mind, so an offset on a line break can belong to
        // the line that ends there.
        val line = CommonUtils.getLineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // Only offsets exactly at a line start or end can sit between runs of different direction.
        if (offset != lineStart && offset != lineEnd) {
            return getClampedHorizontal(offset, primary)
        }
        // The very start and end of the text have no neighbour run and use the plain position.
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = getParagraphForOffset(offset, upstream)
            // isRtl starts as the paragraph's base direction and is flipped below to pick the side
            // of the line or run.
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1
            // Trailing whitespace is left out of the line Bidi, so the runs cover only visible
            // text.
            val visibleLineEnd = lineEndWithoutWhitespace(lineEnd, lineStart)
            val paragraphStart = getParagraphStart(paragraph)
            val startInParagraph = lineStart - paragraphStart
            val endInParagraph = visibleLineEnd - paragraphStart
            val bidi = getParagraphBidi(paragraph)
            val lineBidi: Bidi?
            if (bidi != null) {
                // createLineBidi takes offsets relative to the paragraph, so line bounds are
                // shifted by the paragraph start.
                lineBidi = bidi.createLineBidi(startInParagraph, endInParagraph)
            } else {
                lineBidi = null
            }
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Run bounds are shifted by lineStart back to absolute text offsets; an odd
                // embedding level marks a right-to-left run.
                val runs = Array(runCount) { index ->
                    BidiRun(
                        lineBidi.getRunStart(index) + lineStart,
                        lineBidi.getRunLimit(index) + lineStart,
                        lineBidi.getRunLevel(index) % 2 == 1
                    )
                }
                val levelCount = lineBidi.runCount
                val levels = ByteArray(levelCount) { index -> lineBidi.getRunLevel(index).toByte() }
                // Reorders the runs into visual left-to-right order, so neighbours in the array
                // are neighbours on screen.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At a line start, the run beginning at the offset is found, and the caret is
                // placed at a line edge or at the start of the run visually beside it.
                if (offset == lineStart) {
                    var index = 0
                    while (true) {
                        if (index >= runCount) {
                            index = -1
                            break
                        }
                        if (runs[index].start == offset) {
                            break
                        }
                        index++
                    }
                    val run = runs[index]
                    if (primary || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    if (index == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (index == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start)
                }
                // An end offset inside trailing whitespace is moved back to the end of the visible
                // text, where some run ends.
                var position = offset
                if (position > visibleLineEnd) {
                    position = lineEndWithoutWhitespace(position, lineStart)
                }
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (runs[index].end == position) {
                        break
                    }
                    index++
                }
                val run = runs[index]
                // At a line end the direction flips only for the secondary caret when the run's
                // direction differs from the base.
                if (!primary && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end)
            }
            // Without multiple runs, the direction of the line's first character decides which
            // edge is used.
            val rtlAtLineStart = layout.isRtlCharAt(lineStart)
            if (primary || isRtl == rtlAtLineStart) {
                isRtl = !isRtl
            }
            // Example: a left-to-right paragraph and a primary caret at a line start flip isRtl to
            // true and return the line's left edge; at a line end the same flip returns its right
            // edge.
            return if (if (offset == lineStart) isRtl else !isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        // Offsets at the very start or end of the text.
        return getClampedHorizontal(offset, primary)
    }

    /** Index of the paragraph holding an offset; an upstream offset at a paragraph end belongs to that paragraph. */
    fun getParagraphForOffset(offset: Int, upstream: Boolean): Int {
        // binarySearch gives the paragraph index. Example with ends [3, 5]: offset 1 is not found,
        // and the returned -1 becomes paragraph 0. Offset 3 is found at 0 and becomes paragraph 1,
        // the one starting there, or paragraph 0 when upstream.
        val paragraphEnds = second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index++
            index = -index
        } else {
            index++
        }
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * Paragraph 0 starts at 0; any other starts where the previous one ends.
     */
    fun getParagraphStart(paragraphIndex: Int): Int {
        return if (paragraphIndex == 0) 0 else (second as ArrayList<Int>)[paragraphIndex - 1]
    }

    /**
     * For any other app, the installer comes from the installerType setting. For this app's own
     * package, the setting is used only when INSTALL_PACKAGES is granted (check result 0);
     * otherwise the default installer is returned. Any exception becomes a Failure holding the
     * converted app error.
     */
    override suspend fun provideInstaller(app: AppInfo): Any {
        try {
            val ownPackageName = (fifth as GetOwnPackageName).get()
            val useSettings: Boolean
            if (app.packageName != ownPackageName) {
                useSettings = true
            } else {
                val contextProvider = first as AppContextProvider
                useSettings = PermissionHelper.checkSelfPermission(
                    contextProvider.context,
                    "android.permission.INSTALL_PACKAGES"
                ) == 0
            }
            val installer: Any?
            if (!useSettings) {
                installer = third as DefaultInstaller
            } else {
                val installerTypes = (second as SettingsRepository).preferences.installerType
                // Only the first value of the installer-type flow is used; ordinal 0 picks the
                // alternative installer and ordinal 1 the default one.
                val type = FlowUtils.firstValue(installerTypes) as InstallerType
                installer = when (type.ordinal) {
                    0 -> fourth as AlternativeInstaller
                    1 -> third as DefaultInstaller
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return Success(installer)
        } catch (e: Exception) {
            ExceptionChecks.check(e)
            val error = CommonUtils.toAppError(e)
            return Failure(error)
        }
    }

    /** Moves [end] back over trailing whitespace, not past [start]. */
    fun lineEndWithoutWhitespace(end: Int, start: Int): Int {
        // Counts as whitespace: space, '\n', U+1680, U+2000 through U+200A except the figure space
        // U+2007, U+205F and U+3000. Example: "ab  \n" with end 5 and start 0 returns 2.
        var index = end
        while (index > start) {
            val ch = (first as Layout).text[index - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch < '\u2000'
                        || ch > '\u200a' || ch == '\u2007') && ch != '\u205f'
                && ch != '\u3000'
            ) {
                break
            }
            index--
        }
        return index
    }

    /**
     * Stores the latest value of source [index] and sends both values once each source has one.
     * A source's second value waits until the first combined value has been sent.
     */
    suspend fun onNext(index: Int, value: Any?) {
        // A source's first value completes its flag. A later value from that source suspends until
        // the first combined send.
        val received = (fourth as Array<CompletableDeferred<Unit>>)[index]
        if (received.isCompleted) {
            (second as CompletableDeferred<Unit>).await()
        } else {
            received.complete(Unit)
        }
        (third as Mutex).withLock {
            val values = fifth as Array<Any?>
            val marker = UnsetValue.MARKER
            // Taken before storing, so it is true only while this call may produce the first
            // combined send.
            val isInitial = values.any { it === marker }
            values[index] = value
            // Returning from inside withLock leaves onNext and still releases the mutex. Nothing
            // is sent while either slot is unset.
            for (item in values) {
                if (item === marker) {
                    return
                }
            }
            // Example: source 0 sends A and waits unsent; source 1 sends B, giving send(A, B,
            // INITIAL). A later value C from source 0 gives send(C, B, RECEIVER).
            val source = if (isInitial) CombineSource.INITIAL else if (index == 0) CombineSource.RECEIVER else CombineSource.OTHER
            (first as CombineSender).send(values[0], values[1], source)
            (second as CompletableDeferred<Unit>).complete(Unit)
        }
    }

    /**
     * Reads under the deque's own lock, the same one remove and createTopicsQueue take.
     */
    fun peek(): String? {
        synchronized(fourth as ArrayDeque<String>) {
            return (fourth as ArrayDeque<String>).peek()
        }
    }

    /**
     * Removes the first equal item under the deque's lock and submits a QueueSyncTask for this
     * helper only when something was removed.
     */
    fun remove(item: Any?): Boolean {
        synchronized(fourth as ArrayDeque<Any?>) {
            val removed = (fourth as ArrayDeque<Any?>).remove(item)
            if (removed) {
                val task = QueueSyncTask(this, 16)
                (fifth as ScheduledThreadPoolExecutor).execute(task)
            }
            return removed
        }
    }

    companion object {
        /**
         * Maps stored action names to AppAction by exact, case-sensitive match; any other string
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun toAppAction(helper: SharedHelper, value: String): AppAction {
            val action: AppAction
            when (value) {
                "Installing" -> action = AppAction.Installing
                "PendingDownload" -> action = AppAction.PendingDownload
                "NoAction" -> action = AppAction.NoAction
                "Downloading" -> action = AppAction.Downloading
                "CopyingApk" -> action = AppAction.CopyingApk
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
            return action
        }

        /**
         * Maps stored status names to AppStatus by exact match; an unknown string throws.
         */
        @JvmStatic
        fun toAppStatus(helper: SharedHelper, value: String): AppStatus {
            val status: AppStatus
            when (value) {
                "ReadyToInstall" -> status = AppStatus.ReadyToInstall
                "ReadyToUpdate" -> status = AppStatus.ReadyToUpdate
                "UpToDate" -> status = AppStatus.UpToDate
                "NonInstalled" -> status = AppStatus.NonInstalled
                "HasUpdate" -> status = AppStatus.HasUpdate
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
            return status
        }

        /**
         * Maps stored downloading-status names to DownloadingStatus by exact match; an unknown
         * string throws.
         */
        @JvmStatic
        fun toDownloadingStatus(helper: SharedHelper, value: String): DownloadingStatus {
            val status: DownloadingStatus
            when (value) {
                "Progress" -> status = DownloadingStatus.Progress
                "Finished" -> status = DownloadingStatus.Finished
                "Canceled" -> status = DownloadingStatus.Canceled
                "Error" -> status = DownloadingStatus.Error
                "NotScheduled" -> status = DownloadingStatus.NotScheduled
                "Pending" -> status = DownloadingStatus.Pending
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
            return status
        }

        /** Creates the topic queue and loads its items from [preferences]. */
        @JvmStatic
        fun createTopicsQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): SharedHelper {
            // The stored string is read only when it contains the separator; a non-empty value
            // without one loads nothing.
            val helper = SharedHelper(preferences, executor)
            val queue = helper.fourth as ArrayDeque<String>
            synchronized(queue) {
                (helper.fourth as ArrayDeque<String>).clear()
                val stored = (helper.first as SharedPreferences).getString(helper.second as String, "")
                if (!TextUtils.isEmpty(stored) && stored!!.contains(helper.third as String)) {
                    // A limit of -1 keeps trailing empty pieces, which the loop below skips.
                    // Example: "a,b," splits to "a", "b" and "", and the queue becomes a, b.
                    val items = Pattern.compile(helper.third as String).split(stored, -1)
                    if (items.size == 0) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (item in items) {
                        if (!TextUtils.isEmpty(item)) {
                            (helper.fourth as ArrayDeque<String>).add(item)
                        }
                    }
                }
            }
            return helper
        }
    }
}
