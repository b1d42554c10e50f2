/*
 * Runs a prepared Room query and turns every result row into a SessionWithRemovedEventEntity,
 * returned as an ArrayList in cursor order. Columns are looked up by name, so the query must
 * select sessionId, sessionIndex and countRemoved.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionEventsQueryCallable implements Callable {

    public final SessionWithRemovedEventDaoImpl dao;

    public final RoomSQLiteQuery query;

    public SessionEventsQueryCallable(SessionWithRemovedEventDaoImpl sessionWithRemovedEventDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sessionWithRemovedEventDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String string;
        // The cursor is not copied into memory, and no cancellation signal is supplied.
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A missing column throws here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "countRemoved");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // Only sessionId is checked for NULL, where it becomes a null string; the two int
                // columns are read with getInt directly.
                if (cursorQuery.isNull(columnIndexOrThrow)) {
                    string = null;
                } else {
                    string = cursorQuery.getString(columnIndexOrThrow);
                }
                arrayList.add(new SessionWithRemovedEventEntity(string, cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query happen on success and on failure alike;
            // once released, the query must not be run again.
            cursorQuery.close();
            this.query.release();
        }
    }
}
