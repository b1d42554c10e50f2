/*
 * Wraps the search history table in calls that never throw: each method runs its database work
 * inside a try, logs any exception with Timber and returns it as Failure(Unknown(e)), else
 * Success. Inserts and entry deletes go through the DAO, while clearing and both reads build SQL
 * themselves. The queries run through Room's CoroutinesRoom.execute on the DAO's database, and the
 * resulting entities are mapped to SearchHistoryEntry models.
 */
package app.history

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import app.models.SearchHistoryEntry
import app.models.Unknown
import app.result.Failure
import app.result.Result as Outcome
import app.result.Success
import app.store.data.EntryReadTask
import app.store.data.QueryIntCallable
import app.store.data.SearchHistoryDao
import app.store.data.SearchHistoryEntity
import market.ruplay.store.platform.db.AppDatabase
import timber.log.Timber

class SearchHistoryRepository(database: AppDatabase) {
    val dao: SearchHistoryDao = database.searchHistoryDao()

    suspend fun insertEntry(entry: SearchHistoryEntry): Outcome<Unit> {
        return try {
            // The model's text and createdAt are copied into a new entity, so the DAO only ever
            // sees entity objects.
            dao.runSuspending(SearchHistoryEntity(entry.text, entry.createdAt))
            Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            val error = Unknown(e)
            Failure(error)
        }
    }

    suspend fun clearHistory(): Outcome<Unit> {
        return try {
            // The DAO's primary value is used as the table name, and the statement deletes every
            // row in that table.
            val tableName = dao.primary as String
            val statement = SimpleSQLiteQuery("Delete from ".plus(tableName))
            // Room's execute runs the callable outside a transaction (false), and the
            // CancellationSignal lets a cancelled coroutine abort the query.
            CoroutinesRoom.execute(dao.database, false, CancellationSignal(), QueryIntCallable(dao, statement, 1))
            Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            val error = Unknown(e)
            Failure(error)
        }
    }

    suspend fun searchHistory(query: String): Outcome<List<SearchHistoryEntry>> {
        return try {
            val queryPool = RoomSQLiteQuery.queryPool
            // The one bound argument is wrapped in % on both sides, so a query of "map" matches
            // "Maps" or "road map", because SQLite LIKE ignores ASCII case. An empty query matches
            // every row, and a % or _ typed by the user acts as a wildcard. Rows come newest
            // first.
            val statement = RoomSQLiteQuery.acquire("Select * from search_history where text like '%' || ? || '%' order by createdAt desc", 1)
            // Binding index 1 fills the single ? placeholder, so user text never enters the SQL
            // string itself.
            statement.bindString(1, query)
            val db = dao.database
            val callable = EntryReadTask(dao, statement, 0)
            val rows = CoroutinesRoom.execute(db, false, CancellationSignal(), callable)
            val iterable = rows as Iterable<SearchHistoryEntity>
            // The list is sized to the row count when the result is a Collection, otherwise it
            // starts at 10.
            val list = ArrayList<SearchHistoryEntry>(if (iterable is Collection<*>) iterable.size else 10)
            for (element in iterable) {
                list.add(
                    SearchHistoryEntry(
                        text = element.text,
                        createdAt = element.createdAt
                    )
                )
            }
            Success(list)
        } catch (e: Exception) {
            Timber.e(e)
            val error = Unknown(e)
            Failure(error)
        }
    }

    suspend fun getHistory(): Outcome<List<SearchHistoryEntry>> {
        return try {
            val queryPool = RoomSQLiteQuery.queryPool
            val statement =
                RoomSQLiteQuery.acquire("Select * from search_history order by createdAt desc", 0)
            val db = dao.database
            val query = EntryReadTask(dao, statement, 1)
            val rows = CoroutinesRoom.execute(db, false, CancellationSignal(), query)
            val iterable = rows as Iterable<SearchHistoryEntity>
            val list = ArrayList<SearchHistoryEntry>(if (iterable is Collection<*>) iterable.size else 10)
            for (element in iterable) {
                list.add(
                    SearchHistoryEntry(
                        text = element.text,
                        createdAt = element.createdAt
                    )
                )
            }
            Success(list)
        } catch (e: Exception) {
            Timber.e(e)
            val error = Unknown(e)
            Failure(error)
        }
    }

    suspend fun deleteEntry(query: String): Outcome<Unit> {
        return try {
            // The view model passes a stored entry's text here, to remove that entry.
            dao.deleteWhere(query)
            Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            val error = Unknown(e)
            Failure(error)
        }
    }
}
