/*
 * An abstract keyed DAO helper whose subclasses run the queries. It adds a two-step write and a
 * delete by key, built from the table and column names it holds.
 */
package app.core

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Base of the keyed DAOs (search_history, compilation_apps_remote_key): [primary] is the table,
 * [secondary] its key column.
 */
abstract class BaseBinder(@JvmField var primary: Any?, @JvmField var secondary: Any?) {

    abstract suspend fun executeQuery(query: SupportSQLiteQuery): Any?
    abstract suspend fun emitSuspend(value: Any?): Any?
    abstract suspend fun loadSuspend(function: Any?): Any?

    suspend fun runSuspending(function: Any?) {
        val result = loadSuspend(function)
        // A -1 from loadSuspend sends the same argument on to emitSuspend; any other number ends
        // the call here, and a result that is not a number throws ClassCastException.
        if ((result as Number).toLong() == -1L) {
            emitSuspend(function)
        }
    }

    suspend fun deleteWhere(value: String) {
        // Quotes inside text values are doubled so they stay part of the literal.
        val valStr = if (value !is String) "$value" else "'${value.replace("'", "''")}'"
        val sql = "Delete from ${primary as String?} where ${secondary as String?} = $valStr"
        executeQuery(SimpleSQLiteQuery(sql))
    }
}
