/*
 * Loads one page of rows by wrapping a Room query in LIMIT/OFFSET and turns the result into a
 * PageResult. The page request's integer key is the row offset, and each request kind decides how
 * many rows to read and from where. The previous and next keys, plus the count of rows after the
 * page, come from the rows actually returned and totalCount.
 */
package app.paging2

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import app.coroutine.state.NoWhenBranchException
import market.ruplay.store.platform.db.AppDatabase_Impl
import paging.AppendRequest
import paging.EmptyKeyProvider
import paging.PageRequest
import paging.PageResult
import paging.PrependRequest
import paging.RefreshRequest
import pool.QueryPool

val createEmptyKeyProvider = EmptyKeyProvider()

fun <T : Any> queryPage(
    loadKey: PageRequest,
    query: RoomSQLiteQuery,
    db: AppDatabase_Impl,
    totalCount: Int,
    transformRow: (Cursor) -> List<T>,
): PageResult<T> {
    // A missing key means the first row.
    val offset = (loadKey.key as Int?) ?: 0
    val isPrepend = loadKey is PrependRequest
    val limit = when {
        // A prepend near the start is shortened so it never reads past row 0. Example: pageSize 20
        // and key 15 give limit 15 at offset 0, while key 50 gives limit 20 at offset 30.
        isPrepend && offset < loadKey.pageSize -> offset
        else -> loadKey.pageSize
    }
    val rawOffset = when {
        isPrepend && offset < loadKey.pageSize -> 0
        isPrepend -> offset - loadKey.pageSize
        loadKey is AppendRequest -> offset
        loadKey is RefreshRequest -> {
            // Past the end: load the last full page instead
            if (offset >= totalCount) maxOf(0, totalCount - loadKey.pageSize) else offset
        }
        else -> throw NoWhenBranchException(0)
    }

    val sql = "SELECT * FROM ( ${query.sql} ) LIMIT $limit OFFSET $rawOffset"
    val statement = QueryPool.acquire(query.argCount, sql)
    statement.copyArgumentsFrom(query)

    val cursor = db.query(statement, null)
    val items = try {
        transformRow(cursor)
    } finally {
        cursor.close()
        statement.release()
    }

    val nextOffset = rawOffset + items.size
    // A previous key exists only when rows were returned past offset 0. A next key needs a full
    // page that ends before totalCount. The last value counts the rows after this page and is
    // never negative.
    return PageResult(
        items,
        if (rawOffset > 0 && items.isNotEmpty()) rawOffset else null,
        if (items.isNotEmpty() && items.size >= limit && nextOffset < totalCount) nextOffset else null,
        rawOffset,
        maxOf(0, totalCount - nextOffset),
    )
}
