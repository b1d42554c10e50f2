/*
 * Builds the store's Room database. It hands SQLite an open helper, gives Room's change tracker
 * nineteen tables and hands out Daos. Each Dao is built lazily with this database and cached, so
 * repeated accessor calls return the same object. clearAllTables empties the same nineteen tables
 * in one transaction, then checkpoints the write-ahead log and compacts the file. The converter
 * and auto-migration methods declare none of either.
 */
package market.ruplay.store.platform.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.store.data.AppDataLoader
import app.store.data.AppDetailsLoader
import app.store.data.AppStatusDao
import app.store.data.CompilationAppsRemoteKeyDao
import app.ui.adapters.CompilationDao
import app.store.data.SearchHistoryDao
import app.store.data.ShowcaseDao
import dispatch.OpenCallback
import java.util.Collections
import androidx.room.RoomOpenHelper

/**
 * AppDatabase implementation
 *
 * Room wiring of the app database: its tables, open helper and Daos
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so even concurrent first calls make only one
   * AppStatusDao per database; the fields below work the same way.
   */
  private val appDaoAppStatus: Lazy<AppStatusDao> = lazy {
    AppStatusDao(this)
  }

  private val appDaoApp: Lazy<AppDataLoader> = lazy {
    AppDataLoader(this)
  }

  private val appDaoAppRates: Lazy<AppDetailsLoader> = lazy {
    AppDetailsLoader(this)
  }

  private val appDaoCompilations: Lazy<AppDataLoader> = lazy {
    AppDataLoader(this)
  }

  private val appDaoCompilationAppsRemoteKey: Lazy<CompilationAppsRemoteKeyDao> = lazy {
    CompilationAppsRemoteKeyDao(this)
  }

  private val appDaoShowcases: Lazy<ShowcaseDao> = lazy {
    ShowcaseDao(this)
  }

  private val appDaoSearchHistory: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper pairs the OpenCallback with two fixed identity strings that Room checks
    // against those stored in the database file on open.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        OpenCallback(this), "2129b9e5ecf8859e0fd6c4ebadbb8308",
        "0b6e84e34650e97e06759fc8b35b14cd")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * The empty maps mean no shadow tables and no views; observers of any listed table are told of
   * changes, and the list matches the tables clearAllTables empties.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mapOf(),
      mapOf(), "app_status", "app", "app_rate", "compilation", "app_localized_screenshots",
      "apps_compilations_ref", "showcase_banner_ref", "showcase", "showcase_compilation_cross_ref",
      "showcase_apps_cross_ref", "search_history", "compilation_apps_remote_key", "own_rate",
      "ongoingInstall", "showcase_banner_screenshot_ref", "showcase_apps_super_cross_ref",
      "showcase_banner_advertising_ref", "showcase_mts_banner_ref",
      "showcase_mts_advertising_banner_ref")

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign-key checks until commit, so the fixed delete order below cannot fail midway
      // when a child table comes after its parent.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `app_status`")
      _db.execSQL("DELETE FROM `app`")
      _db.execSQL("DELETE FROM `app_rate`")
      _db.execSQL("DELETE FROM `compilation`")
      _db.execSQL("DELETE FROM `app_localized_screenshots`")
      _db.execSQL("DELETE FROM `apps_compilations_ref`")
      _db.execSQL("DELETE FROM `showcase_banner_ref`")
      _db.execSQL("DELETE FROM `showcase`")
      _db.execSQL("DELETE FROM `showcase_compilation_cross_ref`")
      _db.execSQL("DELETE FROM `showcase_apps_cross_ref`")
      _db.execSQL("DELETE FROM `search_history`")
      _db.execSQL("DELETE FROM `compilation_apps_remote_key`")
      _db.execSQL("DELETE FROM `own_rate`")
      _db.execSQL("DELETE FROM `ongoingInstall`")
      _db.execSQL("DELETE FROM `showcase_banner_screenshot_ref`")
      _db.execSQL("DELETE FROM `showcase_apps_super_cross_ref`")
      _db.execSQL("DELETE FROM `showcase_banner_advertising_ref`")
      _db.execSQL("DELETE FROM `showcase_mts_banner_ref`")
      _db.execSQL("DELETE FROM `showcase_mts_advertising_banner_ref`")
      // Reached only if every DELETE succeeded; otherwise endTransaction rolls all of them back.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs whether or not the transaction succeeded; the cursor is closed at once since only the
      // checkpoint's effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Every Dao class maps to an empty list, so none of them needs a type converter from the
   * builder.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(AppStatusDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AppDetailsLoader::class.java, Collections.emptyList())
    _typeConvertersMap.put(ShowcaseDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(AppDataLoader::class.java, Collections.emptyList())
    _typeConvertersMap.put(CompilationAppsRemoteKeyDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(CompilationDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Room gets no automatic migrations from this empty list, whatever specs are passed in.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun appStatusDao(): AppStatusDao = appDaoAppStatus.value

  override fun appDataLoader(): AppDataLoader = appDaoApp.value

  override fun appDetailsLoader(): AppDetailsLoader = appDaoAppRates.value

  /**
   * Returns the separate AppDataLoader held in appDaoCompilations, not the one appDataLoader
   * returns.
   */
  override fun compilationDao(): AppDataLoader = appDaoCompilations.value

  override fun compilationAppsRemoteKeyDao(): CompilationAppsRemoteKeyDao = appDaoCompilationAppsRemoteKey.value

  override fun showcaseDao(): ShowcaseDao = appDaoShowcases.value

  override fun searchHistoryDao(): SearchHistoryDao = appDaoSearchHistory.value
}
