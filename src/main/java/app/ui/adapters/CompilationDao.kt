/*
 * Serves as one Room insertion adapter for many tables. The kind selects a table and a conflict
 * rule from INSERTS, and createQuery builds the INSERT statement from that table's COLUMNS. bind
 * flattens an entity through values and binds each value according to its runtime type. Binding is
 * positional, so each COLUMNS list and the matching values branch must keep the same order and
 * length. An unknown kind fails when the query is built, and an unknown entity class fails when it
 * is bound.
 */
package app.ui.adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.model2.App
import app.model2.AppCompilationCrossRef
import app.model2.AppRate
import app.model2.AppScreenshot
import app.model2.Compilation
import app.model2.OwnRateEntity
import app.showcase.db.*
import app.store.data.SearchHistoryEntity
import qe.RemoteKey

/**
 * The DAOs' insertion adapters in one class: [kind] picks the table and the conflict rule
 * (see [INSERTS]).
 */
class CompilationDao(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * For example, kind 19 gives "INSERT OR REPLACE INTO `search_history` (`text`,`createdAt`)
     * VALUES (?,?)".
     */
    override fun createQuery(): String {
        // getValue throws NoSuchElementException for kinds that have no entry, such as 17 or
        // anything below 7.
        val (table, conflict) = INSERTS.getValue(kind)
        // The columns are keyed by table rather than by kind, so kinds 12, 13 and 14 share the
        // compilation_apps_remote_key columns and differ only in the conflict rule.
        val columns = COLUMNS.getValue(table)
        // Each column name is quoted with backticks, and the statement gets exactly one ? per
        // column, which keeps the placeholder count equal to the number of values bound.
        return "INSERT OR $conflict INTO `$table` (" + columns.joinToString(",") { "`$it`" } +
            ") VALUES (" + columns.joinToString(",") { "?" } + ")"
    }

    /**
     * values chooses its branch by the entity's class, not by kind, so callers must pass entities
     * that belong to the kind's table. Binding starts at 1 because SQLite parameters are 1-based,
     * so the i-th value fills placeholder i+1.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = bindAll(statement, 1, values(entity))

    /**
     * The tables and helpers live in the companion, so every adapter instance shares them and they
     * can be called without an adapter.
     */
    companion object {
        /** kind -> table and conflict rule of the insertion adapters the DAOs build. */
        val INSERTS = mapOf(
            7 to ("app" to "IGNORE"), 8 to ("compilation" to "REPLACE"), 9 to ("app_rate" to "REPLACE"),
            10 to ("app_localized_screenshots" to "REPLACE"), 11 to ("apps_compilations_ref" to "REPLACE"),
            12 to ("compilation_apps_remote_key" to "IGNORE"), 13 to ("compilation_apps_remote_key" to "REPLACE"),
            14 to ("compilation_apps_remote_key" to "ABORT"), 15 to ("compilation" to "IGNORE"),
            16 to ("own_rate" to "REPLACE"), 18 to ("search_history" to "IGNORE"),
            19 to ("search_history" to "REPLACE"), 20 to ("search_history" to "ABORT"),
            21 to ("showcase_banner_ref" to "REPLACE"), 22 to ("showcase_compilation_cross_ref" to "REPLACE"),
            23 to ("showcase_apps_cross_ref" to "REPLACE"), 24 to ("showcase_banner_screenshot_ref" to "REPLACE"),
            25 to ("showcase_apps_super_cross_ref" to "REPLACE"), 26 to ("showcase_banner_advertising_ref" to "REPLACE"),
            27 to ("showcase_mts_banner_ref" to "REPLACE"), 28 to ("showcase_mts_advertising_banner_ref" to "REPLACE"),
        )

        /** Columns of each table in bind order (dispatch.OpenCallback creates them). */
        val COLUMNS = mapOf(
            "app" to listOf("id", "packageName", "whatsNew", "name", "isCheckedByStingray", "description", "summary",
                "webSite", "added", "icon", "lastUpdated", "averageRating", "allRateCount", "ageCategory", "isPaid",
                "hasInAppProducts", "price", "isPurchased", "author_id", "author_name", "author_contactEmail",
                "latestApk_apkName", "latestApk_hash", "latestApk_hashType", "latestApk_minSdkVersion",
                "latestApk_packageName", "latestApk_sig", "latestApk_signer", "latestApk_size",
                "latestApk_targetSdkVersion", "latestApk_versionCode", "latestApk_versionName"),
            "app_rate" to listOf("packageName", "rate", "count", "percent"),
            "compilation" to listOf("compilationId", "name", "appsCount", "color", "miniIcon", "fullIcon", "bgType"),
            "app_localized_screenshots" to listOf("packageName", "screenshot"),
            "apps_compilations_ref" to listOf("packageName", "compilationId"),
            "own_rate" to listOf("id", "packageName", "rate", "text", "createdAt", "answer", "status"),
            "search_history" to listOf("text", "createdAt"),
            "compilation_apps_remote_key" to listOf("id", "nextKey"),
            "showcase_banner_ref" to listOf("showcaseId", "packageName", "image", "background"),
            "showcase_compilation_cross_ref" to listOf("showcaseId", "compilationId"),
            "showcase_apps_cross_ref" to listOf("showcaseId", "packageName"),
            "showcase_banner_screenshot_ref" to listOf("showcaseId", "packageName"),
            "showcase_apps_super_cross_ref" to listOf("showcaseId", "packageName"),
            "showcase_banner_advertising_ref" to listOf("showcaseId", "image", "background", "link"),
            "showcase_mts_banner_ref" to listOf("showcaseId", "idMTS"),
            "showcase_mts_advertising_banner_ref" to listOf("showcaseId", "idMTS"),
        )

        /** An entity's column values in the order of [COLUMNS]. */
        fun values(e: Any): List<Any?> = when (e) {
            is App -> listOf(e.id, e.packageName, e.whatsNew, e.name, e.isCheckedByStingray, e.description, e.summary,
                e.webSite, e.added, e.icon, e.lastUpdated, e.averageRating, e.allRateCount, e.ageCategory, e.isPaid,
                e.hasInAppProducts, e.price, e.isPurchased, e.author.id, e.author.name, e.author.contactEmail,
                e.latestApk.apkName, e.latestApk.hash, e.latestApk.hashType, e.latestApk.minSdkVersion,
                e.latestApk.packageName, e.latestApk.sig, e.latestApk.signer, e.latestApk.size,
                e.latestApk.targetSdkVersion, e.latestApk.versionCode, e.latestApk.versionName)
            is AppRate -> listOf(e.packageName, e.rate, e.count, e.percent)
            is Compilation -> listOf(e.compilationId, e.name, e.appsCount, e.color, e.miniIcon, e.fullIcon, e.bgType)
            is AppScreenshot -> listOf(e.packageName, e.screenshot)
            is AppCompilationCrossRef -> listOf(e.packageName, e.compilationId)
            is OwnRateEntity -> listOf(e.id, e.packageName, e.rate, e.text, e.createdAt, e.answer, e.status)
            is SearchHistoryEntity -> listOf(e.text, e.createdAt)
            is RemoteKey -> listOf(e.id, e.nextKey)
            is ShowcaseBannerRefEntity -> listOf(e.showcaseId, e.packageName, e.image, e.background)
            is ShowcaseCompilationCrossRefEntity -> listOf(e.showcaseId, e.compilationId)
            is ShowcaseAppsCrossRefEntity -> listOf(e.showcaseId, e.packageName)
            is ShowcaseBannerScreenshotRefEntity -> listOf(e.showcaseId, e.packageName)
            is ShowcaseAppsSuperCrossRefEntity -> listOf(e.showcaseId, e.packageName)
            is ShowcaseBannerAdvertisingRefEntity -> listOf(e.showcaseId, e.image, e.background, e.link)
            is ShowcaseMtsAdvertisingBannerRelationRefEntity -> listOf(e.showcaseId, e.idMTS)
            is ShowcaseMtsBannerRefEntity -> listOf(e.showcaseId, e.idMTS)
            else -> throw IllegalArgumentException("no columns for ${e.javaClass.name}")
        }

        // This maps Kotlin values onto SQLite types. Booleans are stored as 1 or 0, and Float and
        // Double become doubles. The remaining Numbers become longs, and any other value is bound
        // as its toString. Float and Double are matched before the general Number branch so they
        // are not truncated; 4.5f binds as 4.5, not 4.
        fun bindAll(statement: SupportSQLiteStatement, from: Int, values: List<Any?>) =
            values.forEachIndexed { i, v ->
                when (v) {
                    // The null case comes first, so nullable fields such as an empty answer or
                    // nextKey become SQL NULL instead of reaching the other branches.
                    null -> statement.bindNull(from + i)
                    is String -> statement.bindString(from + i, v)
                    is Boolean -> statement.bindLong(from + i, if (v) 1 else 0)
                    is Float, is Double -> statement.bindDouble(from + i, (v as Number).toDouble())
                    is Number -> statement.bindLong(from + i, v.toLong())
                    else -> statement.bindString(from + i, v.toString())
                }
            }
    }
}
