/*
 * Room's open helper calls into this delegate to create the schema from SCHEMA and to drop it by
 * TABLES. It also forwards create and open events to the database, and it accepts an existing file
 * only if every table in TABLES is present. The 1 passed to Delegate is the schema version. SCHEMA
 * and TABLES run in parallel, so a new table must go into both.
 */
package dispatch

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import market.ruplay.store.platform.db.AppDatabase

/**
 * Open-helper delegate of AppDatabase_Impl: creates, drops and checks the tables that the DAOs of
 * app/store/data read and write (columns as their SQL names them).
 */
class OpenCallback(private val database: AppDatabase) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Statements run in list order; IF NOT EXISTS lets a second run leave existing tables
        // untouched.
        for (sql in SCHEMA) db.execSQL(sql)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only tables named in TABLES are dropped; IF EXISTS keeps a partly created database from
        // failing here.
        for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    /**
     * The flag tells the database which event fired: false on first creation, true on every open.
     */
    override fun onCreate(db: SupportSQLiteDatabase) = database.onOpenHelperEvent(db, false)

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpenHelperEvent(db, true)

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val found = HashSet<String>()
        // sqlite_master lists every schema object; the type filter keeps table names only, and use
        // closes the cursor even if reading throws.
        db.query("SELECT name FROM sqlite_master WHERE type = ?", arrayOf<Any?>("table")).use {
            while (it.moveToNext()) found += it.getString(0)
        }
        // Only names are compared: column sets, types and keys are not checked, and extra tables
        // in the file are ignored.
        val missing = TABLES.filter { it !in found }
        // Example: with search_history absent, the result is invalid with the message "missing
        // tables [search_history]"; with none missing, it is valid and the message is null.
        return RoomOpenHelper.ValidationResult(missing.isEmpty(), if (missing.isEmpty()) null else "missing tables $missing")
    }

    companion object {
        /**
         * The expected table names, in SCHEMA's order; dropAllTables and onValidateSchema both
         * read this list.
         */
        val TABLES = listOf("app_status", "app", "app_rate", "compilation", "app_localized_screenshots",
            "apps_compilations_ref", "showcase_banner_ref", "showcase", "showcase_compilation_cross_ref",
            "showcase_apps_cross_ref", "search_history", "compilation_apps_remote_key", "own_rate",
            "ongoingInstall", "showcase_banner_screenshot_ref", "showcase_apps_super_cross_ref",
            "showcase_banner_advertising_ref", "showcase_mts_banner_ref", "showcase_mts_advertising_banner_ref")

        /**
         * Builds a link table whose columns are all TEXT NOT NULL and together form the primary
         * key, so each pairing is stored once. Example: ref("t", "a", "b") gives CREATE TABLE IF
         * NOT EXISTS `t` (`a` TEXT NOT NULL, `b` TEXT NOT NULL, PRIMARY KEY(`a`, `b`)).
         */
        private fun ref(table: String, vararg cols: String) =
            "CREATE TABLE IF NOT EXISTS `$table` (" + cols.joinToString { "`$it` TEXT NOT NULL" } +
                ", PRIMARY KEY(" + cols.joinToString { "`$it`" } + "))"

        /**
         * Tables keyed by packageName hold one row per app, app and own_rate included despite
         * their id columns. app_rate allows one row per app and rate value.
         * app_localized_screenshots uses an autoincrement integer id, so its rows may repeat.
         */
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `app_status` (`packageName` TEXT NOT NULL, `status` TEXT NOT NULL, `action` TEXT NOT NULL, `downloadingStatus` TEXT NOT NULL, `fileSize` INTEGER, `fileUrl` TEXT, `downloadedSize` INTEGER, `installProgress` REAL, `copyingProgress` REAL, `installSessionId` INTEGER, `installedVersionName` TEXT, `installedVersionCode` INTEGER, PRIMARY KEY(`packageName`))",
            "CREATE TABLE IF NOT EXISTS `app` (`id` TEXT NOT NULL, `packageName` TEXT NOT NULL, `whatsNew` TEXT NOT NULL, `name` TEXT NOT NULL, `isCheckedByStingray` INTEGER NOT NULL, `description` TEXT NOT NULL, `summary` TEXT NOT NULL, `webSite` TEXT NOT NULL, `added` INTEGER, `icon` TEXT NOT NULL, `lastUpdated` INTEGER, `averageRating` REAL NOT NULL, `allRateCount` INTEGER NOT NULL, `ageCategory` TEXT, `isPaid` INTEGER NOT NULL, `hasInAppProducts` INTEGER NOT NULL, `price` REAL NOT NULL, `isPurchased` INTEGER NOT NULL, `author_id` TEXT NOT NULL, `author_name` TEXT NOT NULL, `author_contactEmail` TEXT, `latestApk_apkName` TEXT NOT NULL, `latestApk_hash` TEXT NOT NULL, `latestApk_hashType` TEXT NOT NULL, `latestApk_minSdkVersion` INTEGER NOT NULL, `latestApk_packageName` TEXT NOT NULL, `latestApk_sig` TEXT NOT NULL, `latestApk_signer` TEXT NOT NULL, `latestApk_size` INTEGER NOT NULL, `latestApk_targetSdkVersion` INTEGER NOT NULL, `latestApk_versionCode` INTEGER NOT NULL, `latestApk_versionName` TEXT NOT NULL, PRIMARY KEY(`packageName`))",
            "CREATE TABLE IF NOT EXISTS `app_rate` (`packageName` TEXT NOT NULL, `rate` INTEGER NOT NULL, `count` INTEGER NOT NULL, `percent` REAL NOT NULL, PRIMARY KEY(`packageName`, `rate`))",
            "CREATE TABLE IF NOT EXISTS `compilation` (`compilationId` TEXT NOT NULL, `name` TEXT NOT NULL, `appsCount` INTEGER NOT NULL, `color` TEXT, `miniIcon` TEXT, `fullIcon` TEXT, `bgType` INTEGER NOT NULL, PRIMARY KEY(`compilationId`))",
            "CREATE TABLE IF NOT EXISTS `app_localized_screenshots` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `screenshot` TEXT NOT NULL)",
            ref("apps_compilations_ref", "packageName", "compilationId"),
            ref("showcase_banner_ref", "showcaseId", "packageName", "image", "background"),
            "CREATE TABLE IF NOT EXISTS `showcase` (`showcaseId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image` TEXT, `buttonColor` TEXT, `parentId` TEXT, PRIMARY KEY(`showcaseId`))",
            ref("showcase_compilation_cross_ref", "showcaseId", "compilationId"),
            ref("showcase_apps_cross_ref", "showcaseId", "packageName"),
            "CREATE TABLE IF NOT EXISTS `search_history` (`text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`text`))",
            "CREATE TABLE IF NOT EXISTS `compilation_apps_remote_key` (`id` TEXT NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `own_rate` (`id` TEXT NOT NULL, `packageName` TEXT NOT NULL, `rate` INTEGER NOT NULL, `text` TEXT, `createdAt` INTEGER, `answer` TEXT, `status` TEXT NOT NULL, PRIMARY KEY(`packageName`))",
            "CREATE TABLE IF NOT EXISTS `ongoingInstall` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))",
            ref("showcase_banner_screenshot_ref", "showcaseId", "packageName"),
            ref("showcase_apps_super_cross_ref", "showcaseId", "packageName"),
            ref("showcase_banner_advertising_ref", "showcaseId", "image", "background", "link"),
            ref("showcase_mts_banner_ref", "showcaseId", "idMTS"),
            ref("showcase_mts_advertising_banner_ref", "showcaseId", "idMTS"),
        )
    }
}
