/*
 * Reads and writes per-package install status rows and, for the observing queries, assembles each
 * app with its screenshots, compilations, rates and own rate. Writes go through shared statements:
 * write acquires one, binds its arguments from index 1, runs it in a transaction and releases it.
 * Relations load in two passes. fetchAppRelations collects the requested package names, lets the
 * four fill methods add their rows to per-package lists or values, then builds one
 * AppCompoundRelation per app row. Enum values are stored as fixed strings, which the companion
 * converts in both directions.
 */
package app.store.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query as dbQuery
import androidx.room.util.recursiveFetchArrayMap
import adapters.SharedStatement
import app.model2.App
import app.model2.Apk
import app.model2.AppCompoundRelation
import app.model2.AppRate
import app.model2.AppScreenshot
import app.model2.AppWithStatusRelation
import app.model2.Author
import app.model2.Compilation
import app.model2.OwnRateEntity
import app.models.DownloadStatus
import app.models.InstallState
import app.models.InstallStep
import app.status.AppStatus
import kotlinx.coroutines.flow.Flow
import market.ruplay.store.platform.db.AppDatabase_Impl

/**
 * DAO over app_status: the status rows, and the apps with their relations read with them.
 */
@Suppress("UNCHECKED_CAST")
class AppStatusDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = StatusShowcaseInsertAdapter(this, database, 0)
    @JvmField val statementPool = SharedStatement(database, 17)
    @JvmField val downloadStatusStatement = SharedStatement(database, 18)
    /**
     * statusStatement, downloadResultStatement and deleteNotInstalledStatement are private and
     * used only through write, by updateStatus, updateResultDownloadStatus and
     * deleteNotInstalledApps respectively.
     */
    private val statusStatement = SharedStatement(database, 19)
    @JvmField val progressStatement = SharedStatement(database, 20)
    private val downloadResultStatement = SharedStatement(database, 21)
    private val deleteNotInstalledStatement = SharedStatement(database, 22)

    /** Inserts the rows that are not there yet; -1 marks a row that was kept. */
    suspend fun insertAll(statuses: List<AppStatus>): List<Long> = CoroutinesRoom.execute(database, true) {
        // All statuses go in within one transaction, so if an insert throws, none of the list is
        // kept.
        database.runInTransaction<List<Long>> { insertAdapter.insertAndReturnIdsList(statuses) as List<Long> }
    }

    suspend fun getStatus(packageName: String): AppStatus {
        val query = RoomSQLiteQuery.acquire("Select * from app_status where packageName = ?", 1)
        query.bindString(1, packageName)
        // Reads outside a transaction and keeps the first row; when there is no row for the
        // package, first() throws NoSuchElementException.
        val rows = CoroutinesRoom.execute(database, false, CancellationSignal(), RoomQueryCallable(this, query, 3))
        return (rows as List<AppStatus>).first()
    }

    /**
     * Reads once and returns a list. status is compared with the stored text, so pass the form
     * that toStatusText writes, such as "UpToDate".
     */
    suspend fun observeStatusesByAction(status: String): List<AppStatus> {
        val query = RoomSQLiteQuery.acquire("Select * from app_status where status = ?", 1)
        query.bindString(1, status)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), RoomQueryCallable(this, query, 3)) as List<AppStatus>
    }

    /**
     * The state is stored as its text. write binds from index 1 in argument order, so this order
     * (status text, version code, version name, then packageName) must match the statement's
     * placeholders.
     */
    suspend fun updateStatus(state: InstallState, installedVersionCode: Long?, installedVersionName: String?, packageName: String) =
        write(statusStatement, toStatusText(this, state), installedVersionCode, installedVersionName, packageName)

    suspend fun updateProgress(installProgress: Float?, copyingProgress: Float?, packageName: String) {
        // Runs InstallProgressUpdate with inTransaction true, rather than going through write.
        CoroutinesRoom.execute(database, true, InstallProgressUpdate(this, installProgress, copyingProgress, packageName))
    }

    suspend fun updateResultDownloadStatus(action: String, fileUrl: String?, fileSize: Long?, downloadedSize: Long?,
        downloadingStatus: DownloadStatus, installSessionId: Long?, packageName: String) =
        write(downloadResultStatement, action, fileUrl, fileSize, downloadedSize, toDownloadingText(this, downloadingStatus),
            installSessionId, packageName)

    /**
     * Nothing is bound, so the statement runs exactly as prepared.
     */
    suspend fun deleteNotInstalledApps() = write(deleteNotInstalledStatement)

    /** Binds [args] in order to the shared statement and runs it in a transaction. */
    private suspend fun write(statement: SharedStatement, vararg args: Any?) {
        // inTransaction true runs the block through Room's transaction executor.
        CoroutinesRoom.execute(database, true) {
            val stmt = statement.acquire()
            try {
                app.ui.adapters.CompilationDao.bindAll(stmt, 1, args.toList())
                // The update or delete runs inside runInTransaction, so an exception from it rolls
                // the change back.
                database.runInTransaction { stmt.executeUpdateDelete() }
            } finally {
                // Releasing in finally returns the statement even when binding or running throws,
                // so the next write can still acquire it.
                statement.release(stmt)
            }
        }
    }

    /**
     * Fills map, keyed by package name, with apps and their relations. An empty key set returns at
     * once. More than 999 keys go to recursiveFetchArrayMap with a BatchLoadDispatcher instead of one IN query. Keys
     * with no app row keep their existing value.
     */
    fun fetchAppRelations(map: ArrayMap<String, Any?>) {
        // keySet and backing are the same live view of map's keys; the bind loop walks it in the
        // map's iteration order.
        val keySet = map.keys
        val backing = keySet
        if (backing.isEmpty()) {
            return
        }
        // Above 999 keys, recursiveFetchArrayMap hands the keys to the dispatcher in chunks of at
        // most 999. Because the second argument is false, it copies each chunk's values back into
        // map.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false, BatchLoadDispatcher(this, 4) as (ArrayMap<String, Any?>) -> Unit)
            return
        }
        // The SELECT list fixes the indexes read below: id is 0, packageName is 1, author_id is 18
        // and latestApk_versionName is 31.
        val builder = StringBuilder("SELECT `id`,`packageName`,`whatsNew`,`name`,`isCheckedByStingray`,`description`,`summary`,`webSite`,`added`,`icon`,`lastUpdated`,`averageRating`,`allRateCount`,`ageCategory`,`isPaid`,`hasInAppProducts`,`price`,`isPurchased`,`author_id`,`author_name`,`author_contactEmail`,`latestApk_apkName`,`latestApk_hash`,`latestApk_hashType`,`latestApk_minSdkVersion`,`latestApk_packageName`,`latestApk_sig`,`latestApk_signer`,`latestApk_size`,`latestApk_targetSdkVersion`,`latestApk_versionCode`,`latestApk_versionName` FROM `app` WHERE `packageName` IN (")
        val count = backing.size
        // appendPlaceholders adds one ? per key, separated by commas, so 3 keys give "IN (?,?,?)"
        // once the closing parenthesis is appended.
        val sql = builder.also { appendPlaceholders(it, count) }.append(")").toString()
        // The query gets as many bind slots as there are keys, and the loop fills them from index
        // 1 up to count.
        val query = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (item in keySet) {
            query.bindString(index, item as String)
            index++
        }
        // The cursor is walked twice, once for keys and once for rows, and the finally closes it
        // even when building a row throws.
        val cursor: Cursor = dbQuery(database, query, true, null)
        try {
            // The key column is found by name, while the first pass and the relation lookups read
            // packageName at index 1; in this SELECT both are the same column.
            val packageNameIndex = getColumnIndex(cursor, "packageName")
            // Without a packageName column, returns and leaves map untouched.
            if (packageNameIndex == -1) {
                return
            }
            val screenshotsByPackage = ArrayMap<String, Any?>()
            val compilationsByPackage = ArrayMap<String, Any?>()
            val ratesByPackage = ArrayMap<String, Any?>()
            val ownRateByPackage = ArrayMap<String, Any?>()
            // The first pass gives every app an entry in each relation map: an empty list, or null
            // for the own rate. As a result, an app with no screenshots, compilations or rates
            // ends up with an empty list, not null. Without an own_rate row its own rate stays
            // null.
            while (cursor.moveToNext()) {
                // A package seen again keeps the list already in place, so a duplicate row never
                // resets a list.
                val screenshotsKey = cursor.getString(1)
                if (!screenshotsByPackage.containsKey(screenshotsKey)) {
                    screenshotsByPackage.put(screenshotsKey, ArrayList<AppScreenshot>())
                }
                val compilationsKey = cursor.getString(1)
                if (!compilationsByPackage.containsKey(compilationsKey)) {
                    compilationsByPackage.put(compilationsKey, ArrayList<Compilation>())
                }
                val ratesKey = cursor.getString(1)
                if (!ratesByPackage.containsKey(ratesKey)) {
                    ratesByPackage.put(ratesKey, ArrayList<AppRate>())
                }
                // The own rate is set to null on every row; this changes nothing, because
                // fillOwnRates has not filled anything yet.
                ownRateByPackage.put(cursor.getString(1), null)
            }
            // Rewinds to before the first row, so the second pass reads every row again once the
            // relation maps are filled.
            cursor.moveToPosition(-1)
            // The fills run between the two passes: each map now holds every package's empty list,
            // and the second pass reads those lists once they are filled.
            fillScreenshots(screenshotsByPackage)
            fillCompilations(compilationsByPackage)
            fillRates(ratesByPackage)
            fillOwnRates(ownRateByPackage)
            // The column indexes below follow the SELECT list order. Adding, removing or
            // reordering a column there means renumbering these reads.
            while (cursor.moveToNext()) {
                // Rows whose key is not in map are skipped, so only requested packages are written
                // back.
                val key = cursor.getString(packageNameIndex)
                if (map.containsKey(key)) {
                    val id = cursor.getString(0)
                    val packageName = cursor.getString(1)
                    val whatsNew = cursor.getString(2)
                    val name = cursor.getString(3)
                    // Booleans are stored as integers, and any non-zero value reads as true.
                    val isCheckedByStingray = cursor.getInt(4) != 0
                    val description = cursor.getString(5)
                    val summary = cursor.getString(6)
                    val webSite = cursor.getString(7)
                    // Only columns that may be null are checked with isNull; the rest are read
                    // without that check.
                    val added: Long? = if (cursor.isNull(8)) null else cursor.getLong(8)
                    val icon = cursor.getString(9)
                    val lastUpdated: Long? = if (cursor.isNull(10)) null else cursor.getLong(10)
                    val averageRating = cursor.getFloat(11)
                    val allRateCount = cursor.getLong(12)
                    val ageCategory: String? = if (cursor.isNull(13)) null else cursor.getString(13)
                    val isPaid = cursor.getInt(14) != 0
                    val hasInAppProducts = cursor.getInt(15) != 0
                    val price = cursor.getFloat(16)
                    val isPurchased = cursor.getInt(17) != 0
                    val authorId = cursor.getString(18)
                    val authorName = cursor.getString(19)
                    val authorContactEmail: String? = if (cursor.isNull(20)) null else cursor.getString(20)
                    // The author_ columns 18 to 20 form the embedded Author; only the contact
                    // email may be null.
                    val author = Author(authorId, authorName, authorContactEmail)
                    val apkName = cursor.getString(21)
                    val hash = cursor.getString(22)
                    val hashType = cursor.getString(23)
                    val minSdkVersion = cursor.getInt(24)
                    val apkPackageName = cursor.getString(25)
                    val sig = cursor.getString(26)
                    val signer = cursor.getString(27)
                    val size = cursor.getLong(28)
                    val targetSdkVersion = cursor.getInt(29)
                    val versionCode = cursor.getLong(30)
                    val versionName = cursor.getString(31)
                    // The latestApk_ columns 21 to 31 form the embedded Apk and are passed in the
                    // order they are read.
                    val latestApk = Apk(
                        apkName, hash, hashType, minSdkVersion, apkPackageName, sig, signer, size,
                        targetSdkVersion, versionCode, versionName
                    )
                    // App takes author third, and latestApk between lastUpdated and averageRating,
                    // which differs from the SELECT order. The list lookups that follow always
                    // find a list, because the first pass gave every package read an empty list in
                    // each list map.
                    val app = App(
                        id, packageName, author, whatsNew, name, isCheckedByStingray, description, summary,
                        webSite, added, icon, lastUpdated, latestApk, averageRating, allRateCount, ageCategory,
                        isPaid, hasInAppProducts, price, isPurchased
                    )
                    // Relations are looked up by the packageName column at index 1. The row is
                    // stored under the key read from packageNameIndex.
                    val screenshots = screenshotsByPackage.get(cursor.getString(1)) as ArrayList<AppScreenshot>?
                    val compilations = compilationsByPackage.get(cursor.getString(1)) as ArrayList<Compilation>?
                    val rates = ratesByPackage.get(cursor.getString(1)) as ArrayList<AppRate>?
                    val ownRate = ownRateByPackage.get(cursor.getString(1)) as OwnRateEntity?
                    map.put(key, AppCompoundRelation(app, screenshots!!, compilations!!, rates!!, ownRate))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends each screenshot row to the list that map holds for its package. When called from
     * fetchAppRelations, these are the same lists its second pass reads, so nothing is returned.
     */
    fun fillScreenshots(map: ArrayMap<String, Any?>) {
        val keySet = map.keys
        val backing = keySet
        if (backing.isEmpty()) {
            return
        }
        if (map.size > 999) {
            // With true, recursiveFetchArrayMap puts the existing lists into each chunk, so rows
            // are added to them in place and nothing is copied back.
            recursiveFetchArrayMap(map, true, BatchLoadDispatcher(this, 0) as (ArrayMap<String, Any?>) -> Unit)
            return
        }
        val builder = StringBuilder("SELECT `id`,`packageName`,`screenshot` FROM `app_localized_screenshots` WHERE `packageName` IN (")
        val count = backing.size
        val sql = builder.also { appendPlaceholders(it, count) }.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (item in keySet) {
            query.bindString(index, item as String)
            index++
        }
        val cursor: Cursor = dbQuery(database, query, false, null)
        try {
            val packageNameIndex = getColumnIndex(cursor, "packageName")
            if (packageNameIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // A row whose package has no list in map is skipped.
                val list = map.get(cursor.getString(packageNameIndex)) as ArrayList<AppScreenshot>?
                if (list != null) {
                    // Screenshot ids are read as Int, unlike the string ids of apps and
                    // compilations.
                    val id = cursor.getInt(0)
                    val packageName = cursor.getString(1)
                    val screenshot = cursor.getString(2)
                    list.add(AppScreenshot(id, packageName, screenshot))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Appends each app_rate row to its package's list, in the same way as fillScreenshots, finding
     * the list through the packageName column looked up by name.
     */
    fun fillRates(map: ArrayMap<String, Any?>) {
        val keySet = map.keys
        val backing = keySet
        if (backing.isEmpty()) {
            return
        }
        if (map.size > 999) {
            // As in fillScreenshots, the lists are filled in place across the chunks.
            recursiveFetchArrayMap(map, true, BatchLoadDispatcher(this, 2) as (ArrayMap<String, Any?>) -> Unit)
            return
        }
        val builder = StringBuilder("SELECT `packageName`,`rate`,`count`,`percent` FROM `app_rate` WHERE `packageName` IN (")
        val count = backing.size
        val sql = builder.also { appendPlaceholders(it, count) }.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (item in keySet) {
            query.bindString(index, item as String)
            index++
        }
        val cursor: Cursor = dbQuery(database, query, false, null)
        try {
            val packageNameIndex = getColumnIndex(cursor, "packageName")
            if (packageNameIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map.get(cursor.getString(packageNameIndex)) as ArrayList<AppRate>?
                if (list != null) {
                    // Here packageName is column 0, followed by rate, count and percent; for
                    // example, the row ("a.b", 5, 120, 0.6) becomes AppRate(5, 0.6, 120, "a.b").
                    val packageName = cursor.getString(0)
                    val rate = cursor.getInt(1)
                    val rateCount = cursor.getInt(2)
                    val percent = cursor.getFloat(3)
                    // AppRate takes rate, percent, count, packageName, an order that differs
                    // from the column order.
                    list.add(AppRate(rate, percent, rateCount, packageName))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Unlike the other fetchers, this one finds the key by its fixed index 7 rather than by name,
     * so the junction packageName must stay last in the SELECT list.
     */
    fun fillCompilations(map: ArrayMap<String, Any?>) {
        val keySet = map.keys
        val backing = keySet
        if (backing.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true, BatchLoadDispatcher(this, 1) as (ArrayMap<String, Any?>) -> Unit)
            return
        }
        // The inner join through apps_compilations_ref gives one row per pair of app and
        // compilation, so a compilation linked to two requested apps is added to both lists.
        val builder = StringBuilder("SELECT `compilation`.`compilationId` AS `compilationId`,`compilation`.`name` AS `name`,`compilation`.`appsCount` AS `appsCount`,`compilation`.`color` AS `color`,`compilation`.`miniIcon` AS `miniIcon`,`compilation`.`fullIcon` AS `fullIcon`,`compilation`.`bgType` AS `bgType`,_junction.`packageName` FROM `apps_compilations_ref` AS _junction INNER JOIN `compilation` ON (_junction.`compilationId` = `compilation`.`compilationId`) WHERE _junction.`packageName` IN (")
        val count = backing.size
        val sql = builder.also { appendPlaceholders(it, count) }.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (item in keySet) {
            query.bindString(index, item as String)
            index++
        }
        val cursor: Cursor = dbQuery(database, query, false, null)
        try {
            while (cursor.moveToNext()) {
                // column 7 is the junction table's packageName
                val list = map.get(cursor.getString(7)) as ArrayList<Compilation>?
                if (list != null) {
                    // Columns 0 to 6 are passed to Compilation in the order they are read; only
                    // color, miniIcon and fullIcon are read as nullable.
                    val compilationId = cursor.getString(0)
                    val name = cursor.getString(1)
                    val appsCount = cursor.getInt(2)
                    val color: String? = if (cursor.isNull(3)) null else cursor.getString(3)
                    val miniIcon: String? = if (cursor.isNull(4)) null else cursor.getString(4)
                    val fullIcon: String? = if (cursor.isNull(5)) null else cursor.getString(5)
                    val bgType = cursor.getInt(6)
                    list.add(Compilation(compilationId, name, appsCount, color, miniIcon, fullIcon, bgType))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Unlike the list relations, each key's value is replaced by one OwnRateEntity. When several
     * rows share a package name, the last row read wins.
     */
    fun fillOwnRates(map: ArrayMap<String, Any?>) {
        val keySet = map.keys
        val backing = keySet
        if (backing.isEmpty()) {
            return
        }
        if (map.size > 999) {
            // With false, each chunk's OwnRateEntity values are copied back into map after the
            // chunk is read.
            recursiveFetchArrayMap(map, false, BatchLoadDispatcher(this, 3) as (ArrayMap<String, Any?>) -> Unit)
            return
        }
        val builder = StringBuilder("SELECT `id`,`packageName`,`rate`,`text`,`createdAt`,`answer`,`status` FROM `own_rate` WHERE `packageName` IN (")
        val count = backing.size
        val sql = builder.also { appendPlaceholders(it, count) }.append(")").toString()
        val query = RoomSQLiteQuery.acquire(sql, count)
        var index = 1
        for (item in keySet) {
            query.bindString(index, item as String)
            index++
        }
        val cursor: Cursor = dbQuery(database, query, false, null)
        try {
            val packageNameIndex = getColumnIndex(cursor, "packageName")
            if (packageNameIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(packageNameIndex)
                // Only keys already in map are replaced, so package names outside the request
                // never enter it.
                if (map.containsKey(key)) {
                    val id = cursor.getString(0)
                    val packageName = cursor.getString(1)
                    val rate = cursor.getInt(2)
                    // text, createdAt and answer may be null; id, rate and status are read without
                    // that check.
                    val text: String? = if (cursor.isNull(3)) null else cursor.getString(3)
                    val createdAt: Long? = if (cursor.isNull(4)) null else cursor.getLong(4)
                    val answer: String? = if (cursor.isNull(5)) null else cursor.getString(5)
                    val status = cursor.getString(6)
                    map.put(key, OwnRateEntity(id, packageName, rate, text, createdAt, answer, status))
                }
            }
        } finally {
            cursor.close()
        }
    }
    /**
     * The table list names app_status and each table read by fetchRelationshipApp and the relation
     * fetchers.
     */
    fun observeAppStatus(packageName: String): Flow<AppWithStatusRelation?> {
        // Room runs the query again whenever any listed table changes and emits the new result, so
        // the flow follows edits to the app and its relations as well as to the status row.
        val query = RoomSQLiteQuery.acquire("Select * from app_status where packageName = ?", 1)
        query.bindString(1, packageName)
        val tables = arrayOf(
            "app_localized_screenshots", "apps_compilations_ref", "compilation", "app_rate", "own_rate",
            "app", "app_status"
        )
        val callable = RoomQueryCallable(this, query, 0)
        // inTransaction true reads each emission in a transaction, so a status row and the
        // relations read with it come from one consistent state.
        return CoroutinesRoom.createFlow(database, true, tables, callable) as Flow<AppWithStatusRelation?>
    }

    /** The rows whose status and action are among the stored names given, with their apps; read again on every change. */
    fun observeByStatusAndAction(statuses: List<String>, actions: List<String>): Flow<List<AppWithStatusRelation>> {
        // joinToString gives one ? per value, so statuses ["UpToDate", "HasUpdate"] and actions
        // ["NoAction"] make "status in (?, ?) and `action` in (?)".
        val sql = "Select * from app_status where status in (${statuses.joinToString { "?" }}) and `action` in (${actions.joinToString { "?" }})"
        // The slot count is both list sizes together. The next line binds statuses first, then
        // actions, starting at index 1; an empty list leaves an empty "in ()".
        val query = RoomSQLiteQuery.acquire(sql, statuses.size + actions.size)
        (statuses + actions).forEachIndexed { index, value -> query.bindString(index + 1, value) }
        val tables = arrayOf("app_localized_screenshots", "apps_compilations_ref", "compilation", "app_rate", "own_rate", "app", "app_status")
        return CoroutinesRoom.createFlow(database, true, tables, RoomQueryCallable(this, query, 4)) as Flow<List<AppWithStatusRelation>>
    }

    companion object {

        /**
         * Maps by ordinal, so the cases must follow the declaration order of InstallState. The
         * strings must match stringToInstallState so a stored value reads back.
         */
        @JvmStatic
        fun toStatusText(dao: AppStatusDao, state: InstallState): String {
            // An InstallState at ordinal 2 becomes "ReadyToInstall"; the else branch throws only
            // for an ordinal above 4.
            return when (state.ordinal) {
                0 -> "NonInstalled"
                1 -> "HasUpdate"
                2 -> "ReadyToInstall"
                3 -> "ReadyToUpdate"
                4 -> "UpToDate"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $state")
            }
        }

        /**
         * Maps by ordinal, so the cases must follow the declaration order of DownloadStatus. The
         * strings must match stringToDownloadStatus.
         */
        @JvmStatic
        fun toDownloadingText(dao: AppStatusDao, state: DownloadStatus): String {
            // Six cases cover ordinals 0 to 5; for example, ordinal 5 is stored as "Error".
            return when (state.ordinal) {
                0 -> "NotScheduled"
                1 -> "Pending"
                2 -> "Progress"
                3 -> "Finished"
                4 -> "Canceled"
                5 -> "Error"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $state")
            }
        }

        /**
         * An unknown string throws IllegalArgumentException rather than falling back to a default.
         */
        @JvmStatic
        fun stringToInstallStep(value: String): InstallStep {
            // Matching is exact and case-sensitive, so "installing" throws.
            return when (value) {
                "Installing" -> InstallStep.Installing
                "PendingDownload" -> InstallStep.PendingDownload
                "NoAction" -> InstallStep.NoAction
                "Downloading" -> InstallStep.Downloading
                "CopyingApk" -> InstallStep.CopyingApk
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        @JvmStatic
        fun stringToInstallState(value: String): InstallState {
            // Reverses toStatusText; any other string, including one that differs only in case,
            // throws IllegalArgumentException.
            return when (value) {
                "ReadyToInstall" -> InstallState.ReadyToInstall
                "ReadyToUpdate" -> InstallState.ReadyToUpdate
                "UpToDate" -> InstallState.UpToDate
                "NonInstalled" -> InstallState.NonInstalled
                "HasUpdate" -> InstallState.HasUpdate
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        @JvmStatic
        fun stringToDownloadStatus(value: String): DownloadStatus {
            return when (value) {
                "Progress" -> DownloadStatus.Progress
                "Finished" -> DownloadStatus.Finished
                "Canceled" -> DownloadStatus.Canceled
                "Error" -> DownloadStatus.Error
                "NotScheduled" -> DownloadStatus.NotScheduled
                "Pending" -> DownloadStatus.Pending
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }
    }
}
