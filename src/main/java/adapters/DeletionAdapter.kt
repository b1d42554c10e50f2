/*
 * Generates and binds Room's update and delete statements for several tables from one lookup
 * table. The kind number chosen at construction selects a table, an operation and key columns from
 * CHANGES. createQuery turns that entry into SQL, and bind fills the placeholders from the
 * entity's column values, taken from COLUMNS and values. Both methods read the same entry, so the
 * query's placeholder order and the binding order always agree.
 */
package adapters

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.ui.adapters.CompilationDao.Companion.COLUMNS
import app.ui.adapters.CompilationDao.Companion.bindAll
import app.ui.adapters.CompilationDao.Companion.values

/**
 * The DAOs' update and delete adapters in one class: [kind] picks the table, whether it deletes or
 * updates, and the key columns (see [CHANGES]).
 */
class DeletionAdapter(database: RoomDatabase, private val kind: Int) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * An unknown kind throws NoSuchElementException the first time the query or a binding is
     * needed.
     */
    private val change get() = CHANGES.getValue(kind)

    override fun createQuery(): String {
        val (table, delete, keys) = change
        val where = keys.joinToString(" AND ") { "`$it` = ?" }
        return if (delete) "DELETE FROM `$table` WHERE $where"
        else "UPDATE OR ABORT `$table` SET " + COLUMNS.getValue(table).joinToString(",") { "`$it` = ?" } + " WHERE $where"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val (table, delete, keys) = change
        val columns = COLUMNS.getValue(table)
        val all = values(entity)
        // Keys are found by their position in COLUMNS, so values(entity) must list the values in
        // the same order as COLUMNS lists the table's columns.
        val keyValues = keys.map { all[columns.indexOf(it)] }
        // An update binds every column from index 1 and the keys after them. For kind 3 on a table
        // with n columns, packageName binds at n+1 and rate at n+2.
        if (delete) bindAll(statement, 1, keyValues)
        else { bindAll(statement, 1, all); bindAll(statement, all.size + 1, keyValues) }
    }

    companion object {
        /** kind -> table, delete (or update), key columns. */
        val CHANGES = mapOf(
            1 to Triple("app", false, listOf("packageName")), 2 to Triple("compilation", false, listOf("compilationId")),
            3 to Triple("app_rate", false, listOf("packageName", "rate")), 4 to Triple("own_rate", false, listOf("packageName")),
            5 to Triple("compilation_apps_remote_key", true, listOf("id")),
            6 to Triple("compilation_apps_remote_key", false, listOf("id")),
            7 to Triple("compilation", true, listOf("compilationId")), 8 to Triple("compilation", false, listOf("compilationId")),
            9 to Triple("search_history", true, listOf("text")), 10 to Triple("search_history", false, listOf("text")),
        )
    }
}
