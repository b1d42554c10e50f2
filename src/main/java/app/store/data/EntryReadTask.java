/*
 * Reads search history rows from a prepared Room query into a list of SearchHistoryEntity, each
 * built from the text and createdAt columns. Both kinds run the same read.
 */
package app.store.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import market.ruplay.store.platform.db.AppDatabase_Impl;

public final class EntryReadTask implements Callable {
    public final int kind;
    public final SearchHistoryDao repository;
    public final androidx.room.RoomSQLiteQuery query;

    public EntryReadTask(SearchHistoryDao searchHistoryDao, androidx.room.RoomSQLiteQuery sourceQuery, int i) {
        this.kind = i;
        this.repository = searchHistoryDao;
        this.query = sourceQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase = this.repository.database;
                androidx.room.RoomSQLiteQuery roomQuery = this.query;
                // false asks DBUtil not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(appDatabase, roomQuery, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks
                    // either column, before any row is read.
                    int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    // Sized to the row count, one entity per row.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        entries.add(new SearchHistoryEntity(cursor.getString(textIndex), cursor.getLong(createdAtIndex)));
                    }
                    return entries;
                } finally {
                    // The cursor is closed and the query released even when mapping throws. A
                    // released query goes back to Room's shared pool, so each task may run call()
                    // only once.
                    cursor.close();
                    roomQuery.release();
                }
            // Every kind other than 0 performs the identical read.
            default:
                AppDatabase_Impl appDatabase2 = this.repository.database;
                androidx.room.RoomSQLiteQuery roomQuery2 = this.query;
                Cursor cursor2 = DBUtil.query(appDatabase2, roomQuery2, false, null);
                try {
                    int textIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "text");
                    int createdAtIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    ArrayList entries2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        entries2.add(new SearchHistoryEntity(cursor2.getString(textIndex2), cursor2.getLong(createdAtIndex2)));
                    }
                    return entries2;
                } finally {
                    cursor2.close();
                    roomQuery2.release();
                }
        }
    }
}
