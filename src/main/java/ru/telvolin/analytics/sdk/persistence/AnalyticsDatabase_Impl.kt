/*
 * Maps the analytics SDK's eight SQLite tables onto a Room database: it hands out one lazily built
 * DAO per accessor, creates, drops and validates the schema, and can wipe every row on demand.
 * Room calls createOpenHelper when the database is first needed. Its delegate creates the tables
 * in a fresh file and drops them on destructive migration. On each open it checks every table
 * against the expected columns and indices, then onOpen wires the invalidation tracker. Every DAO
 * is built with this instance, so all of them share its open helper and transactions, and the
 * tracker, clearAllTables and dropAllTables all cover the same eight table names.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.room.DatabaseConfiguration
import java.util.Collections
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import ru.telvolin.analytics.sdk.CommonEventDao
import ru.telvolin.analytics.sdk.CommonEventsDaoImpl
import ru.telvolin.analytics.sdk.EmitterConfigDao
import ru.telvolin.analytics.sdk.EmitterConfigDaoImpl
import ru.telvolin.analytics.sdk.EmitterStateDao
import ru.telvolin.analytics.sdk.ErrorEventDao
import ru.telvolin.analytics.sdk.ErrorEventDaoImpl
import ru.telvolin.analytics.sdk.NetworkConfigDaoImpl
import ru.telvolin.analytics.sdk.PreferenceDaoImpl
import ru.telvolin.analytics.sdk.PreferenceStore
import ru.telvolin.analytics.sdk.SessionConfigDao
import ru.telvolin.analytics.sdk.SessionConfigDaoImpl
import ru.telvolin.analytics.sdk.SessionEntityDao
import ru.telvolin.analytics.sdk.SessionEntityDaoImpl
import ru.telvolin.analytics.sdk.SessionWithRemovedEventDao
import ru.telvolin.analytics.sdk.SessionWithRemovedEventDaoImpl

/**
 * Concrete AnalyticsDatabase that Room instantiates; every abstract DAO accessor of the parent is
 * answered here from a lazy holder, and the schema lives in createOpenHelper.
 */
