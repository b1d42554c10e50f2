/*
 * Defines, through Room, the SQLite schema behind AnalyticsDatabase and hands out the DAOs that
 * read and write it. The work happens in three places. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates the tables, compares them with the expected layout and runs the registered
 * callbacks at each lifecycle step. clearAllTables empties every table in one transaction. The DAO
 * getters build each DAO lazily on first use and then reuse it. The same fifteen table names are
 * listed in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means editing all five lists to match.
 */
package ru.telvolin.analytics.sdk2.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import ru.telvolin.analytics.sdk2.AppDao
import ru.telvolin.analytics.sdk2.AppDaoImpl
import ru.telvolin.analytics.sdk2.CacheDao
import ru.telvolin.analytics.sdk2.CacheDaoImpl
import ru.telvolin.analytics.sdk2.ConfigDao
import ru.telvolin.analytics.sdk2.ConfigDaoImpl
import ru.telvolin.analytics.sdk2.DeviceDao
import ru.telvolin.analytics.sdk2.DeviceDaoImpl
import ru.telvolin.analytics.sdk2.EventDao
import ru.telvolin.analytics.sdk2.EventDaoImpl
import ru.telvolin.analytics.sdk2.LogDao
import ru.telvolin.analytics.sdk2.LogDaoImpl
import ru.telvolin.analytics.sdk2.MetricDao
import ru.telvolin.analytics.sdk2.MetricDaoImpl
import ru.telvolin.analytics.sdk2.SessionDao
import ru.telvolin.analytics.sdk2.SessionDaoImpl
import ru.telvolin.analytics.sdk2.StatsDao
import ru.telvolin.analytics.sdk2.StatsDaoImpl
import ru.telvolin.analytics.sdk2.TaskDao
import ru.telvolin.analytics.sdk2.TaskDaoImpl

/**
 * Concrete database whose members are all overrides of AnalyticsDatabase. DAO instances live in
 * the Lazy fields below, and each gets this database as its constructor argument. The open helper
 * and invalidation tracker are built through createOpenHelper and createInvalidationTracker.
 */
