/*
 * Reads the remote key row for the current compilation. It builds a raw SQL query from the DAO's
 * table and column names and runs it as a read through Room's coroutine executor.
 */
package app.zaldera

import android.os.CancellationSignal

import app.zaldera.CompilationAppsMediator as ViewabilityTracker
import androidx.room.CoroutinesRoom

import app.store.data.RemoteKeyQueryCallable as ServicesSource
import app.store.data.CompilationAppsRemoteKeyDao

import androidx.sqlite.db.SimpleSQLiteQuery as TaggedHolder

suspend fun ViewabilityTracker.selectByKeyCoroutine(): Any? {
    val item = this.remoteKeyDao as CompilationAppsRemoteKeyDao
    val compilationId = this.compilationId as String
    var quote = ""
    // compilationId has just been cast to String, so this check passes and the value is put in
    // single quotes.
    if (String::class.java.isAssignableFrom(compilationId.javaClass)) {
        quote = "'"
    }
    val dao = item

    // Quotes inside a quoted value are doubled so the value cannot close the literal.
    val key = if (quote.isEmpty()) compilationId else compilationId.replace("'", "''")

    // For the id ab'c the condition ends in = 'ab''c'.
    val sql = "Select * from " + (dao.primary as String) + " where " + (dao.secondary as String) + " = " + quote + key + quote

    val query = TaggedHolder(sql)
    val dao2 = dao

    val db = dao2.database
    val cancel = CancellationSignal()
    val control = ServicesSource(dao2, query, 1)
    val callable = control
    // The false flag runs the read outside a transaction, and the signal lets Room cancel the
    // query when the coroutine is cancelled.
    val result = CoroutinesRoom.execute(db, false, cancel, callable)

    return result
}