internal class AnalyticsDatabase_Impl : AnalyticsDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from several threads still
     * build one SessionConfigDaoImpl, and every later call returns that same object.
     */
    private val _sessionConfigDao = lazy {
        SessionConfigDaoImpl(this)
    }

    override fun sessionConfigDao(): SessionConfigDao = _sessionConfigDao.value

    private val _preferenceDao = lazy {
        PreferenceDaoImpl(this)
    }

    /**
     * The PreferenceStore contract is fulfilled by PreferenceDaoImpl, which is created on first
     * call and then reused.
     */
    override fun preferenceDao(): PreferenceStore = _preferenceDao.value

    private val _commonEventsDao = lazy {
        CommonEventsDaoImpl(this)
    }

    override fun commonEventDao(): CommonEventDao = _commonEventsDao.value

    private val _errorEventsDao = lazy {
        ErrorEventDaoImpl(this)
    }

    override fun errorEventDao(): ErrorEventDao = _errorEventsDao.value

    private val _networkConfigDao = lazy {
        NetworkConfigDaoImpl(this)
    }

    /**
     * EmitterStateDao is served by the NetworkConfigDaoImpl held in _networkConfigDao; no separate
     * emitter-state implementation is built in this class.
     */
    override fun emitterStateDao(): EmitterStateDao = _networkConfigDao.value

    private val _emitterConfigDao = lazy {
        EmitterConfigDaoImpl(this)
    }

    override fun emitterConfigDao(): EmitterConfigDao = _emitterConfigDao.value

    private val _sessionDao = lazy {
        SessionEntityDaoImpl(this)
    }

    override fun sessionEntityDao(): SessionEntityDao = _sessionDao.value

    private val _sessionWithRemovedEventDao = lazy {
        SessionWithRemovedEventDaoImpl(this)
    }

    override fun sessionWithRemovedEventDao(): SessionWithRemovedEventDao = _sessionWithRemovedEventDao.value

    /**
     * Empties all eight tables in one transaction but keeps their schema, then compacts the file;
     * rows are removed, and tables, indices and the stored identity hash stay.
     */
    override fun clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed,
        // because the deletes and VACUUM below block on disk I/O.
        super.assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // The transaction is opened through RoomDatabase rather than on _db directly, so
            // Room's own transaction bookkeeping and invalidation tracking see it.
            super.beginTransaction()
            // No table declares foreign keys, so the delete order is free; if any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back, e.g. a
            // failure at common_events leaves session_config, network_config and the rest
            // untouched.
            _db.execSQL("DELETE FROM `session_config`")
            _db.execSQL("DELETE FROM `network_config`")
            _db.execSQL("DELETE FROM `emitter_config`")
            _db.execSQL("DELETE FROM `session`")
            _db.execSQL("DELETE FROM `preference`")
            _db.execSQL("DELETE FROM `common_events`")
            _db.execSQL("DELETE FROM `error_events`")
            _db.execSQL("DELETE FROM `session_with_removed_event`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so it happens even after a rollback; a full WAL checkpoint moves
            // logged pages into the main file before VACUUM rewrites it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction; if the caller already held an outer
            // transaction, endTransaction only closed the inner level, inTransaction stays true
            // and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Observers registered on any of these eight tables are notified when writes made through this
     * database touch them; no shadow tables or views exist, so both maps are empty.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "session_config",
            "network_config",
            "emitter_config",
            "session",
            "preference",
            "common_events",
            "error_events",
            "session_with_removed_event"
        )
    }

    /**
     * Builds the SQLite open helper whose RoomOpenHelper callback creates, migrates and validates
     * the schema; Room calls this once while building the database.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(34) {
                // Runs only when the database file is new or after dropAllTables; IF NOT EXISTS
                // keeps a repeated call from failing on tables already present.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // id is a plain INTEGER primary key without AUTOINCREMENT, so inserts that
                    // reuse an id collide with the existing row and the DAO's conflict strategy
                    // decides the outcome.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `session_config` (`id` INTEGER NOT NULL, `backgroundTimeout` INTEGER NOT NULL, `activeTimeout` INTEGER NOT NULL, `lifetime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // Among these columns only endPoint may be NULL; the batch size columns are
                    // stored as TEXT, not INTEGER, and onValidateSchema expects exactly these
                    // types.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `network_config` (`id` INTEGER NOT NULL, `endPoint` TEXT, `flowId` TEXT NOT NULL, `batchSize` TEXT NOT NULL, `forcedBatchSize` TEXT NOT NULL, `errorBatchSize` TEXT NOT NULL, `forceBatchSizeEventsLimit` INTEGER NOT NULL, `minErrorsInCache` INTEGER NOT NULL, `countRequest` INTEGER NOT NULL, `networkTrafficEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `emitter_config` (`id` INTEGER NOT NULL, `idleTimeout` TEXT NOT NULL, `sendRetryTimeout` INTEGER NOT NULL, `sendRetryTimeoutMax` INTEGER NOT NULL, `eventStorageLimit` INTEGER NOT NULL, `errorsStorageLimit` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // sessionIndex is the auto-incremented key; AUTOINCREMENT stops SQLite from
                    // reusing the index of a deleted session row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `session` (" +
                            "`sessionId` TEXT NOT NULL," +
                            " `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `backgroundTimeStart` INTEGER NOT NULL," +
                            " `backgroundTimeout` INTEGER NOT NULL," +
                            " `backgroundCount` INTEGER NOT NULL," +
                            " `isForeground` INTEGER NOT NULL," +
                            " `sessionCountActionForCurrentSession` INTEGER NOT NULL," +
                            " `sessionCountForDevice` INTEGER NOT NULL," +
                            " `eventIndexInSession` INTEGER NOT NULL," +
                            " `isActive` INTEGER NOT NULL," +
                            " `sessionActiveTime` INTEGER NOT NULL," +
                            " `sessionActiveTimeout` INTEGER NOT NULL," +
                            " `startTimestamp` INTEGER NOT NULL," +
                            " `lifetime` INTEGER NOT NULL)")
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_sessionIndex` ON `session` (`sessionIndex`)")
                    // Unique on sessionId, so a second row carrying an existing sessionId is
                    // rejected by SQLite and the DAO's conflict rule applies.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_sessionId` ON `session` (`sessionId`)")
                    // Non-unique index on isActive, which allows several rows to share the same
                    // active flag while lookups by that flag use the index.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_isActive` ON `session` (`isActive`)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `installId` TEXT, `appSetId` TEXT, PRIMARY KEY(`id`))")
                    // common_events and error_events have the same shape: a serialized event BLOB,
                    // an auto-incremented id, a retry counter and a sending flag.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
                    // Keyed by its own auto-incremented sessionIndex, with sessionId kept unique
                    // by the index two lines below.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_event` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)")
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionIndex` ON `session_with_removed_event` (`sessionIndex`)")
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionId` ON `session_with_removed_event` (`sessionId`)")
                    // Room keeps the schema identity in room_master_table; the hash written here
                    // must equal the first hash handed to RoomOpenHelper below, or the next open
                    // treats the file as a different schema.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '423e6a05410af2ea4b98fc35d7fd2af9')")
                }

                // Called by Room before createAllTables when a destructive migration is allowed;
                // every row in the eight tables is lost.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `session_config`")
                    db.execSQL("DROP TABLE IF EXISTS `network_config`")
                    db.execSQL("DROP TABLE IF EXISTS `emitter_config`")
                    db.execSQL("DROP TABLE IF EXISTS `session`")
                    db.execSQL("DROP TABLE IF EXISTS `preference`")
                    db.execSQL("DROP TABLE IF EXISTS `common_events`")
                    db.execSQL("DROP TABLE IF EXISTS `error_events`")
                    db.execSQL("DROP TABLE IF EXISTS `session_with_removed_event`")
                    // Registered callbacks are told about the destructive migration only after all
                    // tables are dropped; with no callbacks registered, mCallbacks is null and the
                    // loop is skipped.
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onDestructiveMigration(db)
                        }
                    }
                }

                // Forwards creation of a fresh database to every registered callback, after
                // createAllTables has built the schema.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onCreate(db)
                        }
                    }
                }

                // Stores the open connection and starts the invalidation tracker before user
                // callbacks run, so a callback that queries or observes tables finds the tracker
                // ready.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (_i in mCallbacks!!.indices) {
                            mCallbacks!![_i].onOpen(db)
                        }
                    }
                }

                // Room removes its FTS sync triggers before migrating; no FTS table is declared in
                // this schema.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Left empty: after migrating, no extra post-migration step is needed for this
                // schema.
                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // Compares each table in the opened file with the expected layout and returns the
                // first mismatch; the tables after a failing one are not checked, and
                // RoomOpenHelper aborts the open with the returned message.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsSessionConfiguration = HashMap<String, Column>(4)
                    // Column arguments are name, SQL type, NOT NULL flag and primary key position,
                    // where 1 marks the first key column and 0 a non-key column, followed by
                    // default value and origin.
                    _columnsSessionConfiguration.put("id", Column("id", "INTEGER", true, 1, null, 1))
                    _columnsSessionConfiguration.put("backgroundTimeout", Column("backgroundTimeout", "INTEGER", true, 0, null, 1))
                    _columnsSessionConfiguration.put("activeTimeout", Column("activeTimeout", "INTEGER", true, 0, null, 1))
                    _columnsSessionConfiguration.put("lifetime", Column("lifetime", "INTEGER", true, 0, null, 1))
                    val _foreignKeysSessionConfiguration = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesSessionConfiguration = HashSet<Index>(0)
                    val _infoSessionConfiguration = TableInfo("session_config", _columnsSessionConfiguration, _foreignKeysSessionConfiguration, _indicesSessionConfiguration)
                    val _existingSessionConfiguration = TableInfo.read(db, "session_config")
                    // TableInfo equality covers columns, foreign keys and indices; e.g. a file
                    // whose session_config lacks lifetime reads back with 3 columns against the
                    // expected 4, and the result carries both descriptions.
                    if (_infoSessionConfiguration != _existingSessionConfiguration) {
                        return RoomOpenHelper.ValidationResult(false, "session_config(ru.telvolin.analytics.sdk.session.data.entities.SessionConfigurationEntity).\n"
                                + " Expected:\n" + _infoSessionConfiguration + "\n"
                                + " Found:\n" + _existingSessionConfiguration)
                    }
                    val _columnsNetworkConfiguration = HashMap<String, Column>(10)
                    _columnsNetworkConfiguration.put("id", Column("id", "INTEGER", true, 1, null, 1))
                    // Expected nullable to match the CREATE statement; a file where endPoint was
                    // made NOT NULL would fail this check.
                    _columnsNetworkConfiguration.put("endPoint", Column("endPoint", "TEXT", false, 0, null, 1))
                    _columnsNetworkConfiguration.put("flowId", Column("flowId", "TEXT", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("batchSize", Column("batchSize", "TEXT", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("forcedBatchSize", Column("forcedBatchSize", "TEXT", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("errorBatchSize", Column("errorBatchSize", "TEXT", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("forceBatchSizeEventsLimit", Column("forceBatchSizeEventsLimit", "INTEGER", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("minErrorsInCache", Column("minErrorsInCache", "INTEGER", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("countRequest", Column("countRequest", "INTEGER", true, 0, null, 1))
                    _columnsNetworkConfiguration.put("networkTrafficEnabled", Column("networkTrafficEnabled", "INTEGER", true, 0, null, 1))
                    val _foreignKeysNetworkConfiguration = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesNetworkConfiguration = HashSet<Index>(0)
                    val _infoNetworkConfiguration = TableInfo("network_config", _columnsNetworkConfiguration, _foreignKeysNetworkConfiguration, _indicesNetworkConfiguration)
                    val _existingNetworkConfiguration = TableInfo.read(db, "network_config")
                    if (_infoNetworkConfiguration != _existingNetworkConfiguration) {
                        return RoomOpenHelper.ValidationResult(false, "network_config(ru.telvolin.analytics.sdk.network.database.entity.NetworkConfigurationEntity).\n"
                                + " Expected:\n" + _infoNetworkConfiguration + "\n"
                                + " Found:\n" + _existingNetworkConfiguration)
                    }
                    val _columnsEmitterConfiguration = HashMap<String, Column>(6)
                    _columnsEmitterConfiguration.put("id", Column("id", "INTEGER", true, 1, null, 1))
                    // idleTimeout is expected as TEXT while the other timeouts are INTEGER,
                    // mirroring the emitter_config CREATE statement.
                    _columnsEmitterConfiguration.put("idleTimeout", Column("idleTimeout", "TEXT", true, 0, null, 1))
                    _columnsEmitterConfiguration.put("sendRetryTimeout", Column("sendRetryTimeout", "INTEGER", true, 0, null, 1))
                    _columnsEmitterConfiguration.put("sendRetryTimeoutMax", Column("sendRetryTimeoutMax", "INTEGER", true, 0, null, 1))
                    _columnsEmitterConfiguration.put("eventStorageLimit", Column("eventStorageLimit", "INTEGER", true, 0, null, 1))
                    _columnsEmitterConfiguration.put("errorsStorageLimit", Column("errorsStorageLimit", "INTEGER", true, 0, null, 1))
                    val _foreignKeysEmitterConfiguration = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesEmitterConfiguration = HashSet<Index>(0)
                    val _infoEmitterConfiguration = TableInfo("emitter_config", _columnsEmitterConfiguration, _foreignKeysEmitterConfiguration, _indicesEmitterConfiguration)
                    val _existingEmitterConfiguration = TableInfo.read(db, "emitter_config")
                    if (_infoEmitterConfiguration != _existingEmitterConfiguration) {
                        return RoomOpenHelper.ValidationResult(false, "emitter_config(ru.telvolin.analytics.sdk.emitter.database.entities.EmitterConfigurationEntity).\n"
                                + " Expected:\n" + _infoEmitterConfiguration + "\n"
                                + " Found:\n" + _existingEmitterConfiguration)
                    }
                    val _columnsSession = HashMap<String, Column>(14)
                    _columnsSession.put("sessionId", Column("sessionId", "TEXT", true, 0, null, 1))
                    // sessionIndex is the only key column, so its primary key position is 1 and
                    // every other session column uses 0.
                    _columnsSession.put("sessionIndex", Column("sessionIndex", "INTEGER", true, 1, null, 1))
                    _columnsSession.put("backgroundTimeStart", Column("backgroundTimeStart", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("backgroundTimeout", Column("backgroundTimeout", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("backgroundCount", Column("backgroundCount", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("isForeground", Column("isForeground", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("sessionCountActionForCurrentSession", Column("sessionCountActionForCurrentSession", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("sessionCountForDevice", Column("sessionCountForDevice", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("eventIndexInSession", Column("eventIndexInSession", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("isActive", Column("isActive", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("sessionActiveTime", Column("sessionActiveTime", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("sessionActiveTimeout", Column("sessionActiveTimeout", "INTEGER", true, 0, null, 1))
                    _columnsSession.put("startTimestamp", Column("startTimestamp", "INTEGER", true, 0, null, 1))
                    // Built the same way as the other session columns, only first held in a local
                    // before being added to the map.
                    val _lifetime = Column("lifetime", "INTEGER", true, 0, null, 1)
                    _columnsSession.put("lifetime", _lifetime)
                    val _foreignKeysSession = HashSet<TableInfo.ForeignKey>(0)
                    // All three session indices must exist with matching name, uniqueness, column
                    // and ASC order; an index that is missing or renamed makes the session check
                    // fail even when every column matches.
                    val _indicesSession = HashSet<Index>(3)
                    _indicesSession.add(Index("index_session_sessionIndex", true, listOf("sessionIndex"), listOf("ASC")))
                    _indicesSession.add(Index("index_session_sessionId", true, listOf("sessionId"), listOf("ASC")))
                    _indicesSession.add(Index("index_session_isActive", false, listOf("isActive"), listOf("ASC")))
                    val _infoSession = TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession)
                    val _existingSession = TableInfo.read(db, "session")
                    if (_infoSession != _existingSession) {
                        return RoomOpenHelper.ValidationResult(false, "session(ru.telvolin.analytics.sdk.session.data.entities.SessionEntity).\n"
                                + " Expected:\n" + _infoSession + "\n"
                                + " Found:\n" + _existingSession)
                    }
                    val _columnsPreference = HashMap<String, Column>(3)
                    _columnsPreference.put("id", Column("id", "INTEGER", true, 1, null, 1))
                    _columnsPreference.put("installId", Column("installId", "TEXT", false, 0, null, 1))
                    _columnsPreference.put("appSetId", Column("appSetId", "TEXT", false, 0, null, 1))
                    val _foreignKeysPreference = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesPreference = HashSet<Index>(0)
                    val _infoPreference = TableInfo("preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
                    val _existingPreference = TableInfo.read(db, "preference")
                    if (_infoPreference != _existingPreference) {
                        return RoomOpenHelper.ValidationResult(false, "preference(ru.telvolin.analytics.sdk.preferences.entities.PreferenceEntity).\n"
                                + " Expected:\n" + _infoPreference + "\n"
                                + " Found:\n" + _existingPreference)
                    }
                    val _columnsCommonEvents = HashMap<String, Column>(4)
                    // The event payload is expected as a non-null BLOB, matching the CREATE
                    // statement for common_events.
                    _columnsCommonEvents.put("event", Column("event", "BLOB", true, 0, null, 1))
                    _columnsCommonEvents.put("id", Column("id", "INTEGER", true, 1, null, 1))
                    _columnsCommonEvents.put("attempt_number", Column("attempt_number", "INTEGER", true, 0, null, 1))
                    _columnsCommonEvents.put("is_sending", Column("is_sending", "INTEGER", true, 0, null, 1))
                    val _foreignKeysCommonEvents = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCommonEvents = HashSet<Index>(0)
                    val _infoCommonEvents = TableInfo("common_events", _columnsCommonEvents, _foreignKeysCommonEvents, _indicesCommonEvents)
                    val _existingCommonEvents = TableInfo.read(db, "common_events")
                    if (_infoCommonEvents != _existingCommonEvents) {
                        return RoomOpenHelper.ValidationResult(false, "common_events(ru.telvolin.analytics.sdk.emitter.database.entities.CommonEventEntity).\n"
                                + " Expected:\n" + _infoCommonEvents + "\n"
                                + " Found:\n" + _existingCommonEvents)
                    }
                    val _columnsErrorEvents = HashMap<String, Column>(4)
                    _columnsErrorEvents.put("event", Column("event", "BLOB", true, 0, null, 1))
                    _columnsErrorEvents.put("id", Column("id", "INTEGER", true, 1, null, 1))
                    _columnsErrorEvents.put("attempt_number", Column("attempt_number", "INTEGER", true, 0, null, 1))
                    _columnsErrorEvents.put("is_sending", Column("is_sending", "INTEGER", true, 0, null, 1))
                    val _foreignKeysErrorEvents = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesErrorEvents = HashSet<Index>(0)
                    val _infoErrorEvents = TableInfo("error_events", _columnsErrorEvents, _foreignKeysErrorEvents, _indicesErrorEvents)
                    val _existingErrorEvents = TableInfo.read(db, "error_events")
                    // The check for error_events runs only after common_events has passed, since
                    // each table's block returns on its first mismatch.
                    if (_infoErrorEvents != _existingErrorEvents) {
                        return RoomOpenHelper.ValidationResult(false, "error_events(ru.telvolin.analytics.sdk.emitter.database.entities.ErrorEventEntity).\n"
                                + " Expected:\n" + _infoErrorEvents + "\n"
                                + " Found:\n" + _existingErrorEvents)
                    }
                    val _columnsSessionWithRemovedEvent = HashMap<String, Column>(3)
                    _columnsSessionWithRemovedEvent.put("sessionId", Column("sessionId", "TEXT", true, 0, null, 1))
                    _columnsSessionWithRemovedEvent.put("sessionIndex", Column("sessionIndex", "INTEGER", true, 1, null, 1))
                    _columnsSessionWithRemovedEvent.put("countRemoved", Column("countRemoved", "INTEGER", true, 0, null, 1))
                    val _foreignKeysSessionWithRemovedEvent = HashSet<TableInfo.ForeignKey>(0)
                    // Both unique indices are part of the expected state, like those on session,
                    // so validation also fails if either is missing.
                    val _indicesSessionWithRemovedEvent = HashSet<Index>(2)
                    _indicesSessionWithRemovedEvent.add(Index("index_session_with_removed_event_sessionIndex", true, listOf("sessionIndex"), listOf("ASC")))
                    _indicesSessionWithRemovedEvent.add(Index("index_session_with_removed_event_sessionId", true, listOf("sessionId"), listOf("ASC")))
                    val _infoSessionWithRemovedEvent = TableInfo("session_with_removed_event", _columnsSessionWithRemovedEvent, _foreignKeysSessionWithRemovedEvent, _indicesSessionWithRemovedEvent)
                    val _existingSessionWithRemovedEvent = TableInfo.read(db, "session_with_removed_event")
                    if (_infoSessionWithRemovedEvent != _existingSessionWithRemovedEvent) {
                        return RoomOpenHelper.ValidationResult(false, "session_with_removed_event(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEventEntity).\n"
                                + " Expected:\n" + _infoSessionWithRemovedEvent + "\n"
                                + " Found:\n" + _existingSessionWithRemovedEvent)
                    }
                    // Reached only when all eight tables matched, so Room accepts the file and
                    // continues to onOpen.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "423e6a05410af2ea4b98fc35d7fd2af9",
            "4e2b15616bb8c9f7e4a87b6fec465fb4"
        )
        // The file name comes from the Room configuration, and a null name yields an in-memory
        // database; the RoomOpenHelper above is the only callback attached.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory chosen in the Room builder creates the actual helper, so the SQLite
        // implementation can be swapped without touching this schema code.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No automatic migrations are declared, so any version change relies on manual migrations or
     * destructive fallback configured elsewhere.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = listOf()

    /**
     * Lists each of the eight DAO interfaces with an empty list, telling Room that none of them
     * needs a type converter supplied at build time.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(SessionEntityDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SessionConfigDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CommonEventDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ErrorEventDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EmitterConfigDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EmitterStateDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PreferenceStore::class.java, Collections.emptyList())
        _typeConvertersMap.put(SessionWithRemovedEventDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, since no automatic migrations exist that could need a spec.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }
}
