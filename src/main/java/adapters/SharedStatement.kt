package adapters

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The DAOs' reusable update/delete statements in one class: [kind] picks the SQL. */
class SharedStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        16 -> "DELETE FROM app"
        17 -> "UPDATE app_status SET status = ?, installSessionId = ?, installedVersionName = ? WHERE packageName = ?"
        18 -> "UPDATE app_status SET installedVersionName = ?2, fileSize = ?3, downloadedSize = ?4, downloadingStatus = ?5, installedVersionCode = ?6, fileUrl = ?7 WHERE packageName = ?1"
        19 -> "UPDATE app_status SET status = ?, installedVersionCode = ?, installedVersionName = ? WHERE packageName = ?"
        20 -> "UPDATE app_status SET installProgress = ?, copyingProgress = ? WHERE packageName = ?"
        21 -> "UPDATE app_status SET `action` = ?, fileUrl = ?, fileSize = ?, downloadedSize = ?, downloadingStatus = ?, installSessionId = ? WHERE packageName = ?"
        22 -> "DELETE FROM app_status WHERE status = 'NonInstalled'"
        23 -> "DELETE FROM showcase_banner_ref"
        24 -> "DELETE FROM showcase_banner_screenshot_ref"
        25 -> "DELETE FROM showcase WHERE type = ?"
        26 -> "DELETE FROM showcase_mts_banner_ref"
        27 -> "DELETE FROM showcase_apps_super_cross_ref"
        28 -> "DELETE FROM showcase WHERE showcaseId = ? AND type = ?"
        else -> "DELETE FROM showcase"
    }
}
