/*
 * Adds suspend reads and writes to AppDetailsLoader through its database and adapters. They read
 * one app with its relations, write apps with their relations in a single transaction, and clear
 * the table with one shared statement.
 */
package app.store.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model2.AppCompoundRelation
import app.ui.adapters.CompilationDao

// The suspend queries of AppDetailsLoader: the app table with its screenshots, rates and own rate.

/** The stored app of [packageName] with its relations; throws NoSuchElementException when there is none. */
@Suppress("UNCHECKED_CAST")
suspend fun AppDetailsLoader.getAppDetails(packageName: String): AppCompoundRelation {
    val query = RoomSQLiteQuery.acquire("Select * from app where packageName = ?", 1)
    query.bindString(1, packageName)
    // The true flag runs the read in a transaction, so the app row and its relations come from one
    // consistent state.
    val rows = CoroutinesRoom.execute(database, true, CancellationSignal(), AppDetailsQueryCallable(this, query, 5))
    return (rows as List<AppCompoundRelation>).first()
}

/** Writes the apps with their relations in one transaction: new rows are inserted, existing ones updated. */
suspend fun AppDetailsLoader.insertAll(values: List<AppCompoundRelation>) = CoroutinesRoom.execute(database, true) {
    database.runInTransaction {
        val db = database.openHelper.writableDatabase
        val ownRates = CompilationDao(database, 16)
        for (relation in values) {
            // An id of -1 means no row was inserted, so the app is handed to statusAdapter.handle
            // instead.
            if (rateAdapter.insertAndReturnId(relation.app) == -1L) statusAdapter.handle(relation.app)
            // Old screenshots are deleted before the new ones are inserted, so the stored set
            // matches the given list.
            db.execSQL("DELETE FROM app_localized_screenshots WHERE packageName = ?", arrayOf(relation.app.packageName))
            screenshotAdapter.insert(relation.screenshots)
            ownRateAdapter.insert(relation.rates)
            relation.ownRate?.let { ownRates.insert(it) }
        }
    }
}

suspend fun AppDetailsLoader.insert(value: AppCompoundRelation) = insertAll(listOf(value))

suspend fun AppDetailsLoader.deleteAll() = CoroutinesRoom.execute(database, true) {
    val statement = sessionAdapter.acquire()
    try {
        database.runInTransaction { statement.executeUpdateDelete() }
    } finally {
        // Releasing in finally returns the statement even when the delete throws.
        sessionAdapter.release(statement)
    }
}
