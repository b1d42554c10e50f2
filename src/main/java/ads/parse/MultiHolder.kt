package ads.parse

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import calls.Call
import calls.Converter
import calls.Response
import calls.ResponseCallback
import calls.ResultHolder
import collection.SmallMap
import colors.ColorLookup
import common.ExecutionResult
import common.TemplateLookup
import config.ConfigSource
import config.ConfigValues
import dbhelpers.DatabaseCleanup
import deviceinfo.DeviceInfoOverrides
import diagnostics.LogLevel
import enums.Ordinals
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import futures.CallResults
import grid.GridItem
import grid.GridState
import insets.InsetsListener
import insets.ViewInsets
import insets.WindowInsetsData
import `j$`.util.Optional
import java.io.IOException
import java.lang.reflect.Method
import java.net.BindException
import java.util.ArrayList
import keycodes.KeyMatcher
import keys.DefaultKeyMapping
import keys.KeyMapping
import keys.MappedKeys
import kotlin.jvm.internal.Ref
import layout.Remeasurement
import listutil.ListAccess
import loaderrors.LoadErrorAction
import loading.LoadCallback
import loading.Loadable
import loading.Loader
import loading.ResponseParser
import loading.SourceInputStream
import logs.SdkLog
import manifest.RangedUri
import media.ContinueLoadingListener
import media.PeriodCallback
import media.SequenceableLoader
import media.TrackGroup
import media.TrackGroupArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import pager.PageInfo
import pager.PagerMeasureResult
import pager.PagerState
import parsing.ParserErrors
import playback.PlaybackFailure
import playlist.Playlist
import playlist.PlaylistParser
import repository.Repository
import responses.ResponseBody
import segmented.MultiStreamPeriod
import segments.SegmentIndex
import storage.DatabaseHandle
import storage.Statement
import storage.StatementExecutor
import storageerrors.StorageError
import streaming.PeriodTask
import streaming.StreamingPeriod
import streaming.TrackLoadable
import streaming.TrackLoader
import streaming.TransportFailure
import tabpages.TabItem
import tabpages.TabsController
import tabs.Tab
import tabs.TabListener
import tabs.TabStrip
import templateenv.TemplateProvider
import templatemodel.Template
import textview.TextViewHelper

/**
 * Shared holder whose behaviour is chosen by [kind]; [delegate] holds the object that kind works on.
 */
