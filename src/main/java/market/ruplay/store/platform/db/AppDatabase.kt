/*
 * Declares the Room database's DAO accessors and a hook for open-helper events. On open, the hook
 * records the database and starts invalidation tracking, then runs each callback's onOpen. On
 * creation it only runs each callback's onCreate. The companion keeps the single instance and the
 * lock for building it.
 */
package market.ruplay.store.platform.db

import androidx.room.RoomDatabase
import app.store.data.AppDataLoader
import app.store.data.AppDetailsLoader
import app.store.data.AppStatusDao
import app.store.data.CompilationAppsRemoteKeyDao
import app.store.data.SearchHistoryDao
import app.store.data.ShowcaseDao

/** The app's Room database ("rumarket_database"); AppDatabase_Impl is its written-out implementation. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun appStatusDao(): AppStatusDao
    abstract fun appDataLoader(): AppDataLoader
    abstract fun appDetailsLoader(): AppDetailsLoader
    abstract fun compilationDao(): AppDataLoader
    abstract fun compilationAppsRemoteKeyDao(): CompilationAppsRemoteKeyDao
    abstract fun showcaseDao(): ShowcaseDao
    abstract fun searchHistoryDao(): SearchHistoryDao

    /** Called by the open helper once the file is created or opened (dispatch.OpenCallback). */
    fun onOpenHelperEvent(db: androidx.sqlite.db.SupportSQLiteDatabase, opened: Boolean) {
        if (opened) {
            mDatabase = db
            internalInitInvalidationTracker(db)
        }
        mCallbacks?.forEach { if (opened) it.onOpen(db) else it.onCreate(db) }
    }

    companion object {
        /** Guards the one-time build of [INSTANCE] (DI, SwitchingProvider case 11). */
        @JvmField val LOCK = Any()
        /**
         * Volatile so a thread that reads it outside LOCK sees an instance another thread has
         * fully published.
         */
        @Volatile @JvmField var INSTANCE: AppDatabase? = null
    }
}
