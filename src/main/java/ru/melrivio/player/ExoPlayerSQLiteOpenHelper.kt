/*
 * Opens a database that never gets a schema, because onCreate and onUpgrade do nothing. If the
 * file on disk has a higher version than DB_VERSION, onDowngrade empties it by dropping each
 * object listed in sqlite_master.
 */
package ru.melrivio.player

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import ru.melrivio.domain.logging.Logger

class ExoPlayerSQLiteOpenHelper(context: Context) : SQLiteOpenHelper(
    context, DB_NAME, null, DB_VERSION
) {

    private companion object {
        @Deprecated("Ext player")
        const val DB_NAME = "bazar_exoplayer.db"

        @Deprecated("Ext player")
        const val DB_VERSION = 1
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}

    override fun onCreate(db: SQLiteDatabase?) {}

    // Drops every schema object listed in sqlite_master except sqlite_sequence
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // With no database there is nothing to drop.
        db ?: return
        db.query(
            "sqlite_master",
            arrayOf("type", "name"),
            null, null, null, null, null
        ).use { cursor ->
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val type = cursor.getString(0)
                    val name = cursor.getString(1)
                    // SQLite refuses to drop its internal sqlite_sequence table.
                    if (!"sqlite_sequence".equals(name)) {
                        // For example, the row ("index", "idx_a") gives "DROP index IF EXISTS
                        // idx_a".
                        val sql = "DROP $type IF EXISTS $name"
                        // An error on one object is logged and the loop moves on to the next row.
                        try {
                            db.execSQL(sql)
                        } catch (throwable: SQLException) {
                            Logger.d(throwable)
                        }
                    }
                }
            }
        }
    }
}