internal class AnalyticsDatabase_Impl : AnalyticsDatabase() {
  /**
   * Holds the AppDaoImpl returned by getAppDao. Kotlin's default lazy mode synchronizes the first
   * access, so concurrent callers receive the same instance and the constructor runs at most once
   * per database object.
   */
  private val commonEventDaoHolder: Lazy<AppDaoImpl> = lazy {
    AppDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getCacheDao with a single CacheDaoImpl, built on the first call.
   */
  private val preferenceDaoHolder: Lazy<CacheDaoImpl> = lazy {
    CacheDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getLogDao with a single LogDaoImpl, built on the first call.
   */
  private val sessionDaoHolder: Lazy<LogDaoImpl> = lazy {
    LogDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getSessionDao with a single SessionDaoImpl, built on the first call.
   */
  private val errorEventDaoHolder: Lazy<SessionDaoImpl> = lazy {
    SessionDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getMetricDao with a single MetricDaoImpl, built on the first call.
   */
  private val ecommerceEventDaoHolder: Lazy<MetricDaoImpl> = lazy {
    MetricDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getConfigDao with a single ConfigDaoImpl, built on the first call.
   */
  private val fetchedConfigDaoHolder: Lazy<ConfigDaoImpl> = lazy {
    ConfigDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getDeviceDao with a single DeviceDaoImpl, built on the first call.
   */
  private val defaultConfigDaoHolder: Lazy<DeviceDaoImpl> = lazy {
    DeviceDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getTaskDao with a single TaskDaoImpl, built on the first call.
   */
  private val internalMetaDataDaoHolder: Lazy<TaskDaoImpl> = lazy {
    TaskDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getStatsDao with a single StatsDaoImpl, built on the first call.
   */
  private val blockedRequestDaoHolder: Lazy<StatsDaoImpl> = lazy {
    StatsDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Backs getEventDao with a single EventDaoImpl, built on the first call.
   */
  private val cachedEventDaoHolder: Lazy<EventDaoImpl> = lazy {
    EventDaoImpl(this@AnalyticsDatabase_Impl)
  }

  /**
   * Builds the low-level open helper in two stages. First, a RoomOpenHelper callback carries the
   * version, the schema delegate and two hash strings. Second, a
   * SupportSQLiteOpenHelper.Configuration wraps that callback, and the factory taken from config
   * turns it into the helper that is returned. The delegate methods below run from inside that
   * helper when the file is created, migrated or opened.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 46
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(46) {
      // Issues the full schema for an empty file. Every statement uses IF NOT EXISTS, so running
      // it against a file that already has some of these tables does not fail on them.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // One row per sessionIndex. Here the primary key is not AUTOINCREMENT, so the caller
        // supplies the index.
        db.s("CREATE TABLE IF NOT EXISTS `session` (`sessionIndex` INTEGER NOT NULL, `sessionCountForDevice` INTEGER NOT NULL, PRIMARY KEY(`sessionIndex`))")
        // The id key is not AUTOINCREMENT here either, and cookieMatchingMaId is the only nullable
        // column in the schema. onValidateSchema checks it with notNull false.
        db.s("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `cookieMatchingMaId` TEXT, PRIMARY KEY(`id`))")
        // Queue table shape shared by common_events, error_events and ecommerce_events: a
        // serialized event BLOB, an AUTOINCREMENT id, a retry counter and an integer flag.
        // AUTOINCREMENT keeps ids from being reused after rows are deleted.
        db.s("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
        db.s("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
        // sessionIndex is the AUTOINCREMENT key, and the unique index on sessionId below allows at
        // most one row per sessionId. A second insert with the same sessionId breaks that index
        // unless the DAO's conflict strategy handles it.
        db.s("CREATE TABLE IF NOT EXISTS `session_with_removed_event` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)")
        db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionIndex` ON `session_with_removed_event` (`sessionIndex`)")
        db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionId` ON `session_with_removed_event` (`sessionId`)")
        db.s("CREATE TABLE IF NOT EXISTS `ecommerce_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)")
        // Same layout and unique indexes as session_with_removed_event, kept as a separate table
        // for the ecommerce queue.
        db.s("CREATE TABLE IF NOT EXISTS `session_with_removed_ecommerce` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)")
        db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionIndex` ON `session_with_removed_ecommerce` (`sessionIndex`)")
        db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_ecommerce_sessionId` ON `session_with_removed_ecommerce` (`sessionId`)")
        // The composite key allows one value per (flowId, key) pair, so writing ("f1", "timeout")
        // twice conflicts on the key. default_config, active_config and internal_meta_data share
        // this exact layout.
        db.s("CREATE TABLE IF NOT EXISTS `fetched_config` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))")
        db.s("CREATE TABLE IF NOT EXISTS `default_config` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))")
        db.s("CREATE TABLE IF NOT EXISTS `active_config` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))")
        db.s("CREATE TABLE IF NOT EXISTS `internal_meta_data` (`flowId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`flowId`, `key`))")
        // One variants string per flowId. active_variants below has the same shape.
        db.s("CREATE TABLE IF NOT EXISTS `fetched_variants` (`flowId` TEXT NOT NULL, `variants` TEXT NOT NULL, PRIMARY KEY(`flowId`))")
        db.s("CREATE TABLE IF NOT EXISTS `active_variants` (`flowId` TEXT NOT NULL, `variants` TEXT NOT NULL, PRIMARY KEY(`flowId`))")
        // One row per requestKey with an integer blockUntil. A repeated requestKey conflicts on
        // the primary key.
        db.s("CREATE TABLE IF NOT EXISTS `blocked_requests` (`requestKey` TEXT NOT NULL, `blockUntil` INTEGER NOT NULL, PRIMARY KEY(`requestKey`))")
        // Rows keyed by an AUTOINCREMENT id. Because of the unique index on sid below, each sid
        // can appear only once even though id is the key.
        db.s("CREATE TABLE IF NOT EXISTS `cached_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `event` BLOB NOT NULL)")
        db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_cached_events_sid` ON `cached_events` (`sid`)")
        // Holds the schema identity hash that RoomOpenHelper reads back on later opens.
        db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps this table at a single row. The hash written here
        // is the same string passed as the first hash argument to RoomOpenHelper, and the two must
        // stay identical or the stored identity will not match.
        db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '31a323faee1b34a7f29f5e1990646b9e')")
      }

      // Drops the same fifteen tables created above but not room_master_table. It then gives each
      // registered callback the chance to react through c.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.s("DROP TABLE IF EXISTS `session`")
        db.s("DROP TABLE IF EXISTS `preference`")
        db.s("DROP TABLE IF EXISTS `common_events`")
        db.s("DROP TABLE IF EXISTS `error_events`")
        db.s("DROP TABLE IF EXISTS `session_with_removed_event`")
        db.s("DROP TABLE IF EXISTS `ecommerce_events`")
        db.s("DROP TABLE IF EXISTS `session_with_removed_ecommerce`")
        db.s("DROP TABLE IF EXISTS `fetched_config`")
        db.s("DROP TABLE IF EXISTS `default_config`")
        db.s("DROP TABLE IF EXISTS `active_config`")
        db.s("DROP TABLE IF EXISTS `internal_meta_data`")
        db.s("DROP TABLE IF EXISTS `fetched_variants`")
        db.s("DROP TABLE IF EXISTS `active_variants`")
        db.s("DROP TABLE IF EXISTS `blocked_requests`")
        db.s("DROP TABLE IF EXISTS `cached_events`")
        // mCallbacks is copied to a local and null-checked. Null means no callbacks were
        // registered, and the loop is skipped.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.c(db)
          }
        }
      }

      // Runs once the tables exist on a new file. It does no SQL of its own and only forwards db
      // to each registered callback through a.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.a(db)
          }
        }
      }

      // Runs on every open, after any create or migration step.
      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is assigned first so the invalidation tracker and any callback reached from
        // here see this database as the open one.
        mDatabase = db
        // Sets up change tracking on db for the table list given in createInvalidationTracker.
        // This must happen before callbacks run so their writes can be observed.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.e(db)
          }
        }
      }

      // Runs before any migration step and clears FTS sync triggers through DBUtil so migrations
      // do not fire them.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      // No work is needed after migrations for this schema.
      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table, reads the actual one with TableInfo.read and
      // compares the two with equals. The first mismatch returns a failed result whose message
      // shows both layouts, so only that table is reported. Tables listed after it are not checked
      // in that call.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The map's initial capacity of 2 matches the two columns added next. The same sizing is
        // used for every table below.
        val _columnsSession: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 1 marks sessionIndex as the only key column, and 0 on the next line
        // means sessionCountForDevice is not part of the key.
        _columnsSession.put("sessionIndex", TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1))
        _columnsSession.put("sessionCountForDevice", TableInfo.Column("sessionCountForDevice", "INTEGER", true, 0, null, 1))
        val _foreignKeysSession: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSession: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSession: TableInfo = TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession)
        val _existingSession: TableInfo = TableInfo.read(db, "session")
        // The expected layout must equal what SQLite reports for the table. A missing table, an
        // extra column or a changed nullability all end validation here with a false result.
        if (!_infoSession.equals(_existingSession)) {
          return RoomOpenHelper.ValidationResult(false,
              "session(ru.telvolin.analytics.sdk2.session.data.entities.SessionEntity).\n Expected:\n$_infoSession\n Found:\n$_existingSession")
        }
        val _columnsPreference: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsPreference.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        // notNull is false to match the nullable TEXT column declared in createAllTables. Setting
        // it to true would make every existing file fail validation.
        _columnsPreference.put("cookieMatchingMaId", TableInfo.Column("cookieMatchingMaId", "TEXT", false, 0, null, 1))
        val _foreignKeysPreference: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPreference: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPreference: TableInfo = TableInfo("preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
        val _existingPreference: TableInfo = TableInfo.read(db, "preference")
        if (!_infoPreference.equals(_existingPreference)) {
          return RoomOpenHelper.ValidationResult(false,
              "preference(ru.telvolin.analytics.sdk2.persistence.dbsettings.DbSettingsEntity).\n Expected:\n$_infoPreference\n Found:\n$_existingPreference")
        }
        val _columnsCommonEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCommonEvents.put("event", TableInfo.Column("event", "BLOB", true, 0, null, 1))
        // Map order does not matter. id gets key position 1 even though it is the second column in
        // the CREATE statement.
        _columnsCommonEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCommonEvents.put("attempt_number", TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1))
        _columnsCommonEvents.put("is_sending", TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1))
        val _foreignKeysCommonEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCommonEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommonEvents: TableInfo = TableInfo("common_events", _columnsCommonEvents, _foreignKeysCommonEvents,
            _indicesCommonEvents)
        val _existingCommonEvents: TableInfo = TableInfo.read(db, "common_events")
        if (!_infoCommonEvents.equals(_existingCommonEvents)) {
          return RoomOpenHelper.ValidationResult(false,
              "common_events(ru.telvolin.analytics.sdk2.emitter.database.entities.CommonEventEntity).\n Expected:\n$_infoCommonEvents\n Found:\n$_existingCommonEvents")
        }
        val _columnsErrorEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsErrorEvents.put("event", TableInfo.Column("event", "BLOB", true, 0, null, 1))
        _columnsErrorEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsErrorEvents.put("attempt_number", TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1))
        _columnsErrorEvents.put("is_sending", TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1))
        val _foreignKeysErrorEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesErrorEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoErrorEvents: TableInfo = TableInfo("error_events", _columnsErrorEvents, _foreignKeysErrorEvents,
            _indicesErrorEvents)
        val _existingErrorEvents: TableInfo = TableInfo.read(db, "error_events")
        if (!_infoErrorEvents.equals(_existingErrorEvents)) {
          return RoomOpenHelper.ValidationResult(false,
              "error_events(ru.telvolin.analytics.sdk2.emitter.database.entities.ErrorEventEntity).\n Expected:\n$_infoErrorEvents\n Found:\n$_existingErrorEvents")
        }
        val _columnsSessionWithRemovedEvent: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSessionWithRemovedEvent.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null, 1))
        _columnsSessionWithRemovedEvent.put("sessionIndex", TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1))
        _columnsSessionWithRemovedEvent.put("countRemoved", TableInfo.Column("countRemoved", "INTEGER", true, 0, null, 1))
        val _foreignKeysSessionWithRemovedEvent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Both unique indexes are expected with a single ASC column each. An index missing from
        // the file, or one that is not unique, counts as a mismatch.
        val _indicesSessionWithRemovedEvent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesSessionWithRemovedEvent.add(TableInfo.Index("index_session_with_removed_event_sessionIndex", true,
            listOf("sessionIndex"), listOf("ASC")))
        _indicesSessionWithRemovedEvent.add(TableInfo.Index("index_session_with_removed_event_sessionId", true,
            listOf("sessionId"), listOf("ASC")))
        val _infoSessionWithRemovedEvent: TableInfo = TableInfo("session_with_removed_event",
            _columnsSessionWithRemovedEvent, _foreignKeysSessionWithRemovedEvent, _indicesSessionWithRemovedEvent)
        val _existingSessionWithRemovedEvent: TableInfo = TableInfo.read(db, "session_with_removed_event")
        if (!_infoSessionWithRemovedEvent.equals(_existingSessionWithRemovedEvent)) {
          return RoomOpenHelper.ValidationResult(false,
              "session_with_removed_event(ru.telvolin.analytics.sdk2.session.data.entities.SessionWithRemovedEventEntity).\n Expected:\n$_infoSessionWithRemovedEvent\n Found:\n$_existingSessionWithRemovedEvent")
        }
        val _columnsEcommerceEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsEcommerceEvents.put("event", TableInfo.Column("event", "BLOB", true, 0, null, 1))
        _columnsEcommerceEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEcommerceEvents.put("attempt_number", TableInfo.Column("attempt_number", "INTEGER", true, 0, null, 1))
        _columnsEcommerceEvents.put("is_sending", TableInfo.Column("is_sending", "INTEGER", true, 0, null, 1))
        val _foreignKeysEcommerceEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEcommerceEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEcommerceEvents: TableInfo = TableInfo("ecommerce_events", _columnsEcommerceEvents,
            _foreignKeysEcommerceEvents, _indicesEcommerceEvents)
        val _existingEcommerceEvents: TableInfo = TableInfo.read(db, "ecommerce_events")
        if (!_infoEcommerceEvents.equals(_existingEcommerceEvents)) {
          return RoomOpenHelper.ValidationResult(false,
              "ecommerce_events(ru.telvolin.analytics.sdk2.emitter.database.entities.EcommerceEventEntity).\n Expected:\n$_infoEcommerceEvents\n Found:\n$_existingEcommerceEvents")
        }
        val _columnsSessionWithRemovedEcommerce: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSessionWithRemovedEcommerce.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null, 1))
        _columnsSessionWithRemovedEcommerce.put("sessionIndex", TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, 1))
        _columnsSessionWithRemovedEcommerce.put("countRemoved", TableInfo.Column("countRemoved", "INTEGER", true, 0, null, 1))
        val _foreignKeysSessionWithRemovedEcommerce: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSessionWithRemovedEcommerce: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesSessionWithRemovedEcommerce.add(TableInfo.Index("index_session_with_removed_ecommerce_sessionIndex",
            true, listOf("sessionIndex"), listOf("ASC")))
        _indicesSessionWithRemovedEcommerce.add(TableInfo.Index("index_session_with_removed_ecommerce_sessionId", true,
            listOf("sessionId"), listOf("ASC")))
        val _infoSessionWithRemovedEcommerce: TableInfo = TableInfo("session_with_removed_ecommerce",
            _columnsSessionWithRemovedEcommerce, _foreignKeysSessionWithRemovedEcommerce,
            _indicesSessionWithRemovedEcommerce)
        val _existingSessionWithRemovedEcommerce: TableInfo = TableInfo.read(db, "session_with_removed_ecommerce")
        if (!_infoSessionWithRemovedEcommerce.equals(_existingSessionWithRemovedEcommerce)) {
          return RoomOpenHelper.ValidationResult(false,
              "session_with_removed_ecommerce(ru.telvolin.analytics.sdk2.session.data.entities.SessionWithRemovedEcommerceEntity).\n Expected:\n$_infoSessionWithRemovedEcommerce\n Found:\n$_existingSessionWithRemovedEcommerce")
        }
        val _columnsFetchedConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // For the key PRIMARY KEY(flowId, key), flowId takes position 1 and key takes position 2.
        // value gets 0 because it is outside the key, and swapping the positions would fail
        // validation.
        _columnsFetchedConfig.put("flowId", TableInfo.Column("flowId", "TEXT", true, 1, null, 1))
        _columnsFetchedConfig.put("key", TableInfo.Column("key", "TEXT", true, 2, null, 1))
        _columnsFetchedConfig.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysFetchedConfig: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFetchedConfig: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFetchedConfig: TableInfo = TableInfo("fetched_config", _columnsFetchedConfig, _foreignKeysFetchedConfig,
            _indicesFetchedConfig)
        val _existingFetchedConfig: TableInfo = TableInfo.read(db, "fetched_config")
        if (!_infoFetchedConfig.equals(_existingFetchedConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "fetched_config(ru.telvolin.analytics.sdk2.remoteconfig.data.entities.FetchedConfigEntity).\n Expected:\n$_infoFetchedConfig\n Found:\n$_existingFetchedConfig")
        }
        val _columnsDefaultConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsDefaultConfig.put("flowId", TableInfo.Column("flowId", "TEXT", true, 1, null, 1))
        _columnsDefaultConfig.put("key", TableInfo.Column("key", "TEXT", true, 2, null, 1))
        _columnsDefaultConfig.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysDefaultConfig: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDefaultConfig: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDefaultConfig: TableInfo = TableInfo("default_config", _columnsDefaultConfig, _foreignKeysDefaultConfig,
            _indicesDefaultConfig)
        val _existingDefaultConfig: TableInfo = TableInfo.read(db, "default_config")
        if (!_infoDefaultConfig.equals(_existingDefaultConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "default_config(ru.telvolin.analytics.sdk2.remoteconfig.data.entities.DefaultConfigEntity).\n Expected:\n$_infoDefaultConfig\n Found:\n$_existingDefaultConfig")
        }
        val _columnsActiveConfig: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsActiveConfig.put("flowId", TableInfo.Column("flowId", "TEXT", true, 1, null, 1))
        _columnsActiveConfig.put("key", TableInfo.Column("key", "TEXT", true, 2, null, 1))
        _columnsActiveConfig.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysActiveConfig: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesActiveConfig: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoActiveConfig: TableInfo = TableInfo("active_config", _columnsActiveConfig, _foreignKeysActiveConfig,
            _indicesActiveConfig)
        val _existingActiveConfig: TableInfo = TableInfo.read(db, "active_config")
        if (!_infoActiveConfig.equals(_existingActiveConfig)) {
          return RoomOpenHelper.ValidationResult(false,
              "active_config(ru.telvolin.analytics.sdk2.remoteconfig.data.entities.ActiveConfigEntity).\n Expected:\n$_infoActiveConfig\n Found:\n$_existingActiveConfig")
        }
        val _columnsInternalMetaData: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsInternalMetaData.put("flowId", TableInfo.Column("flowId", "TEXT", true, 1, null, 1))
        _columnsInternalMetaData.put("key", TableInfo.Column("key", "TEXT", true, 2, null, 1))
        _columnsInternalMetaData.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysInternalMetaData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInternalMetaData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoInternalMetaData: TableInfo = TableInfo("internal_meta_data", _columnsInternalMetaData,
            _foreignKeysInternalMetaData, _indicesInternalMetaData)
        val _existingInternalMetaData: TableInfo = TableInfo.read(db, "internal_meta_data")
        if (!_infoInternalMetaData.equals(_existingInternalMetaData)) {
          return RoomOpenHelper.ValidationResult(false,
              "internal_meta_data(ru.telvolin.analytics.sdk2.remoteconfig.data.entities.RemoteConfigInternalMetaData).\n Expected:\n$_infoInternalMetaData\n Found:\n$_existingInternalMetaData")
        }
        val _columnsFetchedVariants: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsFetchedVariants.put("flowId", TableInfo.Column("flowId", "TEXT", true, 1, null, 1))
        _columnsFetchedVariants.put("variants", TableInfo.Column("variants", "TEXT", true, 0, null, 1))
        val _foreignKeysFetchedVariants: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFetchedVariants: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFetchedVariants: TableInfo = TableInfo("fetched_variants", _columnsFetchedVariants,
            _foreignKeysFetchedVariants, _indicesFetchedVariants)
        val _existingFetchedVariants: TableInfo = TableInfo.read(db, "fetched_variants")
        if (!_infoFetchedVariants.equals(_existingFetchedVariants)) {
          return RoomOpenHelper.ValidationResult(false,
              "fetched_variants(ru.telvolin.analytics.sdk2.remoteconfig.data.entities.FetchedVariantsEntity).\n Expected:\n$_infoFetchedVariants\n Found:\n$_existingFetchedVariants")
        }
        val _columnsActiveVariants: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsActiveVariants.put("flowId", TableInfo.Column("flowId", "TEXT", true, 1, null, 1))
        _columnsActiveVariants.put("variants", TableInfo.Column("variants", "TEXT", true, 0, null, 1))
        val _foreignKeysActiveVariants: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesActiveVariants: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoActiveVariants: TableInfo = TableInfo("active_variants", _columnsActiveVariants,
            _foreignKeysActiveVariants, _indicesActiveVariants)
        val _existingActiveVariants: TableInfo = TableInfo.read(db, "active_variants")
        if (!_infoActiveVariants.equals(_existingActiveVariants)) {
          return RoomOpenHelper.ValidationResult(false,
              "active_variants(ru.telvolin.analytics.sdk2.remoteconfig.data.entities.ActiveVariantsEntity).\n Expected:\n$_infoActiveVariants\n Found:\n$_existingActiveVariants")
        }
        val _columnsBlockedRequests: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsBlockedRequests.put("requestKey", TableInfo.Column("requestKey", "TEXT", true, 1, null, 1))
        _columnsBlockedRequests.put("blockUntil", TableInfo.Column("blockUntil", "INTEGER", true, 0, null, 1))
        val _foreignKeysBlockedRequests: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBlockedRequests: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBlockedRequests: TableInfo = TableInfo("blocked_requests", _columnsBlockedRequests,
            _foreignKeysBlockedRequests, _indicesBlockedRequests)
        val _existingBlockedRequests: TableInfo = TableInfo.read(db, "blocked_requests")
        if (!_infoBlockedRequests.equals(_existingBlockedRequests)) {
          return RoomOpenHelper.ValidationResult(false,
              "blocked_requests(ru.telvolin.analytics.sdk2.network.blockerrequest.entity.BlockedRequest).\n Expected:\n$_infoBlockedRequests\n Found:\n$_existingBlockedRequests")
        }
        // id is the only key column, while sid, timestamp and event are ordinary NOT NULL columns.
        val _columnsCachedEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsCachedEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCachedEvents.put("sid", TableInfo.Column("sid", "TEXT", true, 0, null, 1))
        _columnsCachedEvents.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsCachedEvents.put("event", TableInfo.Column("event", "BLOB", true, 0, null, 1))
        val _foreignKeysCachedEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCachedEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Mirrors the unique index on sid created by createAllTables. If it is absent from the
        // file, this table fails validation.
        _indicesCachedEvents.add(TableInfo.Index("index_cached_events_sid", true, listOf("sid"), listOf("ASC")))
        val _infoCachedEvents: TableInfo = TableInfo("cached_events", _columnsCachedEvents, _foreignKeysCachedEvents,
            _indicesCachedEvents)
        val _existingCachedEvents: TableInfo = TableInfo.read(db, "cached_events")
        if (!_infoCachedEvents.equals(_existingCachedEvents)) {
          return RoomOpenHelper.ValidationResult(false,
              "cached_events(ru.telvolin.analytics.sdk2.errors.crashes.database.entity.CachedEventEntity).\n Expected:\n$_infoCachedEvents\n Found:\n$_existingCachedEvents")
        }
        // Reached only when all fifteen tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "31a323faee1b34a7f29f5e1990646b9e", "199249152d89873f5dcdbfeb9f29e9f0")
    // Combines the name and other values from config with _openCallback, so the helper built below
    // routes its lifecycle events into the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.a)
        .name(config.b)
        .callback(_openCallback)
        .build()
    // The helper is created with the factory taken from config and returned without opening the
    // file. The delegate runs later, when the database is first accessed.
    val _helper: SupportSQLiteOpenHelper = config.c.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks changes to all fifteen tables. Both maps are empty because the schema declares no FTS
   * shadow tables and no views, so no name is mapped to another.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "session", "preference", "common_events", "error_events",
        "session_with_removed_event", "ecommerce_events", "session_with_removed_ecommerce", "fetched_config",
        "default_config", "active_config", "internal_meta_data", "fetched_variants", "active_variants",
        "blocked_requests", "cached_events")
  }

  /**
   * Empties every table but keeps the schema and room_master_table. assertNotMainThread rejects
   * calls from the main thread before any SQL runs.
   */
  override fun clearAllTables() {
    assertNotMainThread()
    // Reading openHelper.writableDatabase opens the file if needed, which runs the delegate's
    // create or open steps first.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      // All fifteen deletes share one transaction, so a failure partway through leaves every table
      // as it was, not half cleared.
      beginTransaction()
      _db.s("DELETE FROM `session`")
      _db.s("DELETE FROM `preference`")
      _db.s("DELETE FROM `common_events`")
      _db.s("DELETE FROM `error_events`")
      _db.s("DELETE FROM `session_with_removed_event`")
      _db.s("DELETE FROM `ecommerce_events`")
      _db.s("DELETE FROM `session_with_removed_ecommerce`")
      _db.s("DELETE FROM `fetched_config`")
      _db.s("DELETE FROM `default_config`")
      _db.s("DELETE FROM `active_config`")
      _db.s("DELETE FROM `internal_meta_data`")
      _db.s("DELETE FROM `fetched_variants`")
      _db.s("DELETE FROM `active_variants`")
      _db.s("DELETE FROM `blocked_requests`")
      _db.s("DELETE FROM `cached_events`")
      // If any DELETE throws, this line is skipped, and endTransaction then rolls back every
      // delete made so far.
      setTransactionSuccessful()
    } finally {
      // The cleanup steps sit in finally so that they run whether the deletes committed or rolled
      // back.
      endTransaction()
      _db.G0("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM is issued only when O0 returns false. SQLite rejects VACUUM inside an open
      // transaction, so it can only follow endTransaction.
      if (!_db.O0()) {
        _db.s("VACUUM")
      }
    }
  }

  /**
   * Maps each of the ten DAO interfaces to an empty list, declaring that none of them needs a type
   * converter. A new DAO needs its own entry here.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AppDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(CacheDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(LogDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(SessionDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(MetricDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(ConfigDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(DeviceDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(TaskDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(StatsDao::class.java, emptyList<Class<Any>>())
    _typeConvertersMap.put(EventDao::class.java, emptyList<Class<Any>>())
    return _typeConvertersMap
  }

  /**
   * Returns a new empty set on each call, so this database registers no auto-migration specs.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns a new empty list on each call, so Room receives no auto-migrations from here
   * regardless of the specs passed in.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * This and the getters below each return their Lazy holder's value. The first call constructs
   * the DAO with this database, and later calls return that same instance.
   */
  override fun getAppDao(): AppDao = commonEventDaoHolder.value

  override fun getCacheDao(): CacheDao = preferenceDaoHolder.value

  override fun getLogDao(): LogDao = sessionDaoHolder.value

  override fun getSessionDao(): SessionDao = errorEventDaoHolder.value

  override fun getMetricDao(): MetricDao = ecommerceEventDaoHolder.value

  override fun getConfigDao(): ConfigDao = fetchedConfigDaoHolder.value

  override fun getDeviceDao(): DeviceDao = defaultConfigDaoHolder.value

  override fun getTaskDao(): TaskDao = internalMetaDataDaoHolder.value

  override fun getStatsDao(): StatsDao = blockedRequestDaoHolder.value

  override fun getEventDao(): EventDao = cachedEventDaoHolder.value
}