class MultiHolder(
    @JvmField
    var delegate: Any?,
    @JvmField
    val kind: Int,
) : DeviceInfoOverrides, KeyMapping, TabListener, TemplateProvider, SegmentIndex, ResponseCallback, Converter,
    ContinueLoadingListener, ExtractorOutput, LoadCallback, PeriodCallback, ResponseParser, InsetsListener {

    constructor(overrides: DeviceInfoOverrides) : this(overrides, 5)

    constructor(openDatabase: () -> Any?) : this(openDatabase, 25)

    constructor(repo: Repository) : this(repo, 14)

    constructor(source: ConfigSource) : this(ConfigValues.from(source), 27)

    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            17 -> this.delegate = SmallMap(0)
            28 -> try {
                this.delegate = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
        }
    }

    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener, handler: Handler) :
        this(GestureDetector(context, listener, handler), 1)

    constructor(view: TextView) : this(TextViewHelper(view), 16)

    companion object {
        @Volatile
        @JvmField
        var instance: MultiHolder? = null

        @JvmStatic
        fun getInstance(context: Context): MultiHolder =
            instance ?: synchronized(MultiHolder::class.java) {
                instance ?: run {
                    val preferences = context.getSharedPreferences("mytarget_prefs", 0)
                    MultiHolder(preferences, 0).also { instance = it }
                }
            }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): MultiHolder =
            MultiHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), kind = 3)

        /** Either aborts with an [SQLException] or records the failure, depending on [actionOnError]. */
        @JvmStatic
        fun reportStatementError(
            currentStatement: Ref.ObjectRef<Statement?>,
            statementIndex: Ref.IntRef,
            statements: Array<out Statement>,
            actionOnError: Int,
            holder: MultiHolder,
            errors: ArrayList<Any?>,
            e: RuntimeException,
        ) {
            val message =
                "Exception at statement '${currentStatement.element}' (${statementIndex.element} out ${statements.size})"
            when (Ordinals.of(actionOnError)) {
                0 -> {
                    throw SQLException(message, e)
                }

                1 -> {
                    errors += StorageError(message, null, e)
                }
            }
        }
    }

    override fun getModel(): String {
        return (delegate as DeviceInfoOverrides).getModel() ?: Build.MODEL
    }

    override fun selectItem(tab: Tab) {
        val listener = (delegate as TabStrip).selectionListener ?: return
        val position = tab.position
        ((listener as TabSelectionBridge).controller as TabsController).pager.setCurrentItem(position)
    }

    override fun handleItemSelect(tab: Tab) {
        val strip = delegate as TabStrip
        if (strip.selectionListener == null) {
            return
        }
        val position = tab.position
        val items = strip.items
        if (items != null) {
            val item = items[position] as TabItem?
            val action = if (item == null) null else item.model.action
            if (action != null) {
                val handler = ((strip.selectionListener as TabSelectionBridge).controller as TabsController).actionHandler
                if (action.payload != null) {
                    val logLevel = LogLevel.current
                }
                handler.dispatcher.handle(handler.target, action, null)
            }
        }
    }

    override fun canHandle(): Boolean {
        return true
    }

    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
    }

    override fun getTrackGroup(id: Int, type: Int): TrackOutput {
        return ((delegate as StreamingPeriod).tracks[id] as TrackLoader).trackOutput
    }

    override fun getPositionUs(): Long {
        return 0L
    }

    override fun scheduleUpdate() {
        val period = delegate as StreamingPeriod
        period.handler.post(PeriodTask(period, 1))
    }

    override fun getScale(durationUs: Long): Long {
        return 1
    }

    override fun getDivisor(durationUs: Long, nowUs: Long): Long {
        return 1
    }

    override fun getBundleId(): String? {
        return (delegate as DeviceInfoOverrides).getBundleId() ?: null
    }

    fun getPrefInt(key: String): Int {
        try {
            return (this.delegate as SharedPreferences).getInt(key, -1)
        } catch (th: Throwable) {
            SdkLog.debug("PrefsCache exception - " + th)
            return 0
        }
    }

    fun putPrefInt(key: String, value: Int) {
        try {
            val edit = (this.delegate as SharedPreferences).edit()
            edit.putInt(key, value)
            edit.commit()
        } catch (th: Throwable) {
            SdkLog.debug("PrefsCache exception - $th")
        }
    }

    fun putPrefString(key: String?, value: String?) {
        try {
            val edit = (this.delegate as SharedPreferences).edit()
            edit.putString(key, value)
            edit.commit()
        } catch (th: Throwable) {
            SdkLog.debug("PrefsCache exception - $th")
        }
    }

    fun getPrefString(key: String): String {
        try {
            return (this.delegate as SharedPreferences).getString(key, null) ?: ""
        } catch (th: Throwable) {
            SdkLog.debug("PrefsCache exception - $th")
            return ""
        }
    }

    fun getItemOffset(index: Int): Float {
        when (this.kind) {
            4 -> {
                val layoutInfo = (this.delegate as GridState).layoutInfo()
                if ((layoutInfo.visibleItems as List<*>).isEmpty()) {
                    return 0.0f
                }
                val list = layoutInfo.visibleItems as List<*>
                var found: Any? = null
                val size: Int = list.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        break
                    }
                    val candidate: Any? = list[i]
                    if ((candidate as GridItem).index != index) {
                        i++
                    } else {
                        found = candidate
                        break
                    }
                }
                (found as GridItem?)?.let {
                    return it.offset.toFloat()
                }
                // No visible item for this index: estimate from the average item size.
                val count: Int = list.size
                var j = 0
                var totalSize = 0
                while (j < count) {
                    totalSize = (list[j] as GridItem).size + totalSize
                    j++
                }
                return ((index - getStartIndex()) * ((totalSize / list.size) + layoutInfo.spacing)).toFloat() - getSpanCount()
            }

            else -> {
                val pager = (delegate as PagerState)

                val page = (pager.layoutInfo().visiblePages as List<*>).find { (it as PageInfo).index == index }
                (page as PageInfo?)?.let {
                    return it.offset.toFloat()
                }

                return (index - pager.currentPageIndex()).toFloat() *
                    ((pager.measureResult.value as PagerMeasureResult).pageSpacing + pager.pageSize()) -
                    (pager.scrollPosition.offsetFractionState as ParcelableSnapshotMutableFloatState).floatValue *
                    pager.pageSizeWithSpacing()
            }
        }
    }

    /** Runs [statements] in one transaction and collects the errors met on the way. */
    fun getTrackGroupSet(actionOnError: Int, vararg statements: Statement): ExecutionResult {
        val statementIndex = Ref.IntRef()
        statementIndex.element = 1
        val currentStatement = Ref.ObjectRef<Statement?>()
        val arrayList = ArrayList<Any?>()
        var handle: DatabaseHandle? = null
        var executor: StatementExecutor? = null
        try {
            try {
                handle = (delegate as Function0<*>).invoke() as DatabaseHandle
                executor = StatementExecutor(handle)
                val database: SQLiteDatabase = handle.database
                database.beginTransaction()
                for (statement in statements) {
                    currentStatement.element = statement
                    try {
                        statement.execute(executor)
                    } catch (e: SQLException) {
                        reportStatementError(currentStatement, statementIndex, statements, actionOnError, this, arrayList, e)
                    } catch (e: IllegalStateException) {
                        reportStatementError(currentStatement, statementIndex, statements, actionOnError, this, arrayList, e)
                    }
                    statementIndex.element++
                }
                database.setTransactionSuccessful()
            } catch (e2: SQLException) {
                arrayList += StorageError("Error during statements execution.", null, e2)
            } catch (e3: IllegalStateException) {
                arrayList += StorageError("Error during statements execution.", null, e3)
            }
        } catch (th: Throwable) {
            if (handle != null) {
                DatabaseCleanup.release(handle)
            }
            executor?.close()
            if (handle != null) {
                DatabaseCleanup.close(handle)
            }
            throw th
        }
        if (handle != null) {
            DatabaseCleanup.release(handle)
        }
        executor?.close()
        if (handle != null) {
            DatabaseCleanup.close(handle)
        }
        return ExecutionResult(arrayList)
    }

    fun getStartIndex(): Int {
        when (this.kind) {
            4 -> return ((this.delegate as GridState).scrollPosition.index as ParcelableSnapshotMutableIntState).intValue
            else -> return (this.delegate as PagerState).firstVisiblePage
        }
    }

    fun getSpanCount(): Int {
        when (this.kind) {
            4 -> return ((this.delegate as GridState).scrollPosition.offset as ParcelableSnapshotMutableIntState).intValue
            else -> return (this.delegate as PagerState).firstVisibleOffset
        }
    }

    fun getLastIndex(): Int {
        when (this.kind) {
            4 -> {
                val item = ListAccess.lastOrNull((this.delegate as GridState).layoutInfo().visibleItems as List<*>) as GridItem?
                if (item != null) return item.index
                else return 0
            }

            else -> {
                return (ListAccess.last((this.delegate as PagerState).layoutInfo().visiblePages as List<*>) as PageInfo).index
            }
        }
    }

    fun setErrorListener(failure: PlaybackFailure) {
        val isTransportFailure = failure is TransportFailure
        val period = delegate as StreamingPeriod
        if (isTransportFailure && !period.fallbackUsed) {
            StreamingPeriod.useFallback(period)
        } else {
            period.playbackError = failure
        }
    }

    fun buildSegments() {
        val period = delegate as MultiStreamPeriod
        val remaining = period.pendingPrepareCount - 1
        period.pendingPrepareCount = remaining
        if (remaining > 0) return
        var total = 0
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            total += wrapper.trackGroups.length
        }
        val groups = arrayOfNulls<TrackGroup>(total)
        var next = 0
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            val count = wrapper.trackGroups.length
            for (i in 0 until count) {
                wrapper.assertPrepared()
                groups[next] = wrapper.trackGroups.get(i)
                next++
            }
        }
        period.trackGroups = TrackGroupArray(groups)
        period.callback.onPrepared(period)
    }

    fun setLoadError(message: String, cause: IOException?) {
        (delegate as StreamingPeriod).preparationError = cause?.let { IOException(message, cause) } ?: IOException(message)
    }

    override fun getStartOffset(value: Long): Long {
        return 0
    }

    fun updateItem(index: Int, offset: Int) {
        when (this.kind) {
            4 -> (delegate as GridState).scrollToItem(index, offset)
            else -> {
                val pager = (delegate as PagerState)
                val fraction = offset.toFloat() / pager.pageSizeWithSpacing()
                val position = pager.scrollPosition
                (position.pageState as ParcelableSnapshotMutableIntState).intValue = index
                (position.nearestRange as androidx.compose.foundation.lazy.layout.S_2).a(index)
                (position.offsetFractionState as ParcelableSnapshotMutableFloatState).floatValue = fraction
                position.lastKnownKey = null
                (pager.remeasurement.value as Remeasurement?)?.forceRemeasure()
            }
        }
    }

    override fun applyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val showStatusGuard: Boolean
        val originalTop = insets.topInset()
        val appDelegate = delegate as androidx.appcompat.app.B_2
        var newTop: Int = insets.topInset()
        val contentView = appDelegate.w
        if (contentView != null && contentView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = appDelegate.w.layoutParams as ViewGroup.MarginLayoutParams
            val layoutChanged: Boolean
            if (appDelegate.w.isShown) {
                if (appDelegate.e0 == null) {
                    appDelegate.e0 = Rect()
                    appDelegate.f0 = Rect()
                }
                val rect: Rect = appDelegate.e0
                val rect2: Rect = appDelegate.f0
                rect.set(insets.leftInset(), insets.topInset(), insets.rightInset(), insets.bottomInset())
                val viewGroup = appDelegate.C
                val method: Method? = androidx.appcompat.widget.B1_2.a
                if (method != null) {
                    try {
                        method.invoke(viewGroup, rect, rect2)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootInsets = ViewInsets.getRootInsets(appDelegate.C)
                val guardLeft = rootInsets?.leftInset() ?: 0
                val guardRight = rootInsets?.rightInset() ?: 0
                val marginsChanged: Boolean
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginsChanged = true
                    marginLayoutParams.topMargin = top
                    marginLayoutParams.leftMargin = left
                    marginLayoutParams.rightMargin = right
                } else {
                    marginsChanged = false
                }
                val context = appDelegate.l
                if (top > 0 && appDelegate.E == null) {
                    appDelegate.E = View(context)
                    appDelegate.E!!.visibility = View.GONE
                    val layoutParams = FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                    layoutParams.leftMargin = guardLeft
                    layoutParams.rightMargin = guardRight
                    appDelegate.C.addView(appDelegate.E, -1, layoutParams)
                } else {
                    val guardView = appDelegate.E
                    if (guardView != null) {
                        val layoutParams2: ViewGroup.MarginLayoutParams = guardView.layoutParams as ViewGroup.MarginLayoutParams
                        if (layoutParams2.height != marginLayoutParams.topMargin || layoutParams2.leftMargin != guardLeft || layoutParams2.rightMargin != guardRight) {

                            layoutParams2.height = marginLayoutParams.topMargin
                            layoutParams2.leftMargin = guardLeft
                            layoutParams2.rightMargin = guardRight
                            appDelegate.E!!.layoutParams = layoutParams2
                        }
                    }
                }
                appDelegate.E?.let { statusGuard ->
                    when (statusGuard.visibility) {
                        0 -> Unit
                        else -> {
                            statusGuard.setBackgroundColor(
                                if ((statusGuard.windowSystemUiVisibility and 8192) != 0) ColorLookup.getColor(
                                    context,
                                    2131099654
                                ) else ColorLookup.getColor(context, 2131099653)
                            )
                        }
                    }
                }
                showStatusGuard = appDelegate.E != null
                if (!appDelegate.J && showStatusGuard) {
                    newTop = 0
                }
                layoutChanged = marginsChanged
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0
                showStatusGuard = false
                layoutChanged = true
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                appDelegate.w.layoutParams = marginLayoutParams
            }
        } else {
            showStatusGuard = false
        }
        val statusGuard = appDelegate.E
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) 0 else 8
        }
        if (originalTop != newTop) {
            return ViewInsets.dispatchInsets(view, insets.withInsets(insets.leftInset(), newTop, insets.rightInset(), insets.bottomInset()))
        }
        return ViewInsets.dispatchInsets(view, insets)
    }

    override fun translateKeyEvent(keyEvent: KeyEvent): Int {
        val shiftPressed = keyEvent.isShiftPressed
        var command = 0
        if (shiftPressed && keyEvent.isCtrlPressed) {
            val key = io.ktor.utils.io.s_2.b(keyEvent.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.directionLeft)) {
                command = 35
            } else if (KeyMatcher.matches(key, MappedKeys.directionRight)) {
                command = 36
            } else if (KeyMatcher.matches(key, MappedKeys.directionUp)) {
                command = 38
            } else if (KeyMatcher.matches(key, MappedKeys.directionDown)) {
                command = 37
            }
        } else if (keyEvent.isCtrlPressed) {
            val key = io.ktor.utils.io.s_2.b(keyEvent.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.directionLeft)) {
                command = 4
            } else if (KeyMatcher.matches(key, MappedKeys.directionRight)) {
                command = 3
            } else if (KeyMatcher.matches(key, MappedKeys.directionUp)) {
                command = 6
            } else if (KeyMatcher.matches(key, MappedKeys.directionDown)) {
                command = 5
            } else if (KeyMatcher.matches(key, MappedKeys.letterH)) {
                command = 20
            } else if (KeyMatcher.matches(key, MappedKeys.delete)) {
                command = 23
            } else if (KeyMatcher.matches(key, MappedKeys.backspace)) {
                command = 22
            } else if (KeyMatcher.matches(key, MappedKeys.backslash)) {
                command = 43
            }
        } else if (keyEvent.isShiftPressed) {
            val key = io.ktor.utils.io.s_2.b(keyEvent.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.moveHome)) {
                command = 41
            } else if (KeyMatcher.matches(key, MappedKeys.moveEnd)) {
                command = 42
            }
        } else if (keyEvent.isAltPressed) {
            val key = io.ktor.utils.io.s_2.b(keyEvent.keyCode)
            if (KeyMatcher.matches(key, MappedKeys.backspace)) {
                command = 24
            } else if (KeyMatcher.matches(key, MappedKeys.delete)) {
                command = 25
            }
        }
        // Fall back to the wrapped mapping when no shortcut matched.
        return if (command == 0) (delegate as DefaultKeyMapping).translateKeyEvent(keyEvent) else command
    }

    override fun selectTimeUs(value: Long, durationUs: Long): Long {
        return durationUs
    }

    @Throws(IOException::class)
    override fun parseXml(uri: Uri, input: SourceInputStream): Any? {
        try {
            val newPullParser = (delegate as XmlPullParserFactory).newPullParser()
            newPullParser.setInput(input, null)
            return PlaylistParser(uri.toString()).parse(newPullParser) as Playlist
        } catch (e: XmlPullParserException) {
            @Suppress("ThrowableNotThrown")
            throw ParserErrors.create(null, e)
        }
    }

    override fun getManufacturer(): String {
        return (delegate as DeviceInfoOverrides).getManufacturer() ?: Build.MANUFACTURER
    }

    override fun getDelayUs(value: Long, durationUs: Long): Long {
        return 0
    }

    override operator fun get(key: String): Template? {
        return (delegate as SmallMap)[key] as Template?
    }

    override fun release(seekMap: SeekMap) {
    }

    override fun findOptional(value: Any?): Any? {
        return Optional.ofNullable((delegate as Converter).findOptional(value as ResponseBody))
    }

    override fun getOsVersion(): String {
        return (delegate as DeviceInfoOverrides).getOsVersion() ?: Build.VERSION.RELEASE
    }

    override fun getPlatform(): String {
        return (delegate as DeviceInfoOverrides).getPlatform() ?: "ANDROID"
    }

    override fun releaseStream(loader: SequenceableLoader) {
        val period = delegate as MultiStreamPeriod
        period.callback.releaseStream(period)
    }

    override fun getUnsetTimeUs(value: Long, durationUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getLoadable(index: Long): RangedUri {
        return delegate as RangedUri
    }

    override fun getBuildVersion(): String {
        return (delegate as DeviceInfoOverrides).getBuildVersion() ?: "26.0.0.232"
    }

    override fun getDeviceId(): String? {
        return (delegate as DeviceInfoOverrides).getDeviceId() ?: null
    }

    override fun onChunkLoaded(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val trackLoadable = loadable as TrackLoadable
        val period = delegate as StreamingPeriod
        if (period.bufferedPositionUs != 0L) {
            var i = 0
            while (true) {
                if (i >= period.tracks.size) {
                    period.client.state = 1
                    break
                }
                val track = period.tracks[i] as TrackLoader
                if (track.loadInfo.loadable === trackLoadable) {
                    track.cancelLoad()
                    period.client.state = 1
                    break
                } else {
                    i++
                }
            }
        } else if (!period.fallbackUsed) {
            StreamingPeriod.useFallback(period)
        }
    }

    override fun getOffsetUs(value: Long, durationUs: Long): Long {
        return 0
    }

    override fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): LoadErrorAction {
        val trackLoadable = loadable as TrackLoadable
        val period = delegate as StreamingPeriod
        if (!period.prepared) {
            period.preparationError = error
        } else if (error.cause is BindException) {
            if (period.bindRetryCount++ < 3) {
                return Loader.retry
            }
        } else {
            period.playbackError = PlaybackFailure(trackLoadable.track.uri.toString(), error)
        }
        return Loader.dontRetry
    }

    override fun getSdkName(): String {
        return (delegate as DeviceInfoOverrides).getSdkName() ?: "WELRITEC_SDK"
    }

    override fun getAppName(): String? {
        return (delegate as DeviceInfoOverrides).getAppName() ?: null
    }

    override fun fromJson(name: String, json: JSONObject): Template {
        return TemplateLookup.resolve(this, name, json)
    }

    override fun onError(call: Call, e: Throwable) {
        CallResults.fail(delegate as ResultHolder, e)
    }

    override fun onStart() {
        val period = delegate as StreamingPeriod
        period.handler.post(PeriodTask(period, 0))
    }

    override fun onMessage(call: Call, response: Response) {
        CallResults.complete(delegate as ResultHolder, response)
    }
}
