package app.history

import android.os.CancellationSignal
import app.common.ErrorMapper
import app.common.PaymentState
import app.holder.TaggedHolder
import app.models.SearchHistoryEntry
import app.result.Outcome
import app.store.data.EntryReadTask
import app.store.data.QueryIntCallable
import app.store.data.SearchHistoryDao
import app.store.data.SearchHistoryEntity
import market.ruplay.store.platform.db.AppDatabase

/**
 * Repository over the search_history table; every public call catches any Exception and returns
 * Outcome.Failure instead of throwing.
 */
class SearchHistoryRepository(database: AppDatabase) {
    val dao: SearchHistoryDao = database.searchHistoryDao()

    suspend fun insertEntry(entry: SearchHistoryEntry): Outcome<Unit> {
        return try {
            dao.runSuspending(SearchHistoryEntity(entry.text, entry.createdAt))
            Outcome.Success(Unit)
        } catch (e: Exception) {
            // Report the exception before mapping it, so the failure is recorded even though the
            // caller only sees an Outcome.
            android.support.v4.media.session.b_2.K(e)
            val error = ErrorMapper.toFailure(e)
            Outcome.Failure(error)
        }
    }

    suspend fun clearHistory(): Outcome<Unit> {
        return try {
            // The DAO's primary value is used as the table name, so the delete below targets
            // whatever table the DAO names.
            val tableName = dao.primary as String
            // No WHERE clause: this statement removes every row in the table.
            val statement = TaggedHolder("Delete from ".plus(tableName))
            com.bumptech.glide.d_2.C(dao.database, false, CancellationSignal(), QueryIntCallable(dao, statement, 1))
            Outcome.Success(Unit)
        } catch (e: Exception) {
            android.support.v4.media.session.b_2.K(e)
            val error = ErrorMapper.toFailure(e)
            Outcome.Failure(error)
        }
    }

    suspend fun searchHistory(query: String): Outcome<List<SearchHistoryEntry>> {
        return try {
            val queryPool = androidx.room.H_2.j
            // One bind argument, for the placeholder in the LIKE pattern.
            val statement = PaymentState.acquireQuery(
                1,
                "Select * from search_history where text like '%' || ? || '%' order by createdAt desc"
            )
            // The query is bound, not concatenated, so quotes in user text cannot change the SQL;
            // % and _ in it still act as LIKE wildcards.
            statement.f(1, query)
            val db = dao.database
            val callable = EntryReadTask(dao, statement, 0)
            val rows = com.bumptech.glide.d_2.C(db, false, CancellationSignal(), callable)
            val iterable = rows as Iterable<SearchHistoryEntity>
            // Presize to the row count when known; otherwise start at 10 and grow.
            val list = ArrayList<SearchHistoryEntry>(if (iterable is Collection<*>) iterable.size else 10)
            for (element in iterable) {
                list.add(
                    SearchHistoryEntry(
                        text = element.text,
                        createdAt = element.createdAt
                    )
                )
            }
            Outcome.Success(list)
        } catch (e: Exception) {
            android.support.v4.media.session.b_2.K(e)
            val error = ErrorMapper.toFailure(e)
            Outcome.Failure(error)
        }
    }

    suspend fun getHistory(): Outcome<List<SearchHistoryEntry>> {
        return try {
            val queryPool = androidx.room.H_2.j
            // No bind arguments; returns all rows, newest first by createdAt.
            val statement =
                PaymentState.acquireQuery(0, "Select * from search_history order by createdAt desc")
            val db = dao.database
            val query = EntryReadTask(dao, statement, 1)
            val rows = com.bumptech.glide.d_2.C(db, false, CancellationSignal(), query)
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
            Outcome.Success(list)
        } catch (e: Exception) {
            android.support.v4.media.session.b_2.K(e)
            val error = ErrorMapper.toFailure(e)
            Outcome.Failure(error)
        }
    }

    /**
     * Removes entries matching the given query through the DAO; failures become Outcome.Failure
     * like the other calls.
     */
    suspend fun deleteEntry(query: String): Outcome<Unit> {
        return try {
            dao.deleteWhere(query)
            Outcome.Success(Unit)
        } catch (e: Exception) {
            android.support.v4.media.session.b_2.K(e)
            val error = ErrorMapper.toFailure(e)
            Outcome.Failure(error)
        }
    }
}
